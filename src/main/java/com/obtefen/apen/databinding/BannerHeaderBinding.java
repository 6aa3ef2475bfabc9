/*
 * Gives typed access to the banner_header layout: a root FrameLayout and a BannerViewPager,
 * exposed as public final fields once a concrete subclass has mapped the views. Callers get an
 * instance from one of the static inflate overloads, which inflate R.layout.banner_header, or from
 * bind, which wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The layout declares no variables, so this binding only
 * exposes views.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class BannerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerRootLayout;

  @NonNull
  public final BannerViewPager bannerView;

  /**
   * Takes views the subclass has already located. _localFieldCount goes straight to
   * ViewDataBinding, and the two views are stored as given.
   */
  protected BannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerRootLayout, BannerViewPager bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRootLayout = bannerRootLayout;
    this.bannerView = bannerView;
  }

  @NonNull
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the layout inflater unchanged. With attachToRoot false, the
    // caller adds the returned root view itself.
    return ViewDataBinding.<BannerHeaderBinding>inflateInternal(inflater, R.layout.banner_header, root, attachToRoot, component);
  }

  @NonNull
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerHeaderBinding>inflateInternal(inflater, R.layout.banner_header, null, false, component);
  }

  public static BannerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
    return (BannerHeaderBinding)bind(component, view, R.layout.banner_header);
  }
}
