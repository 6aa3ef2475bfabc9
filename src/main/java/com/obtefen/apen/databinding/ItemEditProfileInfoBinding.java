/*
 * Declares the typed binding for the editable profile list row: a title text view, a selection
 * image, and the item and presenter variables. Instances come from the inflate overloads, which
 * inflate R.layout.item_edit_profile_info through inflateInternal, or from bind on a view already
 * inflated from that layout. The subclass supplies the setters and the view updates.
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
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter;
import com.obtefen.apen.view.profile.viewmodel.KeyValueItemViewModel;

public abstract class ItemEditProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected KeyValueItemViewModel mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  protected ItemEditProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelected, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable KeyValueItemViewModel Item);

  @Nullable
  public KeyValueItemViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemEditProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditProfileInfoBinding>inflateInternal(inflater, R.layout.item_edit_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ItemEditProfileInfoBinding>inflateInternal(inflater, R.layout.item_edit_profile_info, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy rather than inflating.
   */
  public static ItemEditProfileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditProfileInfoBinding)bind(component, view, R.layout.item_edit_profile_info);
  }
}
