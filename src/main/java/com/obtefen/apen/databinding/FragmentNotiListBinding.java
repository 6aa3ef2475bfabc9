/*
 * Exposes the notification list's refresh container, list and included toolbar binding. It also
 * declares a view model and a presenter variable, which subclasses store and apply through their
 * setters.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.noti.viewmodel.NotiListViewModel;

/**
 * Base type for the fragment_noti_list layout.
 */
public abstract class FragmentNotiListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Registered through setContainedBinding in the constructor, so the toolbar's rebind requests go
   * through this binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Returned by getVm; null until setVm gives a value.
   */
  @Bindable
  protected NotiListViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected FragmentNotiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout layoutRefresh, RecyclerView recyclerview, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public abstract void setVm(@Nullable NotiListViewModel vm);

  @Nullable
  public NotiListViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
