/*
 * Binds the item_category_top row so that a tap anywhere on it reaches the current Presenter. The
 * constructor maps four views by id, creates one click callback and calls invalidateAll. The
 * executeBindings pass that follows sees bit 0x4 and puts the callback on layoutRoot. Later
 * presenter changes only set bit 0x1, and _internalCallbackOnClick looks up mPresenter on each
 * click, so the listener needs no reattaching. The item is stored but not drawn by this binding.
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
import com.obtefen.apen.generated.callback.OnClickListener;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.category.viewmodel.CategoryItemViewModel;

public class ItemCategoryTopBindingImpl extends ItemCategoryTopBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 3 of the mapBindings array, with the root in slot 0, which is why the
    // size is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_title, 1);
    sViewsWithIds.put(R.id.txt_title, 2);
    sViewsWithIds.put(R.id.img_new, 3);
  }

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ItemCategoryTopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCategoryTopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's tag now that mapping is done. setRootTag then records this binding on
    // root.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites all pending bits with 0x4, the only bit executeBindings acts on.
        mDirtyFlags = 0x4L;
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
    // Unknown ids return false with nothing stored. A value of the wrong class throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((com.obtefen.apen.view.base.Presenter) variable);
    }
    else if (BR.item == variableId) {
      setItem((com.obtefen.apen.view.category.viewmodel.CategoryItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Example: after construction dirty is 0x4. A setPresenter before the first pass makes it
      // 0x5 and the listener is attached. One after that pass leaves 0x1, and 0x1 & 0x4 is 0, so
      // the listener is left in place.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding's BR.presenter property about the change before the rebind
    // is scheduled.
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable CategoryItemViewModel Item) {
    // Stored only; nothing in this binding reads mItem.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so a setter that runs mid-pass leaves
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obtefen.apen.view.base.Presenter presenter = mPresenter;

    if ((dirtyFlags & 0x4L) != 0) {

      this.layoutRoot.setOnClickListener(mCallback1);
    }
  }
  /**
   * sourceId is not checked. Clicks that happen before any presenter is set are dropped.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean presenterJavaLangObjectNull = false;
    com.obtefen.apen.view.base.Presenter presenter = mPresenter;



    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {

      presenter.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
