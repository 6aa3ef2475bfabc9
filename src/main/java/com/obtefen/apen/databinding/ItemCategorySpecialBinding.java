/*
 * Base type for the item_category_special row binding. It holds the row's id-mapped views and a
 * bindable Presenter, and leaves setPresenter to a concrete subclass. Instances come from the
 * static inflate and bind methods, which all reduce to ViewDataBinding calls with
 * R.layout.item_category_special. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCategorySpecialBinding extends ViewDataBinding {
  @NonNull
  public final View imgNew;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The view arguments are the ones a subclass takes from its id map, and _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected ItemCategorySpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imgNew, ImageView imgTitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNew = imgNew;
    this.imgTitle = imgTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract, so the subclass decides whether a new presenter marks anything dirty or requests a
   * rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemCategorySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategorySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemCategorySpecialBinding>inflateInternal(inflater, R.layout.item_category_special, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategorySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategorySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<ItemCategorySpecialBinding>inflateInternal(inflater, R.layout.item_category_special, null, false, component);
  }

  public static ItemCategorySpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategorySpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_category_special. The cast fails if bind returns a binding
    // of another type.
    return (ItemCategorySpecialBinding)bind(component, view, R.layout.item_category_special);
  }
}
