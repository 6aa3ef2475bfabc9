/*
 * Declares the typed handle for the block-list row layout: four view references, the item and
 * presenter variables, and static entry points that inflate R.layout.item_block_list or wrap an
 * existing view. The concrete subclass supplies the setters and the binding logic. This class only
 * stores the views its constructor receives and returns the two variables.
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
import com.obtefen.apen.view.setting.viewmodel.BlockListItemViewModel;

public abstract class ItemBlockListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtBan;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  @Bindable
  protected BlockListItemViewModel mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Only stores the views; the subclass passes them already cast from its mapped view array.
   */
  protected ItemBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProfile, TextView txtBan, TextView txtLevel, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.txtBan = txtBan;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
  }

  public abstract void setItem(@Nullable BlockListItemViewModel item);

  @Nullable
  public BlockListItemViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated row is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockListBinding>inflateInternal(inflater, R.layout.item_block_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the row to a container itself.
   */
  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockListBinding>inflateInternal(inflater, R.layout.item_block_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ItemBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockListBinding)bind(component, view, R.layout.item_block_list);
  }
}
