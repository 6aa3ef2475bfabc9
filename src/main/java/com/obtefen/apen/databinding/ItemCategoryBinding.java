/*
 * Declares the typed handle for the category row layout: five view references, a
 * CategoryItemViewModel item and a Presenter, and static entry points that inflate
 * R.layout.item_category or wrap an existing view. A subclass supplies the setters and the binding
 * logic. This class only stores the views it is given and returns the two variables.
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
import com.obtefen.apen.view.category.viewmodel.CategoryItemViewModel;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLocker;

  /**
   * Typed as a plain View, not an ImageView, so callers can only use the general View API on it.
   */
  @NonNull
  public final View imgNew;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected CategoryItemViewModel mItem;

  /**
   * This row uses the base Presenter type rather than the ItemClickPresenter used by the list
   * rows.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Only stores the five views; the subclass passes them cast from its mapped view array.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLocker, View imgNew, ConstraintLayout layoutRoot, TextView txtDesc,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLocker = imgLocker;
    this.imgNew = imgNew;
    this.layoutRoot = layoutRoot;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable CategoryItemViewModel item);

  @Nullable
  public CategoryItemViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the row is added to root, as
   * with LayoutInflater.
   */
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned row is detached until the caller adds it
   * somewhere.
   */
  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_category instead of inflating a new one.
   */
  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
