/*
 * Abstract binding for a layout with no variables or exposed views. The constructor just forwards
 * to ViewDataBinding.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dialog_progress layout.
 */
public abstract class DialogProgressBinding extends ViewDataBinding {
  protected DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
