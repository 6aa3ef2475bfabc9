/*
 * Gives the onboarding screen's binding its one typed view, the ViewPager, and a bindable
 * presenter. The subclass shown implements setPresenter: it stores the presenter and schedules a
 * rebind.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtefen.apen.view.base.Presenter;

/**
 * Base type for the fragment_onboarding layout.
 */
public abstract class FragmentOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected Presenter mPresenter;

  protected FragmentOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
  }

  /**
   * A null presenter is allowed; in the shown subclass, clicks are then ignored.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);
}
