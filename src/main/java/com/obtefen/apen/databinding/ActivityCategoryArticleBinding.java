/*
 * Binds the category-article screen layout, R.layout.activity_category_article. It exposes a
 * SwipeRefreshLayout, a RecyclerView and the included toolbar binding, and holds a
 * CategoryArticleViewModel and a Presenter as bindable variables. The inflate and bind factories
 * resolve that layout id through ViewDataBinding, filling in the default component when none is
 * passed. The abstract setters are implemented by a subclass that records the change and schedules
 * a rebind, while the getters return the stored fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.category.viewmodel.CategoryArticleViewModel;

public abstract class ActivityCategoryArticleBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected CategoryArticleViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityCategoryArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout layoutRefresh, RecyclerView recyclerview,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    // Only the toolbar is registered as a contained binding here; the refresh layout and the
    // recycler view are plain views.
    setContainedBinding(this.toolbar);
  }

  /**
   * Implemented by the subclass, which marks the view-model bit dirty and requests a rebind; null
   * is accepted.
   */
  public abstract void setVm(@Nullable CategoryArticleViewModel vm);

  @Nullable
  public CategoryArticleViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityCategoryArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryArticleBinding>inflateInternal(inflater, R.layout.activity_category_article, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ActivityCategoryArticleBinding>inflateInternal(inflater, R.layout.activity_category_article, null, false, component);
  }

  @NonNull
  public static ActivityCategoryArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches this binding to a view already inflated from this layout.
    return (ActivityCategoryArticleBinding)bind(component, view, R.layout.activity_category_article);
  }
}
