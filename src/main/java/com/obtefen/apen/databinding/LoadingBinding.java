package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;

/**
* This class holds all bindings from the {@code loading} layout file. The constructor
* binds each of these bindings for later use.
*/
public abstract class LoadingBinding extends ViewDataBinding {

    /**
     * The only bound view in the loading layout.
     */
    public final ProgressBar loading;

    /**
    * This constructor stores each of the bound views.
    */
    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
    }

    /**
     * Uses the default DataBindingComponent. The result is attached to root only when attachToRoot
     * is true.
     */
    public static LoadingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the {@code loading} layout and binds it.
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param root The parent ViewGroup of the inflated layout.
     * @param attachToRoot Whether or not to attach the inflated layout to the {@code root} ViewGroup.
     * @param bindingComponent The DataBindingComponent used for all binding adapters.
     *
     * @return The inflated binding.
     */
    @Deprecated public static LoadingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding created for R.layout.loading is a LoadingBinding.
        return (LoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loading, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component and inflates with no parent.
     */
    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the {@code loading} layout without a parent and binds it.
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param bindingComponent The DataBindingComponent used for all binding adapters.
     *
     * @return The inflated binding.
     */
    @Deprecated public static LoadingBinding inflate(LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, LayoutInflater ignores the root element's layout_ attributes. The caller
        // must supply layout params when adding the view.
        return (LoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loading, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated loading layout.
     */
    public static LoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated {@code loading} layout.
     * @param view The root view associated with this layout file.
     * @param bindingComponent The DataBindingComponent used for all binding adapters.
     *
     * @return The DataBinding associated with this root view of this layout file.
     */
    @Deprecated public static LoadingBinding bind(View view, @Nullable Object bindingComponent) {
        return (LoadingBinding)bind(bindingComponent, view, R.layout.loading);
    }
}
