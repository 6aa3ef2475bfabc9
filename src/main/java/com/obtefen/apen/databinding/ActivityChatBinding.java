/*
 * Binds the chat screen layout, R.layout.activity_chat. It exposes the layout's input controls,
 * message list, empty-state layout and included toolbar binding as public final fields, and holds
 * a ChatViewModel and a Presenter as bindable variables. Every inflate and bind factory resolves
 * that layout id through ViewDataBinding, using the default component when none is given. A
 * subclass implements setVm and setPresenter, and the getters just return the stored fields.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jiguang.imui.messages.MessageList;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.chat.viewmodel.ChatViewModel;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageButton imgPicture;

  @NonNull
  public final EditText inputBox;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  /**
   * A message list view from the cn.jiguang.imui library, held like any other view in the layout.
   */
  @NonNull
  public final MessageList listMsg;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtSend;

  @NonNull
  public final View viewLine;

  @Bindable
  protected ChatViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageButton imgPicture, EditText inputBox, LinearLayout layoutBottom,
      ConstraintLayout layoutEmpty, MessageList listMsg, ToolbarBinding toolbar, TextView txtSend,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgPicture = imgPicture;
    this.inputBox = inputBox;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.listMsg = listMsg;
    this.toolbar = toolbar;
    // The toolbar include is the only child binding registered here; the other fields are plain
    // views.
    setContainedBinding(this.toolbar);
    this.txtSend = txtSend;
    this.viewLine = viewLine;
  }

  /**
   * Declared abstract, so the subclass decides how a new view model is stored and applied; null is
   * accepted.
   */
  public abstract void setVm(@Nullable ChatViewModel vm);

  @Nullable
  public ChatViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent; when attachToRoot is true, the layout is also added to it.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
