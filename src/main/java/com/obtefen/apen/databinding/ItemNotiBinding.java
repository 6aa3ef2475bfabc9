/*
 * Declares the typed handle for the item_noti layout: public final references to its views, plus
 * the two bindable variables a notification row reads, a NotiItemViewModel and an
 * ItemClickPresenter, plus static factories. Callers either inflate the layout through an inflate
 * overload or wrap an existing view with bind. Both paths hand R.layout.item_noti to
 * ViewDataBinding, which builds the concrete subclass and fills the view fields through the
 * constructor. The setters are abstract so the subclass can mark what changed and schedule a
 * rebind; the getters here only return the stored fields.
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
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter;
import com.obtefen.apen.view.noti.viewmodel.NotiItemViewModel;

public abstract class ItemNotiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the row's model as last set, possibly null; getItem returns it unchanged.
   */
  @Bindable
  protected NotiItemViewModel mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Only stores the view references; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDesc, ImageView imgProfile, ConstraintLayout layoutRoot, TextView txtDesc,
      TextView txtTime, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDesc = imgDesc;
    this.imgProfile = imgProfile;
    this.layoutRoot = layoutRoot;
    this.txtDesc = txtDesc;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable NotiItemViewModel item);

  @Nullable
  public NotiItemViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Default-component shortcut; root supplies layout parameters and attachToRoot decides whether
   * the new view is added to it.
   */
  @NonNull
  public static ItemNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotiBinding>inflateInternal(inflater, R.layout.item_noti, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ItemNotiBinding>inflateInternal(inflater, R.layout.item_noti, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_noti instead of creating new views.
   */
  public static ItemNotiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotiBinding)bind(component, view, R.layout.item_noti);
  }
}
