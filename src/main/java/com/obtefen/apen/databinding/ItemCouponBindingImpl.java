/*
 * Implements the coupon row binding: it shows the coupon's picture in the banner and forwards a
 * banner tap, with the current item, to the presenter. Here bit 0x1 marks the presenter, 0x2 the
 * item and 0x4 a full refresh. executeBindings reloads the picture on 0x2 or 0x4 and attaches the
 * single click listener only on 0x4.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;

public class ItemCouponBindingImpl extends ItemCouponBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the one bound view comes from its binding tag.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so the banner ImageView is the whole row.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.imgBanner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        // Schedules a first full pass that attaches the listener and binds the picture.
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
        // An unknown id returns false and leaves the binding unchanged.
        if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.obtefen.apen.view.coupon.viewmodel.CouponItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view block tests 0x1, because the tap handler reads mPresenter when the banner is
            // tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtefen.apen.view.coupon.viewmodel.CouponItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
            // Takes and clears the pending bits under the lock, so a setter racing with this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemPicture = null;
        com.obtefen.apen.view.coupon.viewmodel.CouponItemViewModel item = mItem;

        // A null item leaves itemPicture null, and that null is what bindBannerImageUrl receives.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.picture
                    itemPicture = item.getPicture();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgBanner.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.obtefen.apen.helper.binds.NormalBindKt.bindBannerImageUrl(this.imgBanner, itemPicture);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.obtefen.apen.view.coupon.viewmodel.CouponItemViewModel item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // There is only one listener, so sourceId is not consulted. Without a presenter the tap is
        // dropped, and the item passed may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
