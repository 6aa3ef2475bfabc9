/*
 * Binding class for the dialog_normal_confirm layout, which has a title, content text inside a
 * scroll view, a frame layout, a divider and three buttons held in horizontal and vertical button
 * layouts. It exposes final references to those views and one bindable Presenter. Static inflate
 * and bind factories give the layout resource to the data binding runtime. The runtime returns the
 * generated subclass, which implements setPresenter and routes the three button clicks to the
 * presenter.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.view.base.Presenter;

public abstract class DialogNormalConfirmBinding extends ViewDataBinding {

    /**
     * The subclass reads this field at click time; getPresenter returns it as is, which is null
     * until a presenter is set.
     */
    @Bindable
    protected Presenter mPresenter;

    public final LinearLayout contentLayout;
    public final View dividerView;
    public final Button fragmentDailogBottomBtn;
    public final TextView fragmentDailogContentTxtV;
    public final LinearLayout fragmentDailogHorizontalBtnLayout;
    public final Button fragmentDailogLeftBtn;
    public final Button fragmentDailogRightBtn;
    public final LinearLayout fragmentDailogVerticalBtnLayout;
    public final FrameLayout fragmentDailogView;
    public final ScrollView scrollView;
    public final TextView txtTitle;

    /**
     * The views arrive already resolved from the inflated layout; the subclass decides which
     * binding slot feeds each parameter.
     */
    protected DialogNormalConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, View dividerView, Button fragmentDailogBottomBtn, TextView fragmentDailogContentTxtV, LinearLayout fragmentDailogHorizontalBtnLayout, Button fragmentDailogLeftBtn, Button fragmentDailogRightBtn, LinearLayout fragmentDailogVerticalBtnLayout, FrameLayout fragmentDailogView, ScrollView scrollView, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.fragmentDailogBottomBtn = fragmentDailogBottomBtn;
        this.fragmentDailogContentTxtV = fragmentDailogContentTxtV;
        this.fragmentDailogHorizontalBtnLayout = fragmentDailogHorizontalBtnLayout;
        this.fragmentDailogLeftBtn = fragmentDailogLeftBtn;
        this.fragmentDailogRightBtn = fragmentDailogRightBtn;
        this.fragmentDailogVerticalBtnLayout = fragmentDailogVerticalBtnLayout;
        this.fragmentDailogView = fragmentDailogView;
        this.scrollView = scrollView;
        this.txtTitle = txtTitle;
    }

    /**
     * The subclass stores the presenter, marks flag 0 dirty and requests a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_normal_confirm and builds the generated subclass for it.
        return ViewDataBinding.<DialogNormalConfirmBinding>inflateInternal(inflater, com.obtefen.apen.R.layout.dialog_normal_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static DialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root comes back detached and without layout parameters
        // from a container.
        return ViewDataBinding.<DialogNormalConfirmBinding>inflateInternal(inflater, com.obtefen.apen.R.layout.dialog_normal_confirm, null, false, component);
    }
    @NonNull
    public static DialogNormalConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNormalConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_normal_confirm; the cast relies on the runtime creating
        // this class for that layout.
        return (DialogNormalConfirmBinding)bind(component, view, com.obtefen.apen.R.layout.dialog_normal_confirm);
    }
}
