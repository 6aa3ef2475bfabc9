/*
 * Concrete binding for a notification row: it copies data from a NotiItemViewModel into the row's
 * views and routes clicks on the row and on the profile picture to an ItemClickPresenter. Setters
 * record a dirty bit in mDirtyFlags (0x1 item, 0x2 presenter, 0x4 everything) and call
 * requestRebind. executeBindings later takes and clears those bits under the instance lock and
 * updates only what they cover. Click listeners are created once and attached only on a full
 * rebind, while presenter and item are read fresh at click time, so a presenter change needs no
 * view update.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.generated.callback.OnClickListener;

public class ItemNotiBindingImpl extends ItemNotiBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Click sources: mCallback99 carries id 2 and goes on imgProfile, mCallback98 carries id 1 and
     * goes on layoutRoot; both report back through _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback99;
    @NonNull
    private final android.view.View.OnClickListener mCallback98;

    public ItemNotiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings found six tagged views: slot 0 is the root ConstraintLayout, 1 imgProfile, 2
     * txtTitle, 3 txtTime, 4 txtDesc, 5 imgDesc, and the casts below must keep that mapping.
     */
    private ItemNotiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.imgDesc.setTag(null);
        this.imgProfile.setTag(null);
        this.layoutRoot.setTag(null);
        this.txtDesc.setTag(null);
        this.txtTime.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil lookup on that
        // view finds it.
        setRootTag(root);
        // listeners
        mCallback99 = new OnClickListener(this, 2);
        mCallback98 = new OnClickListener(this, 1);
        // Runs after both callbacks exist, so the first executeBindings sees flag 0x4 and attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x4 alone satisfies both the 0x5 view check
                // and the 0x4 listener check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setter.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set a variable by its BR id; any id other than item or presenter returns false
     * so the caller knows it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.obtefen.apen.view.noti.viewmodel.NotiItemViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obtefen.apen.view.noti.viewmodel.NotiItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read every item property; setting it under
            // the lock keeps it from being lost to a concurrent clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, so a presenter change updates no view; the
            // new presenter is simply read at the next click.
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
        // Copies and clears the flags in one locked step; a setter that runs after this point sets
        // its bit again and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.noti.viewmodel.NotiItemViewModel item = mItem;
        android.text.SpannableString itemTitle = null;
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemMedia = null;
        int itemBackground = 0;
        java.lang.String itemAvatar = null;
        java.lang.String itemGender = null;
        int itemMediaEmptyViewGONEViewVISIBLE = 0;
        boolean itemIsAnonymous = false;
        java.lang.String itemContent = null;
        boolean itemContentEmpty = false;
        int itemContentEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemTime = null;
        boolean itemMediaEmpty = false;

        // 0x5 means the item changed or everything was invalidated. Example: after setItem alone
        // dirtyFlags is 0x1, so the views are rebound but listeners are not reattached; after
        // setPresenter alone it is 0x2 and nothing below runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every local keeps its default: null strings, background 0 and
                // isAnonymous false, so both emptiness checks below come out true.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.media
                    itemMedia = item.getMedia();
                    // read item.background
                    itemBackground = item.getBackground();
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.gender
                    itemGender = item.getGender();
                    // read item.isAnonymous
                    itemIsAnonymous = item.isAnonymous();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.time
                    itemTime = item.getTime();
                }


                // read TextUtils.isEmpty(item.media)
                itemMediaEmpty = android.text.TextUtils.isEmpty(itemMedia);
                // read TextUtils.isEmpty(item.content)
                itemContentEmpty = android.text.TextUtils.isEmpty(itemContent);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemMediaEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemContentEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(item.media) ? View.GONE : View.VISIBLE
                itemMediaEmptyViewGONEViewVISIBLE = ((itemMediaEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE
                itemContentEmptyViewGONEViewVISIBLE = ((itemContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Applies the item values together. A null or empty media or content string hides imgDesc
        // or txtDesc with GONE; for a null item the texts are set to null and the root gets a
        // ColorDrawable of color 0, which is fully transparent.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgDesc.setVisibility(itemMediaEmptyViewGONEViewVISIBLE);
            // imgDesc gets the media URL with false and no gender or anonymity, while imgProfile
            // gets the avatar with true plus the item's gender and anonymity flag; how these are
            // used is up to NormalBindKt.bindUrl.
            com.obtefen.apen.helper.binds.NormalBindKt.bindUrl(this.imgDesc, itemMedia, false, (java.lang.String) null, (java.lang.Boolean) null);
            com.obtefen.apen.helper.binds.NormalBindKt.bindUrl(this.imgProfile, itemAvatar, true, itemGender, itemIsAnonymous);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackground));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, itemContent);
            this.txtDesc.setVisibility(itemContentEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
        // Only a full invalidate attaches the listeners; they never change, so later item updates
        // leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgProfile.setOnClickListener(mCallback99);
            this.layoutRoot.setOnClickListener(mCallback98);
        }
    }
    /**
     * Called by both click listeners with their source id and the clicked view. mPresenter and
     * mItem are read at click time; a null presenter makes the click do nothing, while a null item
     * is passed on as null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.obtefen.apen.view.noti.viewmodel.NotiItemViewModel item = mItem;



        // Both ids make the same call; the presenter can tell a row click from a profile click
        // only by the view argument, layoutRoot for id 1 and imgProfile for id 2.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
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
}
