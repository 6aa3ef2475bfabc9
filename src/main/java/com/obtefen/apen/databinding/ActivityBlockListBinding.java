/*
 * Binds the block-list screen layout, R.layout.activity_block_list. It exposes the recycler view
 * and the included toolbar and progress bar bindings as fields, and holds two bindable variables,
 * a BlockListViewModel and a Presenter. The static inflate and bind factories all go through
 * ViewDataBinding with this layout id, passing the default component when none is given. A
 * subclass supplies setVm and setPresenter, which is where a variable change becomes a scheduled
 * rebind; the getters here only read the stored fields.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.setting.viewmodel.BlockListViewModel;

public abstract class ActivityBlockListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressbarBinding progressbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected BlockListViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressbarBinding progressbar, RecyclerView recyclerview, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbar = progressbar;
    // Registers the included progress bar binding as a child of this one, so its rebind requests
    // are routed through this binding.
    setContainedBinding(this.progressbar);
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public abstract void setVm(@Nullable BlockListViewModel vm);

  @Nullable
  public BlockListViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlockListBinding>inflateInternal(inflater, R.layout.activity_block_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere yet.
    return ViewDataBinding.<ActivityBlockListBinding>inflateInternal(inflater, R.layout.activity_block_list, null, false, component);
  }

  @NonNull
  public static ActivityBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityBlockListBinding)bind(component, view, R.layout.activity_block_list);
  }
}
