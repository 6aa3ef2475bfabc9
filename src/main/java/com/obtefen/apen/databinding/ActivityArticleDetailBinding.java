/*
 * Declares the article detail layout's views and its two bindable variables. setVm and
 * setPresenter are left to the generated subclass, which flags and rebinds. The constructor only
 * stores its arguments, and getVm reads the stored field back without a rebind.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.view.article.viewmodel.ArticleDetailViewModel;
import com.obtefen.apen.view.base.Presenter;

/**
 * Base type for the activity_article_detail layout.
 */
public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View txtEmpty;

  @Bindable
  protected ArticleDetailViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, ToolbarBinding toolbar, View txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    // Marks this binding as the toolbar binding's container, so a rebind the toolbar asks for is
    // routed through this binding.
    setContainedBinding(this.toolbar);
    this.txtEmpty = txtEmpty;
  }

  public abstract void setVm(@Nullable ArticleDetailViewModel vm);

  @Nullable
  public ArticleDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
