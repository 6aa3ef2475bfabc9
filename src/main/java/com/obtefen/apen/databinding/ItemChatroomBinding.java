/*
 * Base type for the item_chatroom row binding. It holds the row's id-mapped views and one bindable
 * Chatroom whose setter a subclass supplies. Instances come from the static inflate and bind
 * methods, which all resolve to ViewDataBinding with R.layout.item_chatroom. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jiguang.imui.view.CircleImageView;

import com.obtefen.apen.R;
import com.obtefen.apen.model.api.data.Chatroom;

public abstract class ItemChatroomBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgProfile;

  /**
   * Declared as a plain View, so any view type in the layout can serve as the unread marker.
   */
  @NonNull
  public final View imgUnread;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  @Bindable
  protected Chatroom mItem;

  /**
   * Parameters are in alphabetical field order. The subclass casts each mapped slot to the type
   * listed here.
   */
  protected ItemChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgProfile, View imgUnread, TextView txtMsg, TextView txtName,
      TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.imgUnread = imgUnread;
    this.txtMsg = txtMsg;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  /**
   * Abstract, so the subclass chooses whether storing a chatroom schedules a rebind.
   */
  public abstract void setItem(@Nullable Chatroom item);

  @Nullable
  public Chatroom getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, which only supplies layout parameters.
    return ViewDataBinding.<ItemChatroomBinding>inflateInternal(inflater, R.layout.item_chatroom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no container layout parameters apply.
    return ViewDataBinding.<ItemChatroomBinding>inflateInternal(inflater, R.layout.item_chatroom, null, false, component);
  }

  public static ItemChatroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatroomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_chatroom; otherwise the cast to ItemChatroomBinding fails.
    return (ItemChatroomBinding)bind(component, view, R.layout.item_chatroom);
  }
}
