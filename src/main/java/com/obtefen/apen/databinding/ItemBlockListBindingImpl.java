/*
 * Binds one block-list row. It shows the blocked user's picture, username and the item's
 * department, and it sends clicks on txtBan to an ItemClickPresenter. Setters set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * refreshes the text and image when the item or invalidate-all bit is set, and attaches the single
 * click listener only on a full invalidation.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;

public class ItemBlockListBindingImpl extends ItemBlockListBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root layout is held here because the base class has no field for it; it gets no binding
     * of its own.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click wrapper, with source id 1; it is attached to txtBan alone.
     */
    private final android.view.View.OnClickListener mCallback12;

    public ItemBlockListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBlockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the image, 2 txtName, 3 txtLevel and 4 txtBan, five slots
        // in all, matching the 5 passed to mapBindings.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBan.setTag(null);
        this.txtLevel.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback12 is created so the first pass attaches a listener that is not
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.obtefen.apen.view.setting.viewmodel.BlockListItemViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obtefen.apen.view.setting.viewmodel.BlockListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches neither mask below, so changing the presenter alone refreshes no view; the
     * click handler reads mPresenter at click time.
     */
    public void setPresenter(@Nullable com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock the setters use means a change made
        // during this pass stays queued for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.setting.viewmodel.BlockListItemViewModel item = mItem;
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemUserPicture = null;
        java.lang.String itemDepartment = null;
        java.lang.String itemUserGender = null;
        java.lang.String itemUserUsername = null;
        com.obtefen.apen.model.api.data.BlockUser itemUser = null;
        // Mask 0x5 covers the item bit and invalidate-all: setItem alone gives 0x1, and 0x1 & 0x5
        // is non-zero, so the row is refilled.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                    // read item.department
                    itemDepartment = item.getDepartment();
                }


                // With a null item or user the picture, gender and username stay null, and those
                // nulls are what the views receive.
                if (itemUser != null) {
                    // read item.user.picture
                    itemUserPicture = itemUser.getPicture();
                    // read item.user.gender
                    itemUserGender = itemUser.getGender();
                    // read item.user.username
                    itemUserUsername = itemUser.getUsername();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.obtefen.apen.helper.binds.NormalBindKt.bindUrl(this.imgProfile, itemUserPicture, true, itemUserGender, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLevel, itemDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemUserUsername);
        }
        // Runs only when 0x4 is set, so after setItem alone (0x1) the listener already attached is
        // left in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.txtBan.setOnClickListener(mCallback12);
        }
    }

    /**
     * Ignores sourceId because only one wrapper exists; the clicked view and the current item,
     * possibly null, go to the presenter when one is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.obtefen.apen.view.setting.viewmodel.BlockListItemViewModel item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
