/*
 * Base type for the item_category_top row binding. It exposes the row's id-mapped views, including
 * the root ConstraintLayout as layoutRoot, plus two bindable variables, a Presenter and a
 * CategoryItemViewModel, whose setters a subclass supplies. Callers get an instance through the
 * static inflate and bind methods, which all end in ViewDataBinding calls with
 * R.layout.item_category_top. The non-deprecated methods pass
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ItemCategoryTopBinding extends ViewDataBinding {
  @NonNull
  public final View imgNew;

  @NonNull
  public final ImageView imgTitle;

  /**
   * The row's root view, exposed so a subclass can put a row-wide click listener on it.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Exposed through getItem. A subclass decides whether a new value triggers a rebind.
   */
  @Bindable
  protected CategoryItemViewModel mItem;

  /**
   * The view arguments arrive in alphabetical field order, not slot order, so a subclass must cast
   * each slot to the matching type here.
   */
  protected ItemCategoryTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imgNew, ImageView imgTitle, ConstraintLayout layoutRoot, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNew = imgNew;
    this.imgTitle = imgTitle;
    this.layoutRoot = layoutRoot;
    this.txtTitle = txtTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract, so a subclass decides what setting an item marks dirty.
   */
  public abstract void setItem(@Nullable CategoryItemViewModel item);

  @Nullable
  public CategoryItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the row out of root while still taking layout parameters from it.
    return ViewDataBinding.<ItemCategoryTopBinding>inflateInternal(inflater, R.layout.item_category_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without container layout parameters.
    return ViewDataBinding.<ItemCategoryTopBinding>inflateInternal(inflater, R.layout.item_category_top, null, false, component);
  }

  public static ItemCategoryTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on a view inflated from item_category_top. Another binding type fails the cast.
    return (ItemCategoryTopBinding)bind(component, view, R.layout.item_category_top);
  }
}
