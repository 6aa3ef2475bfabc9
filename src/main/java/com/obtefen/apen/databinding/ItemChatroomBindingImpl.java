/*
 * Concrete item_chatroom binding that locates the row's views and keeps the Chatroom it is given,
 * but writes nothing into those views. invalidateAll marks bit 0x2 and requests a rebind, and
 * executeBindings only clears the bits, so hasPendingBindings turns false after the first pass.
 * The root ConstraintLayout is held privately in mboundView0.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.model.api.data.Chatroom;

public class ItemChatroomBindingImpl extends ItemChatroomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 5 of the mapBindings array, with the root in slot 0, which is why 6 is passed as
    // the count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_profile, 1);
    sViewsWithIds.put(R.id.txt_name, 2);
    sViewsWithIds.put(R.id.txt_msg, 3);
    sViewsWithIds.put(R.id.txt_time, 4);
    sViewsWithIds.put(R.id.img_unread, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemChatroomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemChatroomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the profile image, 5 the unread marker, 3 the message, 2 the name and 4 the time.
    // They are reordered to the parent constructor's parameter order.
    super(bindingComponent, root, 0
        , (cn.jiguang.imui.view.CircleImageView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping. setRootTag then attaches this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2. No code here reads which bit is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.item is accepted; other ids return false. A non-Chatroom value fails the cast.
    if (BR.item == variableId) {
      setItem((Chatroom) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Chatroom Item) {
    // No dirty bit, notification or rebind follows, so the views keep whatever they showed before.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bits is the only work of a pass, done under the same lock that invalidateAll
      // takes.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
