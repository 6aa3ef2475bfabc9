/*
 * Base type for the item_comment row binding. It holds eleven id-mapped views, among them name,
 * time, department and content texts, two images, a guideline and a separator. It also declares
 * two bindable variables, an ItemClickPresenter and a CommentItemViewModel. A subclass supplies
 * both setters, while the getters read the protected fields directly. The static inflate and bind
 * methods all go through ViewDataBinding with R.layout.item_comment, and those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter;
import com.obtefen.apen.view.comment.viewmodel.CommentItemViewModel;

public abstract class ItemCommentBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline positions other views and draws nothing. It is exposed here
   * because it has an id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtGood;

  @NonNull
  public final TextView txtGoodNum;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  /**
   * Typed as a plain View, since a separator needs no widget behaviour.
   */
  @NonNull
  public final View viewLineSeparation;

  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected CommentItemViewModel mItem;

  /**
   * The eleven views arrive in alphabetical field order. A subclass must cast its mapped slots to
   * match these types.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imgContent, ImageView imgProfile,
      LinearLayout layoutProfile, TextView txtContent, TextView txtDepartment, TextView txtGood,
      TextView txtGoodNum, TextView txtName, TextView txtTime, View viewLineSeparation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imgContent = imgContent;
    this.imgProfile = imgProfile;
    this.layoutProfile = layoutProfile;
    this.txtContent = txtContent;
    this.txtDepartment = txtDepartment;
    this.txtGood = txtGood;
    this.txtGoodNum = txtGoodNum;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.viewLineSeparation = viewLineSeparation;
  }

  /**
   * Abstract, so the subclass decides what a new presenter marks dirty and whether it rebinds.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass decides whether storing a new comment item requests a rebind.
   */
  public abstract void setItem(@Nullable CommentItemViewModel item);

  @Nullable
  public CommentItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only provides layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_comment; any other binding type fails the cast.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
