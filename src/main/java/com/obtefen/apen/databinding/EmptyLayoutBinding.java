/*
 * A root-only binding base: it keeps no views or variables and only passes its constructor
 * arguments up.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the empty_layout layout.
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {
  protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
