/*
 * Binds one post row: values from an ArticleItemViewModel go into the row's text views, image
 * buttons, tag layout and image slider, and ten clickable views report clicks to one
 * ItemClickPresenter. setItem and setPresenter store their variable, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock,
 * then rewrites only the groups of views the bits call for. Click listeners are attached only when
 * the full-invalidation bit 0x4 is set. They read the current presenter and item at click time, so
 * replacing either needs no new listener.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

/**
 * Implementing the callback Listener lets each OnClickListener built in the constructor pass its
 * click back to _internalCallbackOnClick, together with the integer id it was created with.
 */
public class ItemPostBindingImpl extends ItemPostBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // View ids that carry no binding expression are given fixed slots 20 through 28 of the
        // bindings array; slots 0 through 19 come from the layout's own binding tags. Each slot
        // number must match the cast in the private constructor. For example, R.id.layoutPoll goes
        // to slot 26, which is cast to a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 20);
        sViewsWithIds.put(R.id.guideline2, 21);
        sViewsWithIds.put(R.id.guideline3, 22);
        sViewsWithIds.put(R.id.layout_profile, 23);
        sViewsWithIds.put(R.id.layout_type, 24);
        sViewsWithIds.put(R.id.view_line, 25);
        sViewsWithIds.put(R.id.layoutPoll, 26);
        sViewsWithIds.put(R.id.tvPollInfo, 27);
        sViewsWithIds.put(R.id.view_line_separation, 28);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ItemPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 29 slots, one for each tagged
        // or id-mapped view; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order and types. A slot holding
        // a view of another type throws ClassCastException during inflation. The 0 is the local
        // field count, since no observable fields are tracked (see onFieldChange).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (com.obtefen.apen.helper.view.imageslider.PlutoView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.obtefen.apen.helper.view.ExpandableTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            );
        // Each view taken from slots 0 to 19 has the layout's binding tag removed now that a field
        // holds it.
        this.clickCollect.setTag(null);
        this.clickComment.setTag(null);
        this.clickThumb.setTag(null);
        this.ibtnCollect.setTag(null);
        this.ibtnComment.setTag(null);
        this.ibtnThumb.setTag(null);
        this.imgAction.setTag(null);
        this.imgProfile.setTag(null);
        this.layoutPostRoot.setTag(null);
        this.layoutTag.setTag(null);
        this.listImg.setTag(null);
        // mboundView4 is the one tagged view the parent does not expose, so this class keeps it in
        // a private field; executeBindings uses it for the badge image and its visibility.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtBehavior.setTag(null);
        this.txtBravo.setTag(null);
        this.txtContent.setTag(null);
        this.txtDepartment.setTag(null);
        this.txtName.setTag(null);
        this.txtThumb.setTag(null);
        this.txtTime.setTag(null);
        this.txtType.setTag(null);
        // Tagging the root lets a later bind on the same root view find this binding instead of
        // mapping the tree again.
        setRootTag(root);
        // listeners
        mCallback74 = new com.obtefen.apen.generated.callback.OnClickListener(this, 7);
        // Source ids by view: 1 imgProfile, 2 txtName, 3 txtType, 4 imgAction, 5 ibtnThumb, 6
        // ibtnComment, 7 ibtnCollect, 8 clickThumb, 9 clickComment, 10 clickCollect. These are the
        // views executeBindings wires them to, and the ids are the case labels in
        // _internalCallbackOnClick.
        mCallback70 = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        mCallback68 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.obtefen.apen.generated.callback.OnClickListener(this, 9);
        mCallback75 = new com.obtefen.apen.generated.callback.OnClickListener(this, 8);
        mCallback71 = new com.obtefen.apen.generated.callback.OnClickListener(this, 4);
        mCallback69 = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        mCallback77 = new com.obtefen.apen.generated.callback.OnClickListener(this, 10);
        mCallback72 = new com.obtefen.apen.generated.callback.OnClickListener(this, 5);
        mCallback73 = new com.obtefen.apen.generated.callback.OnClickListener(this, 6);
        // This must come after the listeners are created. It sets bit 0x4, and the first
        // executeBindings then attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 0x4, not ORed with it. executeBindings treats that bit as a
        // listener pass and, through the 0x5 mask, also as a full value pass. The field starts
        // with every bit set, so bindings already count as pending before this runs.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings through the base class; the views change later,
        // not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setPresenter, even though 0x2
            // alone rewrites no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatch is by BR id. A variable of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            // Unknown ids store nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel Item) {
        // Only the flag update is locked; executeBindings reads mItem once into a local for the
        // whole pass.
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps bits already pending, such as 0x4 from the constructor. So if setItem
            // runs before the first pass, that pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs anything observing this binding; requestRebind then
        // schedules the view update that bit 0x1 asks for.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // A new presenter rewrites no view. executeBindings has no branch for bit 0x2 alone, and
        // each click callback reads mPresenter when the click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields of its variables. A change inside the same item object
        // reaches the views only through setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setItem that arrives while the pass
        // runs therefore sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        java.lang.String itemCategoryText = null;
        int itemBravoCount = 0;
        int itemShowBadge = 0;
        boolean itemAnonymous = false;
        int itemMyLikeCount = 0;
        java.lang.String itemCategoryColor = null;
        int itemBadgeResource = 0;
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemGender = null;
        java.lang.String itemDepartmentText = null;
        java.lang.String itemContent = null;
        // Reading the field once means the whole pass uses one item, even if setItem runs on
        // another thread in the meantime.
        com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
        int itemAnonymousViewGONEViewVISIBLE = 0;
        java.lang.String itemBehavior = null;
        java.lang.String itemName = null;
        java.util.List<java.lang.String> itemArticleDepartmentsTag = null;
        java.lang.String itemMyLikeCountText = null;
        java.lang.String itemBravo = null;
        com.obtefen.apen.model.api.data.Article itemArticle = null;
        java.lang.String itemTime = null;
        boolean itemArticleIsFavited = false;
        int itemArticleIsUpvoted = 0;
        java.util.List<com.obtefen.apen.view.article.data.MediaEntity> itemMedias = null;
        boolean itemBravoCountInt0 = false;
        boolean itemMyLikeCountInt0 = false;
        int itemMediasSize = 0;
        boolean itemMediasSizeInt0 = false;
        int itemBravoCountInt0ViewVISIBLEViewGONE = 0;
        int itemMyLikeCountInt0ViewVISIBLEViewGONE = 0;
        int itemMediasSizeInt0ViewVISIBLEViewGONE = 0;
        int itemCategoryColorParseColor = 0;

        // 0x5 covers an item change (0x1) and a full invalidation (0x4). Color.parseColor in this
        // block requires getCategoryColor() to be a color string it accepts, such as "#RRGGBB";
        // a null item (and so a null color) keeps the default.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, every local keeps its default (null, 0 or false), so each view
                // still gets a defined value. For example, the media size becomes 0, which makes
                // listImg GONE.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.categoryText
                    itemCategoryText = item.getCategoryText();
                    // read item.bravoCount
                    itemBravoCount = item.getBravoCount();
                    // read item.showBadge
                    itemShowBadge = item.isShowBadge();
                    // read item.badgeResource
                    itemBadgeResource = item.getBadgeResource();
                    // read item.article
                    itemArticle = item.getArticle();
                    // read item.medias
                    itemMedias = item.getMedias();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.behavior
                    itemBehavior = item.getBehavior();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.myLikeCount
                    itemMyLikeCount = item.getMyLikeCount();
                    // read item.anonymous
                    itemAnonymous = item.isAnonymous();
                    // read item.categoryColor
                    itemCategoryColor = item.getCategoryColor();
                    // read item.gender
                    itemGender = item.getGender();
                    // read item.departmentText
                    itemDepartmentText = item.getDepartmentText();
                    // read item.name
                    itemName = item.getName();
                    // read item.myLikeCountText
                    itemMyLikeCountText = item.getMyLikeCountText();
                    // read item.bravo
                    itemBravo = item.getBravo();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemAnonymous) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read itemBravoCount > 0
                    itemBravoCountInt0 = (itemBravoCount > 0);
                    // read itemMyLikeCount > 0
                    itemMyLikeCountInt0 = (itemMyLikeCount > 0);
                // read itemAnonymous ? View.GONE : View.VISIBLE
                itemAnonymousViewGONEViewVISIBLE = ((itemAnonymous) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read android.graphics.Color.parseColor(itemCategoryColor)
                if (itemCategoryColor != null) itemCategoryColorParseColor = android.graphics.Color.parseColor(itemCategoryColor);

                    // Counts must be strictly positive. A bravoCount of 3 makes txtBravo VISIBLE;
                    // 0 or -1 makes it GONE. myLikeCount controls txtThumb the same way.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(itemBravoCountInt0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(itemMyLikeCountInt0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // A null article leaves favorited false, upvoted 0 and the department tags
                    // null for the bind helpers below.
                    if (itemArticle != null) {
                        // read item.article.isFavited
                        itemArticleIsFavited = itemArticle.isFavited();
                        // read item.article.departmentsTag
                        itemArticleDepartmentsTag = itemArticle.getDepartmentsTag();
                        // read item.article.isUpvoted
                        itemArticleIsUpvoted = itemArticle.isUpvoted();
                    }

                    // read itemMedias != null ? itemMedias.size() : 0
                    itemMediasSize = ((itemMedias) != null) ? (itemMedias.size()) : (0);
                    // read itemBravoCountInt0 ? View.VISIBLE : View.GONE
                    itemBravoCountInt0ViewVISIBLEViewGONE = ((itemBravoCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read itemMyLikeCountInt0 ? View.VISIBLE : View.GONE
                    itemMyLikeCountInt0ViewVISIBLEViewGONE = ((itemMyLikeCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read itemMediasSize > 0
                    itemMediasSizeInt0 = (itemMediasSize > 0);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(itemMediasSizeInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // read itemMediasSizeInt0 ? View.VISIBLE : View.GONE
                    itemMediasSizeInt0ViewVISIBLEViewGONE = ((itemMediasSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on a full invalidation. setItem alone (0x1) leaves them in
        // place, because they hold no item reference and look it up at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickCollect.setOnClickListener(mCallback77);
            this.clickComment.setOnClickListener(mCallback76);
            this.clickThumb.setOnClickListener(mCallback75);
            this.ibtnCollect.setOnClickListener(mCallback74);
            this.ibtnComment.setOnClickListener(mCallback73);
            this.ibtnThumb.setOnClickListener(mCallback72);
            this.imgAction.setOnClickListener(mCallback71);
            this.imgProfile.setOnClickListener(mCallback68);
            this.txtName.setOnClickListener(mCallback69);
            this.txtType.setOnClickListener(mCallback70);
        }
        // This block runs on an item change or a full invalidation. It writes every item-driven
        // view each time, including views whose value did not change.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item or article, these helpers receive the defaults: false for the
            // collect status and 0 for the upvote status.
            com.obtefen.apen.helper.binds.NormalBindKt.bindCollectStatus(this.ibtnCollect, itemArticleIsFavited);
            com.obtefen.apen.helper.binds.NormalBindKt.bindSuperlikeStatus(this.ibtnThumb, itemArticleIsUpvoted);
            // The anonymous flag goes to the avatar helper as well as deciding txtDepartment's
            // visibility below.
            com.obtefen.apen.helper.binds.NormalBindKt.bindUrl(this.imgProfile, itemAvatar, true, itemGender, itemAnonymous);
            com.obtefen.apen.helper.binds.NormalBindKt.bindDepartmentTags(this.layoutTag, itemArticleDepartmentsTag);
            // Visibility is set before bindPlutoView fills the slider. With two medias the slider
            // is VISIBLE; with a null or empty list it is GONE but still receives that list.
            this.listImg.setVisibility(itemMediasSizeInt0ViewVISIBLEViewGONE);
            com.obtefen.apen.helper.binds.NormalBindKt.bindPlutoView(this.listImg, itemMedias);
            // isShowBadge returns an int that is used directly as a visibility constant, so a null
            // item gives 0, which is View.VISIBLE.
            this.mboundView4.setVisibility(itemShowBadge);
            this.mboundView4.setImageResource(itemBadgeResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBehavior, itemBehavior);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBravo, itemBravo);
            this.txtBravo.setVisibility(itemBravoCountInt0ViewVISIBLEViewGONE);
            // The text is set directly, and the same string is then passed to
            // bindPostContentExpand, so that helper runs on a view that already holds the text.
            this.txtContent.setText(itemContent);
            com.obtefen.apen.helper.binds.NormalBindKt.bindPostContentExpand(this.txtContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDepartment, itemDepartmentText);
            // Anonymous posts hide the department text; non-anonymous posts and a null item show
            // it.
            this.txtDepartment.setVisibility(itemAnonymousViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtThumb, itemMyLikeCountText);
            this.txtThumb.setVisibility(itemMyLikeCountInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtType, itemCategoryText);
            // A null item or color gives 0, which as an ARGB color is fully transparent.
            this.txtType.setTextColor(itemCategoryColorParseColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing. When the presenter is non-null, it calls onItemClick
        // with the clicked view and the current item, so the presenter tells the ten sources apart
        // by the view, not by the id. A null presenter makes the click do nothing, a null item is
        // passed on as null, and an id without a case is ignored.
        switch(sourceId) {
            // Source id 7 comes from ibtnCollect.
            case 7: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The presenter was copied into a local, so a setPresenter(null) on another thread
                // after this check cannot turn the call below into a null dereference.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source id 3 comes from txtType.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source id 1 comes from imgProfile.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source id 9 comes from clickComment.
            case 9: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source id 8 comes from clickThumb.
            case 8: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source id 4 comes from imgAction.
            case 4: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source id 2 comes from txtName.
            case 2: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source id 10 comes from clickCollect.
            case 10: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source id 5 comes from ibtnThumb.
            case 5: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source id 6 comes from ibtnComment.
            case 6: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel item = mItem;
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
        0x1L: item
        0x2L: presenter
        0x4L: all
        0x8L / 0x10L: item.anonymous
        0x20L / 0x40L: itemMediasSize > 0
        0x80L / 0x100L: item.bravoCount > 0
        0x200L / 0x400L: item.myLikeCount > 0
    flag mapping end*/
}
