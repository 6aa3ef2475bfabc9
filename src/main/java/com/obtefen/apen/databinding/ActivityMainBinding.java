/*
 * Abstract root for the activity_main binding; it only forwards the binding component, root view
 * and observed-field count to ViewDataBinding.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the activity_main layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
