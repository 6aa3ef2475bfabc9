/*
 * Declares the typed handle for the item_post layout: public final references to the views of a
 * post row and two bindable variables, an ArticleItemViewModel and an ItemClickPresenter. The
 * inflate overloads create the layout and bind wraps one already inflated. Each passes
 * R.layout.item_post to ViewDataBinding, which produces the concrete subclass and hands every view
 * to the constructor in its parameter order. The setters are abstract so the subclass can record
 * what changed and schedule a rebind, while the getters only return the stored fields.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.R;
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter;
import com.obtefen.apen.helper.view.ExpandableTextView;
import com.obtefen.apen.helper.view.imageslider.PlutoView;
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel;

public abstract class ItemPostBinding extends ViewDataBinding {
  /**
   * Typed only as View, so these three fields offer no button-specific API to callers.
   */
  @NonNull
  public final View clickCollect;

  @NonNull
  public final View clickComment;

  @NonNull
  public final View clickThumb;

  /**
   * Guideline objects only position other views inside the ConstraintLayout and draw nothing
   * themselves.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageButton ibtnCollect;

  @NonNull
  public final ImageButton ibtnComment;

  @NonNull
  public final ImageButton ibtnThumb;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout layoutPoll;

  @NonNull
  public final ConstraintLayout layoutPostRoot;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout layoutType;

  /**
   * Typed as the app's PlutoView rather than a framework view, so callers reach its own API
   * directly.
   */
  @NonNull
  public final PlutoView listImg;

  @NonNull
  public final TextView tvPollInfo;

  @NonNull
  public final TextView txtBehavior;

  @NonNull
  public final TextView txtBravo;

  /**
   * An ExpandableTextView from the app's helper package, not a plain TextView.
   */
  @NonNull
  public final ExpandableTextView txtContent;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtThumb;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineSeparation;

  /**
   * Last model set, possibly null; getItem returns it unchanged.
   */
  @Bindable
  protected ArticleItemViewModel mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Parameters come in alphabetical order of field name and are stored one to one; since several
   * share a type, a caller passing views out of order would still compile but wire the wrong
   * views.
   */
  protected ItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickCollect, View clickComment, View clickThumb, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, ImageButton ibtnCollect, ImageButton ibtnComment,
      ImageButton ibtnThumb, ImageView imgAction, ImageView imgProfile, LinearLayout layoutPoll,
      ConstraintLayout layoutPostRoot, LinearLayout layoutProfile, LinearLayout layoutTag,
      LinearLayout layoutType, PlutoView listImg, TextView tvPollInfo, TextView txtBehavior,
      TextView txtBravo, ExpandableTextView txtContent, TextView txtDepartment, TextView txtName,
      TextView txtThumb, TextView txtTime, TextView txtType, View viewLine,
      View viewLineSeparation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickCollect = clickCollect;
    this.clickComment = clickComment;
    this.clickThumb = clickThumb;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ibtnCollect = ibtnCollect;
    this.ibtnComment = ibtnComment;
    this.ibtnThumb = ibtnThumb;
    this.imgAction = imgAction;
    this.imgProfile = imgProfile;
    this.layoutPoll = layoutPoll;
    this.layoutPostRoot = layoutPostRoot;
    this.layoutProfile = layoutProfile;
    this.layoutTag = layoutTag;
    this.layoutType = layoutType;
    this.listImg = listImg;
    this.tvPollInfo = tvPollInfo;
    this.txtBehavior = txtBehavior;
    this.txtBravo = txtBravo;
    this.txtContent = txtContent;
    this.txtDepartment = txtDepartment;
    this.txtName = txtName;
    this.txtThumb = txtThumb;
    this.txtTime = txtTime;
    this.txtType = txtType;
    this.viewLine = viewLine;
    this.viewLineSeparation = viewLineSeparation;
  }

  public abstract void setItem(@Nullable ArticleItemViewModel item);

  @Nullable
  public ArticleItemViewModel getItem() {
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
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, null, false, component);
  }

  /**
   * For a view already inflated from item_post; no new views are created.
   */
  public static ItemPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPostBinding)bind(component, view, R.layout.item_post);
  }
}
