/*
 * A root-only binding base for the home screen: it has no views or variables, and the constructor
 * only passes its arguments up.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_home layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
