/*
 * Declares the typed view reference and bindable variables for the profile pager layout, which
 * holds one RecyclerView, plus static factories that inflate R.layout.fragment_profile_pager or
 * bind to an existing view. The vm and presenter setters are abstract, so the implementation can
 * mark its own dirty bits, while the getters only return the protected fields.
 */
package com.obtefen.apen.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;

@SuppressLint("RestrictedApi")
public abstract class FragmentProfilePagerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @SuppressLint("RestrictedApi")
  @Bindable
  protected com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel mVm;

  @SuppressLint("RestrictedApi")
  @Bindable
  protected com.obtefen.apen.view.base.Presenter mPresenter;

  @SuppressLint("RestrictedApi")
  protected FragmentProfilePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerview) {
    // _localFieldCount tells the base class how many observable slots to reserve for this layout's
    // expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  public abstract void setVm(@Nullable com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel vm);

  @Nullable
  public com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter presenter);

  @Nullable
  public com.obtefen.apen.view.base.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentProfilePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default DataBindingComponent, which is
    // null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentProfilePagerBinding)ViewDataBinding.<FragmentProfilePagerBinding>inflateInternal(inflater, R.layout.fragment_profile_pager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentProfilePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so layout params from the XML root are not applied until the caller
    // adds the view to a parent.
    return (FragmentProfilePagerBinding)ViewDataBinding.<FragmentProfilePagerBinding>inflateInternal(inflater, R.layout.fragment_profile_pager, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentProfilePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentProfilePagerBinding)bind(bindingComponent, view, R.layout.fragment_profile_pager);
  }
}
