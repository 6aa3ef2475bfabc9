/*
 * Abstract binding for the coupon list layout. It holds the view model and presenter variables and
 * the layout's refresh container, list and toolbar, while the concrete subclass supplies the
 * setters and the binding logic. Every static inflate and bind helper uses
 * R.layout.activity_coupon_list, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.coupon.viewmodel.CouponViewModel;

public abstract class ActivityCouponListBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass setters, which also mark the binding dirty. The getters return the
     * last value set, null before any set.
     */
    @Bindable
    protected CouponViewModel mVm;
    @Bindable
    protected Presenter mPresenter;

    public final SwipeRefreshLayout layoutRefresh;
    public final RecyclerView list;
    public final ToolbarBinding toolbar;

    /**
     * localFieldCount is the count of observables the concrete binding watches. The toolbar is
     * linked as a contained binding so that its changes reach this one.
     */
    protected ActivityCouponListBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout layoutRefresh, RecyclerView list, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRefresh = layoutRefresh;
        this.list = list;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    public CouponViewModel getVm() {
        return mVm;
    }

    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setVm(CouponViewModel Vm);

    public abstract void setPresenter(Presenter Presenter);

    /**
     * root and attachToRoot are passed on unchanged with the default component. root may be null
     * when attachToRoot is false.
     */
    public static ActivityCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityCouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, root, attachToRoot, component);
    }

    public static ActivityCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponListBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attach, so the inflated root view comes back detached.
        return ViewDataBinding.<ActivityCouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, null, false, component);
    }

    public static ActivityCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponListBinding bind(View view, Object component) {
        // The cast holds only when view is the root of an activity_coupon_list layout.
        return (ActivityCouponListBinding) bind(component, view, R.layout.activity_coupon_list);
    }
}
