/*
 * Declares the typed binding for R.layout.activity_edit_profile. It holds final, non-null
 * references to the layout's image, containers, text views and an included toolbar binding, plus
 * the bindable vm and presenter slots that a subclass fills through the abstract setters. The
 * static inflate and bind methods all reach ViewDataBinding, either inflating the layout or
 * wrapping an existing view, and return the binding created for it. A subclass must pass the views
 * in the parameter order of the protected constructor, because each parameter is stored unchanged
 * in its like-named field.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.profile.viewmodel.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setVm and returned unchanged by getVm.
     */
    @Bindable
    protected EditProfileViewModel mVm;

    /**
     * Same pattern as mVm: the subclass's setPresenter assigns it and getPresenter returns it.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * Every view field is final and set once in the constructor from its argument; none is
     * reassigned later.
     */
    @NonNull
    public final ImageView imgBadge;

    @NonNull
    public final ConstraintLayout layoutDepartment;

    @NonNull
    public final ConstraintLayout layoutGender;

    @NonNull
    public final ConstraintLayout layoutIntro;

    @NonNull
    public final ConstraintLayout layoutLevel;

    @NonNull
    public final ConstraintLayout layoutLink;

    @NonNull
    public final ConstraintLayout layoutName;

    @NonNull
    public final ConstraintLayout layoutSchool;

    @NonNull
    public final ConstraintLayout layoutVerifiedDepartment;

    @NonNull
    public final ConstraintLayout layoutWork;

    /**
     * Binding of the included toolbar layout, not a View; its root view is reached through that
     * binding.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView txtAddVerifiedDepartment;

    @NonNull
    public final TextView txtDepartment;

    @NonNull
    public final TextView txtDepartmentContent;

    @NonNull
    public final TextView txtGender;

    @NonNull
    public final TextView txtGenderContent;

    @NonNull
    public final TextView txtIntro;

    @NonNull
    public final TextView txtIntroContent;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtLevelContent;

    @NonNull
    public final TextView txtLink;

    @NonNull
    public final TextView txtLinkContent;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtNameContent;

    @NonNull
    public final TextView txtSchool;

    @NonNull
    public final TextView txtSchoolContent;

    @NonNull
    public final TextView txtVerifiedDepartment;

    @NonNull
    public final TextView txtVerifiedDepartmentContent;

    @NonNull
    public final TextView txtWork;

    @NonNull
    public final TextView txtWorkContent;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields, one per object the
     * subclass watches for changes.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBadge, ConstraintLayout layoutDepartment, ConstraintLayout layoutGender, ConstraintLayout layoutIntro, ConstraintLayout layoutLevel, ConstraintLayout layoutLink, ConstraintLayout layoutName, ConstraintLayout layoutSchool, ConstraintLayout layoutVerifiedDepartment, ConstraintLayout layoutWork, ToolbarBinding toolbar, TextView txtAddVerifiedDepartment, TextView txtDepartment, TextView txtDepartmentContent, TextView txtGender, TextView txtGenderContent, TextView txtIntro, TextView txtIntroContent, TextView txtLevel, TextView txtLevelContent, TextView txtLink, TextView txtLinkContent, TextView txtName, TextView txtNameContent, TextView txtSchool, TextView txtSchoolContent, TextView txtVerifiedDepartment, TextView txtVerifiedDepartmentContent, TextView txtWork, TextView txtWorkContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBadge = imgBadge;
        this.layoutDepartment = layoutDepartment;
        this.layoutGender = layoutGender;
        this.layoutIntro = layoutIntro;
        this.layoutLevel = layoutLevel;
        this.layoutLink = layoutLink;
        this.layoutName = layoutName;
        this.layoutSchool = layoutSchool;
        this.layoutVerifiedDepartment = layoutVerifiedDepartment;
        this.layoutWork = layoutWork;
        this.toolbar = toolbar;
        // Registers this binding as the toolbar's container, so a rebind the toolbar requests is
        // routed through this binding.
        setContainedBinding(this.toolbar);
        this.txtAddVerifiedDepartment = txtAddVerifiedDepartment;
        this.txtDepartment = txtDepartment;
        this.txtDepartmentContent = txtDepartmentContent;
        this.txtGender = txtGender;
        this.txtGenderContent = txtGenderContent;
        this.txtIntro = txtIntro;
        this.txtIntroContent = txtIntroContent;
        this.txtLevel = txtLevel;
        this.txtLevelContent = txtLevelContent;
        this.txtLink = txtLink;
        this.txtLinkContent = txtLinkContent;
        this.txtName = txtName;
        this.txtNameContent = txtNameContent;
        this.txtSchool = txtSchool;
        this.txtSchoolContent = txtSchoolContent;
        this.txtVerifiedDepartment = txtVerifiedDepartment;
        this.txtVerifiedDepartmentContent = txtVerifiedDepartmentContent;
        this.txtWork = txtWork;
        this.txtWorkContent = txtWorkContent;
    }

    /**
     * Implemented by the subclass, which decides whether a new vm marks the binding dirty; the
     * getter below only returns the stored field.
     */
    public abstract void setVm(@Nullable EditProfileViewModel Vm);

    @Nullable
    public EditProfileViewModel getVm() {
        return mVm;
    }

    /**
     * Implemented by the subclass; the getter returns whatever was last stored, or null before any
     * call.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater: root supplies layout params, and with
        // attachToRoot true the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_edit_profile through DataBindingUtil and
        // returns the binding created for it; the cast is unchecked, hence the suppression.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // Wraps an already inflated view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to create for the view, and the
        // result is cast to this type.
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
