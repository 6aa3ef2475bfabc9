/*
 * Declares the ban list layout's views, a recycler view and the toolbar include, plus the view
 * model and presenter that the generated subclass binds. The setters are abstract so each call can
 * set a dirty bit and request a rebind. getVm only returns the stored field.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.profile.viewmodel.BanListViewModel;

/**
 * Base type for the activity_ban_list layout.
 */
public abstract class ActivityBanListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected BanListViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityBanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding, so its rebind requests pass through this
    // binding.
    setContainedBinding(this.toolbar);
  }

  public abstract void setVm(@Nullable BanListViewModel vm);

  @Nullable
  public BanListViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
