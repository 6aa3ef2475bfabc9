/*
 * Declares the chat list layout's refresh container, recycler view and toolbar include, with the
 * presenter as the only bindable variable. The constructor stores the views and makes the toolbar
 * a contained binding. setPresenter is left to the generated subclass, which flags and rebinds.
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

/**
 * Base type for the activity_chat_list layout.
 */
public abstract class ActivityChatListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * There is no getter; the subclass reads this field when binding.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ActivityChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout layoutRefresh, RecyclerView list, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.list = list;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
