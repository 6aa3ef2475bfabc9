/*
 * Binds one ban-list row. It fills the profile image and name from the banned user in a
 * ChatBanItemViewModel, and it sends clicks on the row layout, the image and txtBan to an
 * ItemClickPresenter. Setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views those bits cover.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;

public class ItemBanListBindingImpl extends ItemBanListBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each wrapper carries a source id: mCallback9 is 1 (row layout), mCallback10 is 2 (profile
     * image) and mCallback11 is 3 (txtBan); all three ids lead to the same presenter call.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;

    public ItemBanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are watched, which is why
        // onFieldChange returns false; slot 1 is the image, 0 the root layout, 3 txtBan and 2
        // txtName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgProfile.setTag(null);
        this.layoutRoot.setTag(null);
        this.txtBan.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        // Runs after the three wrappers exist, so the first binding pass, which sees the
        // invalidate-all bit, attaches listeners that are not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes both masks in executeBindings, for
                // example 0x4 & 0x5 = 0x4, so the text, the image and the listeners are all
                // refreshed.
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
            setItem((com.obtefen.apen.view.profile.viewmodel.ChatBanItemViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obtefen.apen.view.profile.viewmodel.ChatBanItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by neither mask in executeBindings, so a presenter change alone updates no
     * view; clicks read mPresenter when they happen, so the new presenter is used from then on.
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
        // Copying and zeroing the flags inside one lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.profile.viewmodel.ChatBanItemViewModel item = mItem;
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemPicture = null;
        java.lang.String itemUsername = null;
        com.obtefen.apen.model.api.data.BanedUser bannedUser = null;
        // Mask 0x5 is the item bit or invalidate-all; after only setItem, dirtyFlags is 0x1, so
        // 0x1 & 0x5 reads the item while 0x1 & 0x4 = 0 skips the listeners.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.item
                    bannedUser = item.getItem();
                }


                if (bannedUser != null) {
                    // read item.item.picture
                    itemPicture = bannedUser.getPicture();
                    // read item.item.username
                    itemUsername = bannedUser.getUsername();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgProfile.setOnClickListener(mCallback10);
            this.layoutRoot.setOnClickListener(mCallback9);
            this.txtBan.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.obtefen.apen.helper.binds.NormalBindKt.bindUrl(this.imgProfile, itemPicture, true, (java.lang.String) null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemUsername);
        }
    }

    /**
     * Ids 1 to 3 all pass the clicked view and the current item, which may be null, to the
     * presenter, and a click with no presenter set is dropped. Copying the fields into locals
     * keeps the null check and the call on the same presenter.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.profile.viewmodel.ChatBanItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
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
