/*
 * Declares the binding type for the view_footer_progress layout, with static factories that either
 * inflate that layout or bind a view already inflated from it. The overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(). Every factory goes through a static
 * ViewDataBinding method and casts the result to this type.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;

public abstract class ViewFooterProgressBinding extends ViewDataBinding {
  /**
   * localFieldCount is the number of observable fields the subclass tracks, and it is handed
   * straight to ViewDataBinding.
   */
  protected ViewFooterProgressBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ViewFooterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFooterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<ViewFooterProgressBinding>inflateInternal(inflater, R.layout.view_footer_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFooterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFooterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ViewFooterProgressBinding>inflateInternal(inflater, R.layout.view_footer_progress, null, false, component);
  }

  public static ViewFooterProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFooterProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_footer_progress; the layout id lets the library choose the
    // matching binding class.
    return (ViewFooterProgressBinding)bind(component, view, R.layout.view_footer_progress);
  }
}
