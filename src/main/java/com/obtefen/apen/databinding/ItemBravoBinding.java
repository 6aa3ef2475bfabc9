/*
 * Declares the typed handle for the bravo row layout: five view references, the item and presenter
 * variables, and static entry points that inflate R.layout.item_bravo or wrap an existing view.
 * The concrete subclass supplies the setters and decides which views are filled. This class only
 * keeps the references its constructor receives and returns the variables.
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
import com.obtefen.apen.view.profile.viewmodel.BravoItemViewModel;

public abstract class ItemBravoBinding extends ViewDataBinding {
  /**
   * Exposed like the others, but the subclass maps it by id and binds no data to it.
   */
  @NonNull
  public final ImageView imgBravo;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtThumbNum;

  @Bindable
  protected BravoItemViewModel mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Only stores the views; the subclass passes them cast from the slots its view mapping produced.
   */
  protected ItemBravoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBravo, ImageView imgProfile, TextView txtLevel, TextView txtName,
      TextView txtThumbNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBravo = imgBravo;
    this.imgProfile = imgProfile;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
    this.txtThumbNum = txtThumbNum;
  }

  public abstract void setItem(@Nullable BravoItemViewModel item);

  @Nullable
  public BravoItemViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; attachToRoot controls whether the row is added to root, as
   * with LayoutInflater.
   */
  @NonNull
  public static ItemBravoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBravoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBravoBinding>inflateInternal(inflater, R.layout.item_bravo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBravoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned row is detached and the caller must add it to
   * a container.
   */
  @NonNull
  @Deprecated
  public static ItemBravoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBravoBinding>inflateInternal(inflater, R.layout.item_bravo, null, false, component);
  }

  public static ItemBravoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_bravo instead of inflating a new one.
   */
  @Deprecated
  public static ItemBravoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBravoBinding)bind(component, view, R.layout.item_bravo);
  }
}
