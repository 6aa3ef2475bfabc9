/*
 * Declares the typed binding for the activity_verifying_edit_profile layout: public final fields
 * for each bound view, the vm and presenter bindable variables, and static inflate and bind
 * factories. The abstract setters are implemented by a concrete subclass, which also passes the
 * views in through the protected constructor. The factories pick that layout resource and, unless
 * a component is given, use DataBindingUtil's default component.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.verifying.viewmodel.VerifyingEditProfileViewModel;

public abstract class ActivityVerifyingEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtIdentity;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgUploadSuccess;

  /**
   * progressbar and toolbar are bindings of included layouts rather than plain views, so the
   * constructor registers each with setContainedBinding as a child of this binding.
   */
  @NonNull
  public final ProgressbarBinding progressbar;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtFemale;

  @NonNull
  public final TextView txtIdentity;

  @NonNull
  public final TextView txtIdentityDesc;

  @NonNull
  public final TextView txtLengthLimit;

  @NonNull
  public final TextView txtMale;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoti;

  @NonNull
  public final TextView txtUploadIdentity;

  @NonNull
  public final View viewProfileBg;

  /**
   * Only read here through getVm; writing it is left to the subclass's setVm.
   */
  @Bindable
  protected VerifyingEditProfileViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityVerifyingEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtIdentity, ImageView imgProfile, ImageView imgUploadSuccess,
      ProgressbarBinding progressbar, ToolbarBinding toolbar, TextView txtDesc,
      TextView txtFemale, TextView txtIdentity, TextView txtIdentityDesc, TextView txtLengthLimit,
      TextView txtMale, TextView txtName, TextView txtNoti, TextView txtUploadIdentity,
      View viewProfileBg) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtIdentity = edtIdentity;
    this.imgProfile = imgProfile;
    this.imgUploadSuccess = imgUploadSuccess;
    this.progressbar = progressbar;
    setContainedBinding(this.progressbar);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.txtDesc = txtDesc;
    this.txtFemale = txtFemale;
    this.txtIdentity = txtIdentity;
    this.txtIdentityDesc = txtIdentityDesc;
    this.txtLengthLimit = txtLengthLimit;
    this.txtMale = txtMale;
    this.txtName = txtName;
    this.txtNoti = txtNoti;
    this.txtUploadIdentity = txtUploadIdentity;
    this.viewProfileBg = viewProfileBg;
  }

  public abstract void setVm(@Nullable VerifyingEditProfileViewModel Vm);

  @Nullable
  public VerifyingEditProfileViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityVerifyingEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityVerifyingEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding; with
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityVerifyingEditProfileBinding>inflateInternal(inflater, R.layout.activity_verifying_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyingEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityVerifyingEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityVerifyingEditProfileBinding>inflateInternal(inflater, R.layout.activity_verifying_edit_profile, null, false, component);
  }

  @NonNull
  public static ActivityVerifyingEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityVerifyingEditProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view; the result is
    // cast to this type.
    return (ActivityVerifyingEditProfileBinding)bind(component, view, R.layout.activity_verifying_edit_profile);
  }
}
