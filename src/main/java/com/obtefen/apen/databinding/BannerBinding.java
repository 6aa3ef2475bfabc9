/*
 * Abstract binding with no variables and no exposed views. Its constructor just passes everything
 * to ViewDataBinding.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the banner layout.
 */
public abstract class BannerBinding extends ViewDataBinding {
  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
