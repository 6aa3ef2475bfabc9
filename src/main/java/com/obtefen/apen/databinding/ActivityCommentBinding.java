/*
 * Declares the comment layout's twelve views and its toolbar include, plus the bindable view model
 * and presenter. The views include two recycler views, the comment editor and the send button. The
 * constructor copies each argument into its final field in parameter order and registers the
 * toolbar as a contained binding. setVm and setPresenter are abstract, for the generated subclass
 * to implement with dirty bits and a rebind. getVm returns the stored view model directly.
 */
package com.obtefen.apen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.comment.viewmodel.CommentViewModel;

/**
 * Base type for the activity_comment layout.
 */
public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgMyProfile;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutEditingComment;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * list and recyclerview are two separate RecyclerView fields, so code must pick the right one by
   * name.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final View viewLineSeparation;

  /**
   * Written by the subclass setter; getVm returns it without triggering a rebind.
   */
  @Bindable
  protected CommentViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass must pass its
   * arguments in exactly this sequence. Three ImageView parameters sit side by side, as do two
   * LinearLayout and two RecyclerView ones, and a swap among them would still compile.
   */
  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, EditText edtComment, ImageView imgContent, ImageView imgMyProfile, ImageView
      imgPicture, ConstraintLayout layoutBottom, LinearLayout layoutEditingComment, LinearLayout
      layoutTop, RecyclerView list, RecyclerView recyclerview, ToolbarBinding toolbar, TextView
      txtContent, View viewLineSeparation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edtComment = edtComment;
    this.imgContent = imgContent;
    this.imgMyProfile = imgMyProfile;
    this.imgPicture = imgPicture;
    this.layoutBottom = layoutBottom;
    this.layoutEditingComment = layoutEditingComment;
    this.layoutTop = layoutTop;
    this.list = list;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    // Registered right after the field is set, so the toolbar include's rebind requests go through
    // this binding.
    setContainedBinding(this.toolbar);
    this.txtContent = txtContent;
    this.viewLineSeparation = viewLineSeparation;
  }

  public abstract void setVm(@Nullable CommentViewModel vm);

  @Nullable
  public CommentViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
