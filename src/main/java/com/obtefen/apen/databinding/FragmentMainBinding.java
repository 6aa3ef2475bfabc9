/*
 * Exposes the bottom tab strip as a field set once in the constructor. There are no variables, so
 * the tabs are set up by whoever holds the binding.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Base type for the fragment_main layout.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final PageNavigationView tab;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageNavigationView tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
  }
}
