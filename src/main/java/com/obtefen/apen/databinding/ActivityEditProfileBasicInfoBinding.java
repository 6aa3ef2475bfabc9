/*
 * Abstract binding for the edit-profile basic info layout. It holds an
 * EditProfileBasicInfoViewModel and a Presenter as bindable variables, along with the content
 * field, toolbar and two text views. A concrete subclass supplies setVm and setPresenter. Every
 * static helper inflates or binds R.layout.activity_edit_profile_basic_info, and the overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.profile.viewmodel.EditProfileBasicInfoViewModel;

public abstract class ActivityEditProfileBasicInfoBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass setters, which also mark the binding dirty. Until a setter runs,
     * both fields are null.
     */
    @Bindable
    protected EditProfileBasicInfoViewModel mVm;
    @Bindable
    protected Presenter mPresenter;

    public final EditText edtContent;
    public final ToolbarBinding toolbar;
    public final TextView txtLengthLimit;
    public final TextView txtTitle;

    /**
     * localFieldCount is the number of observables the concrete binding watches. The toolbar is
     * linked as a contained binding so that its changes reach this one.
     */
    protected ActivityEditProfileBasicInfoBinding(Object bindingComponent, View root, int localFieldCount, EditText edtContent, ToolbarBinding toolbar, TextView txtLengthLimit, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.edtContent = edtContent;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.txtLengthLimit = txtLengthLimit;
        this.txtTitle = txtTitle;
    }

    public EditProfileBasicInfoViewModel getVm() {
        return mVm;
    }

    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setVm(EditProfileBasicInfoViewModel Vm);

    public abstract void setPresenter(Presenter Presenter);

    /**
     * root and attachToRoot are passed through with the default component. When attachToRoot is
     * false, the view is inflated against root but not added to it.
     */
    public static ActivityEditProfileBasicInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBasicInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityEditProfileBasicInfoBinding>inflateInternal(inflater, R.layout.activity_edit_profile_basic_info, root, attachToRoot, component);
    }

    public static ActivityEditProfileBasicInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBasicInfoBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attach, so the inflated root view comes back detached.
        return ViewDataBinding.<ActivityEditProfileBasicInfoBinding>inflateInternal(inflater, R.layout.activity_edit_profile_basic_info, null, false, component);
    }

    public static ActivityEditProfileBasicInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBasicInfoBinding bind(View view, Object component) {
        // The cast holds only when view is the root of an activity_edit_profile_basic_info layout.
        return (ActivityEditProfileBasicInfoBinding) bind(component, view, R.layout.activity_edit_profile_basic_info);
    }
}
