package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
* This class holds all bindings from the {@code progressbar} layout file. The constructor
* binds each of these bindings for later use.
*/
public abstract class ProgressbarBinding extends ViewDataBinding {

    /**
     * The only bound view in the progressbar layout. It is a CircularProgressBar from the
     * castorflex library.
     */
    public final CircularProgressBar progressbar;

    /**
    * This constructor stores each of the bound views.
    */
    protected ProgressbarBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressBar progressbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbar = progressbar;
    }

    /**
     * Uses the default DataBindingComponent. The result is attached to root only when attachToRoot
     * is true.
     */
    public static ProgressbarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the {@code progressbar} layout and binds it.
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param root The parent ViewGroup of the inflated layout.
     * @param attachToRoot Whether or not to attach the inflated layout to the {@code root} ViewGroup.
     * @param bindingComponent The DataBindingComponent used for all binding adapters.
     *
     * @return The inflated binding.
     */
    @Deprecated public static ProgressbarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding created for R.layout.progressbar is a
        // ProgressbarBinding.
        return (ProgressbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.progressbar, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component and inflates with no parent.
     */
    public static ProgressbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the {@code progressbar} layout without a parent and binds it.
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param bindingComponent The DataBindingComponent used for all binding adapters.
     *
     * @return The inflated binding.
     */
    @Deprecated public static ProgressbarBinding inflate(LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, LayoutInflater ignores the root element's layout_ attributes. The caller
        // must supply layout params when adding the view.
        return (ProgressbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.progressbar, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated progressbar layout.
     */
    public static ProgressbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated {@code progressbar} layout.
     * @param view The root view associated with this layout file.
     * @param bindingComponent The DataBindingComponent used for all binding adapters.
     *
     * @return The DataBinding associated with this root view of this layout file.
     */
    @Deprecated public static ProgressbarBinding bind(View view, @Nullable Object bindingComponent) {
        return (ProgressbarBinding)bind(bindingComponent, view, R.layout.progressbar);
    }
}
