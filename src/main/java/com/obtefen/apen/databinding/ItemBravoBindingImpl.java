/*
 * Binds one bravo row by copying the item's department and score and the user's picture, gender
 * and username into four views. It attaches no click listeners. The presenter setter only stores
 * its value, so the item is the only input that triggers a rebind. executeBindings takes and
 * clears the dirty bits under the lock and refreshes all four views whenever the item or
 * invalidate-all bit is set.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

public class ItemBravoBindingImpl extends ItemBravoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // img_bravo is registered by id at slot 5, so it is mapped without a binding tag; that is
        // why the constructor below does not clear its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bravo, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBravoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 come from the layout's bound views and 5 comes from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBravoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is imgBravo, 1 imgProfile, 3 txtLevel, 2 txtName and 4 txtThumbNum.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.imgProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLevel.setTag(null);
        this.txtName.setTag(null);
        this.txtThumbNum.setTag(null);
        setRootTag(root);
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
            setItem((com.obtefen.apen.view.profile.viewmodel.BravoItemViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obtefen.apen.view.profile.viewmodel.BravoItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mPresenter, so the presenter has no effect on the views.
     */
    public void setPresenter(@Nullable com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.profile.viewmodel.BravoItemViewModel item = mItem;
        java.lang.String itemScore = null;
        java.lang.String itemDepartment = null;
        java.lang.String itemUserPicture = null;
        java.lang.String itemUserGender = null;
        java.lang.String itemUserUsername = null;
        com.obtefen.apen.model.api.data.Superlike.User itemUser = null;
        // Mask 0x5 is the item bit or invalidate-all; the first pass after the constructor has
        // 0x4, and 0x4 & 0x5 is non-zero, so the row is filled once even before setItem.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                    // read item.department
                    itemDepartment = item.getDepartment();
                    // read item.score
                    itemScore = item.getScore();
                }


                // A null item or user leaves the matching strings null, and the views are then
                // given those nulls.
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtThumbNum, itemScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
