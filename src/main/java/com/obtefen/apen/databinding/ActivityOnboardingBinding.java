/*
 * Abstract root for the activity_onboarding binding, passing the binding component, root view and
 * observed-field count straight to ViewDataBinding.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the activity_onboarding layout.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
