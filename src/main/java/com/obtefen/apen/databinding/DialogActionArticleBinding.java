/*
 * Gives typed access to the dialog_action_article layout: four clickable TextViews, a separator
 * view and a LinearLayout, plus a Presenter variable that receives their clicks. The Presenter is
 * held in mPresenter here but is assigned only through the abstract setPresenter. The concrete
 * subclass implements that setter so that assignment also notifies observers and schedules a
 * rebind. Instances come from the static inflate overloads, which inflate
 * R.layout.dialog_action_article, or from bind on an existing view. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;

public abstract class DialogActionArticleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNextStep;

  @NonNull
  public final TextView txtAccuse;

  @NonNull
  public final TextView txtBadMsg;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtGarbageMsg;

  @NonNull
  public final View viewLineSeparation;

  @Bindable
  protected Presenter mPresenter;

  protected DialogActionArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNextStep, TextView txtAccuse, TextView txtBadMsg, TextView txtCancel,
      TextView txtGarbageMsg, View viewLineSeparation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNextStep = layoutNextStep;
    this.txtAccuse = txtAccuse;
    this.txtBadMsg = txtBadMsg;
    this.txtCancel = txtCancel;
    this.txtGarbageMsg = txtGarbageMsg;
    this.viewLineSeparation = viewLineSeparation;
  }

  /**
   * The concrete subclass stores the presenter, marks it dirty and requests a rebind. Setting null
   * makes clicks on the four TextViews do nothing.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogActionArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActionArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogActionArticleBinding>inflateInternal(inflater, R.layout.dialog_action_article, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActionArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActionArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogActionArticleBinding>inflateInternal(inflater, R.layout.dialog_action_article, null, false, component);
  }

  public static DialogActionArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActionArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (DialogActionArticleBinding)bind(component, view, R.layout.dialog_action_article);
  }
}
