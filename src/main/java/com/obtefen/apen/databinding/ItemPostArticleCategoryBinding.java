/*
 * Declares the typed handle for the item_post_article_category layout, exposing one ToggleButton
 * and two bindable variables, a PostArticleItemViewModel and an ItemClickPresenter. The inflate
 * overloads create the layout and bind wraps an already inflated view. Each passes
 * R.layout.item_post_article_category to ViewDataBinding, which builds the concrete subclass and
 * supplies the toggle through the constructor. Setters are abstract so the subclass can mark the
 * change and schedule a rebind; the getters only return the stored fields.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter;
import com.obtefen.apen.view.article.viewmodel.PostArticleItemViewModel;

public abstract class ItemPostArticleCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton tgCategory;

  /**
   * Last model set, possibly null; getItem returns it unchanged.
   */
  @Bindable
  protected PostArticleItemViewModel mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  protected ItemPostArticleCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton tgCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tgCategory = tgCategory;
  }

  public abstract void setItem(@Nullable PostArticleItemViewModel item);

  @Nullable
  public PostArticleItemViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Default-component shortcut; root supplies layout parameters and attachToRoot decides whether
   * the new view is added to it.
   */
  @NonNull
  public static ItemPostArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostArticleCategoryBinding>inflateInternal(inflater, R.layout.item_post_article_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the returned root view to a container itself.
    return ViewDataBinding.<ItemPostArticleCategoryBinding>inflateInternal(inflater, R.layout.item_post_article_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating new views.
   */
  public static ItemPostArticleCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostArticleCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPostArticleCategoryBinding)bind(component, view, R.layout.item_post_article_category);
  }
}
