package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;

/**
* This class holds all bindings from the {@code toolbar} layout file. The constructor
* binds each of these bindings for later use.
*/
public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * Views of the toolbar layout: the toolbar itself, three image slots and three text slots
     * (left, right and title).
     */
    public final Toolbar apptoolbar;
    public final ImageView toolbarImgLeft;
    public final ImageView toolbarImgRight;
    public final ImageView toolbarImgRight2;
    public final TextView toolbarTxtLeft;
    public final TextView toolbarTxtRight;
    public final TextView toolbarTxtTitle;

    /**
    * This constructor stores each of the bound views.
    */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar apptoolbar, ImageView toolbarImgLeft, ImageView toolbarImgRight, ImageView toolbarImgRight2, TextView toolbarTxtLeft, TextView toolbarTxtRight, TextView toolbarTxtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apptoolbar = apptoolbar;
        this.toolbarImgLeft = toolbarImgLeft;
        this.toolbarImgRight = toolbarImgRight;
        this.toolbarImgRight2 = toolbarImgRight2;
        this.toolbarTxtLeft = toolbarTxtLeft;
        this.toolbarTxtRight = toolbarTxtRight;
        this.toolbarTxtTitle = toolbarTxtTitle;
    }

    /**
     * getPresenter returns mPresenter, so an implementation must store the value there for reads
     * to see it.
     */
    public abstract void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter presenter);

    @Nullable
    public com.obtefen.apen.view.base.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default DataBindingComponent. The result is attached to root only when attachToRoot
     * is true.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the {@code toolbar} layout and binds it.
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param root The parent ViewGroup of the inflated layout.
     * @param attachToRoot Whether or not to attach the inflated layout to the {@code root} ViewGroup.
     * @param bindingComponent The DataBindingComponent used for all binding adapters.
     *
     * @return The inflated binding.
     */
    @Deprecated public static ToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding created for R.layout.toolbar is a ToolbarBinding.
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component and inflates with no parent.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the {@code toolbar} layout without a parent and binds it.
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param bindingComponent The DataBindingComponent used for all binding adapters.
     *
     * @return The inflated binding.
     */
    @Deprecated public static ToolbarBinding inflate(LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, LayoutInflater ignores the root element's layout_ attributes. The caller
        // must supply layout params when adding the view.
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated toolbar layout.
     */
    public static ToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated {@code toolbar} layout.
     * @param view The root view associated with this layout file.
     * @param bindingComponent The DataBindingComponent used for all binding adapters.
     *
     * @return The DataBinding associated with this root view of this layout file.
     */
    @Deprecated public static ToolbarBinding bind(View view, @Nullable Object bindingComponent) {
        return (ToolbarBinding)bind(bindingComponent, view, R.layout.toolbar);
    }

    /**
     * Bindable fields
     */
    @Bindable
 
    protected com.obtefen.apen.view.base.Presenter mPresenter;
}
