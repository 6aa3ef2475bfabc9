/*
 * Holds the four view references of a ban list row (profile image, root layout, ban text and name
 * text), plus the bindable item view model and click presenter that the implementation applies to
 * them. Static inflate and bind factories resolve R.layout.item_ban_list and return its binding,
 * and overloads without a component use DataBindingUtil's default.
 */
package com.obtefen.apen.databinding;

import android.annotation.SuppressLint;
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

@SuppressLint("RestrictedApi")
public abstract class ItemBanListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView txtBan;

  @NonNull
  public final TextView txtName;

  @SuppressLint("RestrictedApi")
  @Bindable
  protected com.obtefen.apen.view.profile.viewmodel.ChatBanItemViewModel mItem;

  @SuppressLint("RestrictedApi")
  @Bindable
  protected com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter mPresenter;

  @SuppressLint("RestrictedApi")
  protected ItemBanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProfile, ConstraintLayout layoutRoot, TextView txtBan, TextView txtName) {
    // _localFieldCount tells the base class how many observable slots to reserve for this row's
    // expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.layoutRoot = layoutRoot;
    this.txtBan = txtBan;
    this.txtName = txtName;
  }

  /**
   * Left to the implementation; getItem below only returns what was stored in mItem.
   */
  public abstract void setItem(@Nullable com.obtefen.apen.view.profile.viewmodel.ChatBanItemViewModel item);

  @Nullable
  public com.obtefen.apen.view.profile.viewmodel.ChatBanItemViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter);

  @Nullable
  public com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemBanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing the parent with attachToRoot false applies the parent's layout params to the row
    // while leaving attachment to the caller.
    return (ItemBanListBinding)ViewDataBinding.<ItemBanListBinding>inflateInternal(inflater, R.layout.item_ban_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the XML root's layout params are not applied; the overload with a parent
    // keeps them.
    return (ItemBanListBinding)ViewDataBinding.<ItemBanListBinding>inflateInternal(inflater, R.layout.item_ban_list, null, false, bindingComponent);
  }

  public static ItemBanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBanListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_ban_list layout, and the layout id selects
    // which binding class is built for it.
    return (ItemBanListBinding)bind(bindingComponent, view, R.layout.item_ban_list);
  }
}
