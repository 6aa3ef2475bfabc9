/*
 * Binds one comment row. It reads a CommentItemViewModel into the row's texts, avatar, badge,
 * attached image and background, and sends taps on the avatar, the attached image and the like
 * view to an ItemClickPresenter. Each setter sets a bit in mDirtyFlags and requests a rebind: 0x1
 * for the item, 0x2 for the presenter and 0x4 for a full refresh. executeBindings later takes and
 * clears those bits and updates only the views whose mask matches. A new presenter redraws
 * nothing, because the click handler reads mPresenter at tap time.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

/**
 * This class is also the target of its own three OnClickListener objects. Each one carries a
 * source id that comes back to _internalCallbackOnClick.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no bound expression, and they fill slots 10 to 12 of the
        // 13-slot bindings array so the superclass gets them. Slots 0 to 9 come from the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.layout_profile, 11);
        sViewsWithIds.put(R.id.view_line_separation, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * All bits start set, so hasPendingBindings is true before the first pass. The constructor's
     * invalidateAll then narrows the value to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the views by slot. The private
        // constructor casts them to their expected types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.imgContent.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtContent.setTag(null);
        this.txtDepartment.setTag(null);
        this.txtGood.setTag(null);
        this.txtGoodNum.setTag(null);
        this.txtName.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        // Schedules a first full pass, so listeners are attached and views show defaults even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone makes every view block run, since each
                // block's mask includes it.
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
        // Returns false for ids this layout does not declare. A non-null value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.obtefen.apen.view.comment.viewmodel.CommentItemViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obtefen.apen.view.comment.viewmodel.CommentItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // notifyPropertyChanged informs listeners on this binding, and requestRebind schedules
            // executeBindings to redraw every item-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view block tests 0x2, so a new presenter takes effect on the next tap without a
            // redraw.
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
        // Copies and clears the bits under the lock. A setter called during this pass then sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIsShowBadge = 0;
        java.util.List<java.lang.String> itemMedias = null;
        java.lang.String itemTime = null;
        int itemBadgeResource = 0;
        boolean itemIsAnonymous = false;
        java.lang.String itemAvatar = null;
        java.lang.String itemLikeCount = null;
        int itemMediasSize = 0;
        boolean itemMediasSizeInt0 = false;
        java.lang.String itemName = null;
        int itemBackgroundColor = 0;
        java.lang.String mediaUrl = null;
        java.lang.String itemMedias0 = null;
        java.lang.String itemGender = null;
        com.obtefen.apen.view.comment.viewmodel.CommentItemViewModel item = mItem;
        java.lang.String itemContent = null;
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        int itemMediasSizeInt0ViewVISIBLEViewGONE = 0;
        boolean itemIsUpvote = false;
        java.lang.String itemDepartment = null;
        int itemIsAnonymousViewGONEViewVISIBLE = 0;

        // 0x5 means the item changed or a full refresh is pending. With a null item every local
        // keeps its default: department visible, content image hidden with an empty URL, texts
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.showBadge
                    itemIsShowBadge = item.isShowBadge();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.badgeResource
                    itemBadgeResource = item.getBadgeResource();
                    // read item.isAnonymous
                    itemIsAnonymous = item.isAnonymous();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.upvote
                    itemIsUpvote = item.isUpvote();
                    // read item.gender
                    itemGender = item.getGender();
                    // read item.medias
                    itemMedias = item.getMedias();
                    // read item.name
                    itemName = item.getName();
                    // read item.department
                    itemDepartment = item.getDepartment();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.likeCount
                    itemLikeCount = item.getLikeCount();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsAnonymous) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isAnonymous ? View.GONE : View.VISIBLE
                itemIsAnonymousViewGONEViewVISIBLE = (itemIsAnonymous) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // A null media list counts as size 0, which hides the content image.
                if (itemMedias != null) {
                    // read item.medias.size()
                    itemMediasSize = itemMedias.size();
                }


                // read item.medias.size() > 0
                itemMediasSizeInt0 = itemMediasSize > 0;
            // For a non-empty list, 0x40 is set so the block below reads the first entry. For an
            // empty list, medias[0] is never read.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemMediasSizeInt0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.medias.size() > 0 ? View.VISIBLE : View.GONE
                itemMediasSizeInt0ViewVISIBLEViewGONE = (itemMediasSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The binding library's getFromList gives null rather than throwing for a missing index.
        if ((dirtyFlags & 0x40L) != 0) {

                if (itemMedias != null) {
                    // read item.medias[0]
                    itemMedias0 = getFromList(itemMedias, 0);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read item.medias.size() > 0 ? item.medias[0] : ""
                mediaUrl = (itemMediasSizeInt0) ? (itemMedias0) : ("");
        }
        // Listeners are set only on a full refresh: the constructor's pass or a later
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgContent.setOnClickListener(mCallback24);
            this.imgProfile.setOnClickListener(mCallback23);
            this.txtGood.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgContent.setVisibility(itemMediasSizeInt0ViewVISIBLEViewGONE);
            com.obtefen.apen.helper.binds.NormalBindKt.bindCommentImageUrl(this.imgContent, mediaUrl);
            // The avatar binding receives gender and the anonymous flag as well as the URL.
            com.obtefen.apen.helper.binds.NormalBindKt.bindUrl(this.imgProfile, itemAvatar, true, itemGender, itemIsAnonymous);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
            // isShowBadge returns an int that goes straight to setVisibility, so it must be
            // View.VISIBLE, INVISIBLE or GONE. With a null item it is 0, which is View.VISIBLE.
            this.mboundView4.setVisibility(itemIsShowBadge);
            this.mboundView4.setImageResource(itemBadgeResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDepartment, itemDepartment);
            this.txtDepartment.setVisibility(itemIsAnonymousViewGONEViewVISIBLE);
            com.obtefen.apen.helper.binds.NormalBindKt.bindCommentSuperlikeStatus(this.txtGood, itemIsUpvote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodNum, itemLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, itemTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources behave the same way: they pass the tapped view and the current item to
        // the presenter, which tells avatar, image and like taps apart by the view. With no
        // presenter a tap is dropped, and the item passed may be null.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.obtefen.apen.view.comment.viewmodel.CommentItemViewModel item = mItem;
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.obtefen.apen.view.comment.viewmodel.CommentItemViewModel item = mItem;
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.obtefen.apen.view.comment.viewmodel.CommentItemViewModel item = mItem;
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
}
