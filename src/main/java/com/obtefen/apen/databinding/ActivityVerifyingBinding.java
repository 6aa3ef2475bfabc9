/*
 * Declares the binding type for the activity_verifying layout. It holds public final references to
 * the layout's guidelines, images, constraint layouts, text views and background views, plus
 * protected vm and presenter fields. The constructor only stores the views that a subclass passes
 * in. setVm and setPresenter are abstract, and the getters return the stored fields. The static
 * inflate and bind methods get an instance through ViewDataBinding using
 * R.layout.activity_verifying; overloads without a component use DataBindingUtil's default
 * component.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.verifying.viewmodel.VerifyingViewModel;

public abstract class ActivityVerifyingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final ImageView imgDepartment;
    @NonNull
    public final ImageView imgLevel;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final ImageView imgProfileBgTop;
    @NonNull
    public final ImageView imgSchool;
    @NonNull
    public final ImageView imgWork;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDepartment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLevel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutProfile;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSchool;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutWork;
    @NonNull
    public final TextView txtDepartment;
    @NonNull
    public final TextView txtDepartmentDesc;
    @NonNull
    public final TextView txtEdit;
    @NonNull
    public final TextView txtIdentity;
    @NonNull
    public final TextView txtLevel;
    @NonNull
    public final TextView txtLevelDesc;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtPolicy;
    @NonNull
    public final TextView txtReject;
    @NonNull
    public final TextView txtSchool;
    @NonNull
    public final TextView txtSchoolDesc;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtVerifying;
    @NonNull
    public final TextView txtWork;
    @NonNull
    public final TextView txtWorkDesc;
    @NonNull
    public final android.view.View viewDepartmentLeftBg;
    @NonNull
    public final android.view.View viewImgProfileBg;
    @NonNull
    public final android.view.View viewLevelLeftBg;
    @NonNull
    public final android.view.View viewProfileBgBottom;
    @NonNull
    public final android.view.View viewSchoolLeftBg;
    @NonNull
    public final android.view.View viewWorkLeftBg;
    /**
     * Protected so that a subclass's setters can assign it. The getter only returns it, so it is
     * null until setVm or setPresenter runs.
     */
    @Bindable
    protected VerifyingViewModel mVm;
    @Bindable
    protected Presenter mPresenter;

    /**
     * Subclasses pass the views by position, so this parameter order must match theirs exactly.
     * _localFieldCount sizes the observer slots in the base class.
     */
    protected ActivityVerifyingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , ImageView imgDepartment
        , ImageView imgLevel
        , ImageView imgProfile
        , ImageView imgProfileBgTop
        , ImageView imgSchool
        , ImageView imgWork
        , androidx.constraintlayout.widget.ConstraintLayout layoutDepartment
        , androidx.constraintlayout.widget.ConstraintLayout layoutLevel
        , androidx.constraintlayout.widget.ConstraintLayout layoutProfile
        , androidx.constraintlayout.widget.ConstraintLayout layoutSchool
        , androidx.constraintlayout.widget.ConstraintLayout layoutWork
        , TextView txtDepartment
        , TextView txtDepartmentDesc
        , TextView txtEdit
        , TextView txtIdentity
        , TextView txtLevel
        , TextView txtLevelDesc
        , TextView txtName
        , TextView txtPolicy
        , TextView txtReject
        , TextView txtSchool
        , TextView txtSchoolDesc
        , TextView txtTime
        , TextView txtVerifying
        , TextView txtWork
        , TextView txtWorkDesc
        , android.view.View viewDepartmentLeftBg
        , android.view.View viewImgProfileBg
        , android.view.View viewLevelLeftBg
        , android.view.View viewProfileBgBottom
        , android.view.View viewSchoolLeftBg
        , android.view.View viewWorkLeftBg
    ) {
        // The base class has to be set up before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imgDepartment = imgDepartment;
        this.imgLevel = imgLevel;
        this.imgProfile = imgProfile;
        this.imgProfileBgTop = imgProfileBgTop;
        this.imgSchool = imgSchool;
        this.imgWork = imgWork;
        this.layoutDepartment = layoutDepartment;
        this.layoutLevel = layoutLevel;
        this.layoutProfile = layoutProfile;
        this.layoutSchool = layoutSchool;
        this.layoutWork = layoutWork;
        this.txtDepartment = txtDepartment;
        this.txtDepartmentDesc = txtDepartmentDesc;
        this.txtEdit = txtEdit;
        this.txtIdentity = txtIdentity;
        this.txtLevel = txtLevel;
        this.txtLevelDesc = txtLevelDesc;
        this.txtName = txtName;
        this.txtPolicy = txtPolicy;
        this.txtReject = txtReject;
        this.txtSchool = txtSchool;
        this.txtSchoolDesc = txtSchoolDesc;
        this.txtTime = txtTime;
        this.txtVerifying = txtVerifying;
        this.txtWork = txtWork;
        this.txtWorkDesc = txtWorkDesc;
        this.viewDepartmentLeftBg = viewDepartmentLeftBg;
        this.viewImgProfileBg = viewImgProfileBg;
        this.viewLevelLeftBg = viewLevelLeftBg;
        this.viewProfileBgBottom = viewProfileBgBottom;
        this.viewSchoolLeftBg = viewSchoolLeftBg;
        this.viewWorkLeftBg = viewWorkLeftBg;
    }

    /**
     * The subclass decides how assigning a new view model marks its bindings dirty and triggers a
     * rebind.
     */
    public abstract void setVm(@Nullable VerifyingViewModel vm);

    @Nullable
    public VerifyingViewModel getVm() {
        return mVm;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default component; root and attachToRoot have the same meaning as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityVerifyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes that the binding created for activity_verifying is of this type.
        return (ActivityVerifyingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verifying, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVerifyingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller has to attach the returned root view
        // itself.
        return (ActivityVerifyingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verifying, null, false, component);
    }
    /**
     * For a view that is already inflated from activity_verifying; it creates no new views.
     */
    public static ActivityVerifyingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVerifyingBinding bind(@NonNull View view, @Nullable Object component) {
        // The base-class bind looks up the binding for view against the activity_verifying layout
        // id, and the result is then cast to this type.
        return (ActivityVerifyingBinding)bind(component, view, R.layout.activity_verifying);
    }
}
