/*
 * Exposes the refresh container and the feed list. It also declares two variables, a view model
 * and a presenter, whose setters subclasses implement to store the value and schedule a rebind.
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
import com.obtefen.apen.view.home.viewmodel.HomePagerViewModel;

/**
 * Base type for the fragment_home_pager layout.
 */
public abstract class FragmentHomePagerBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Read back through getVm; null until setVm gives a value.
   */
  @Bindable
  protected HomePagerViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected FragmentHomePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout layoutRefresh, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.recyclerview = recyclerview;
  }

  /**
   * The implementation stores vm in mVm, marks its dirty bit and requests a rebind.
   */
  public abstract void setVm(@Nullable HomePagerViewModel vm);

  @Nullable
  public HomePagerViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
