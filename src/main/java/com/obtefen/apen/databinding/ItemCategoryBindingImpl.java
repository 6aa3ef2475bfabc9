/*
 * Connects the item_category row to its Presenter. The constructor maps the row's views by id,
 * creates one click callback, and marks everything dirty, so the first executeBindings pass puts
 * that callback on layoutRoot. Clicks go through _internalCallbackOnClick, which reads mPresenter
 * at click time, so a later presenter change needs no view update. Dirty bits live in mDirtyFlags
 * and are read and cleared under the binding's own lock. setPresenter and invalidateAll set those
 * bits and request a rebind, while setItem only stores its value.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 of the array built by mapBindings. Slot 0 is the root, which is why
        // mapBindings is asked for 5 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_desc, 2);
        sViewsWithIds.put(R.id.img_locker, 3);
        sViewsWithIds.put(R.id.img_new, 4);
    }
    /**
     * Set once in the private constructor, which both construction paths reach.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots above: 3 is img_locker, 4 img_new, 0 the root, 2 txt_desc and
        // 1 txt_title. They are reordered to match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Drops the tag on the root now that mapBindings has found it. setRootTag then stores this
        // binding on root so it can be looked up from the view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is set, because the rebind it requests attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that makes executeBindings attach the click listener. Assigning
                // it, rather than OR-ing it, also replaces any other pending bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than presenter and item, so the caller knows this layout has
        // no such variable. A value of the wrong type fails the cast.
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

    public void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets only bit 0x1, so a later pass with dirty 0x1 gives 0x1 & 0x4 = 0 and leaves the
            // listener as is. The click path reads the new presenter anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtefen.apen.view.category.viewmodel.CategoryItemViewModel Item) {
        // Only stores the reference. No dirty bit, notification or rebind follows, and
        // executeBindings does not read it.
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
            // Copies and clears the bits together under the lock, so a setter running during the
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;

        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutRoot.setOnClickListener(mCallback1);
        }
    }
    /**
     * Receives the clicked view, and sourceId is not checked. If no presenter is set, the click is
     * ignored.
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
