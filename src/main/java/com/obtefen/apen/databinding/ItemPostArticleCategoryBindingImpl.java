/*
 * Concrete binding for one category toggle: it shows a PostArticleItemViewModel's value, checked
 * state and colour on the ToggleButton and forwards clicks on it to an ItemClickPresenter. Here
 * the dirty bits are 0x1 presenter, 0x2 item and 0x4 everything, the reverse of the notification
 * row's first two bits, so masks cannot be copied between the two classes. executeBindings takes
 * and clears the bits under the instance lock, rebinds the toggle when 0x2 or 0x4 is set, and
 * attaches the single click listener only on 0x4.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.generated.callback.OnClickListener;

public class ItemPostArticleCategoryBindingImpl extends ItemPostArticleCategoryBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root FrameLayout from binding slot 0; kept only so its tag can be cleared, not exposed to
     * callers.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;

    public ItemPostArticleCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Of the two mapped views, slot 0 is the root and slot 1 the toggle.
     */
    private ItemPostArticleCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tgCategory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        // Sets flag 0x4 after the callback exists, so the first pass both binds the toggle and
        // attaches mCallback33.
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
        if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.obtefen.apen.view.article.viewmodel.PostArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so a new presenter changes no
            // view and is just read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtefen.apen.view.article.viewmodel.PostArticleItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass re-reads value, key, colour and
            // selection.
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
            mDirtyFlags = 0;
        }
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemValue = null;
        com.obtefen.apen.view.article.viewmodel.PostArticleItemViewModel item = mItem;
        boolean itemSelected = false;
        java.lang.String itemKey = null;
        int itemCategoryColor = 0;

        // Example: after setItem dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so the toggle is rebound;
        // setPresenter alone gives 0x1 & 0x6 = 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves value and key null, selected false and colour 0, so the
                // toggle ends up unchecked, unlabelled and with text colour 0, which is fully
                // transparent.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.key
                    itemKey = item.getKey();
                    // read item.categoryColor
                    itemCategoryColor = item.getCategoryColor();
                    // read item.selected
                    itemSelected = item.getSelected();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The same value goes to text, textOn and textOff, so the label stays the same whether
            // the toggle is checked or not; bindPostArticleCategories gets the key only after
            // colour and checked state are set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tgCategory, itemValue);
            this.tgCategory.setTextOn(itemValue);
            this.tgCategory.setTextOff(itemValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tgCategory, itemSelected);
            this.tgCategory.setTextColor(itemCategoryColor);
            com.obtefen.apen.helper.binds.NormalBindKt.bindPostArticleCategories(this.tgCategory, itemKey);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.tgCategory.setOnClickListener(mCallback33);
        }
    }
    /**
     * The toggle flips its own checked state when clicked; nothing here writes that back to
     * item.selected, so the model changes only if the presenter does it and the item is bound
     * again. A null presenter makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.obtefen.apen.view.article.viewmodel.PostArticleItemViewModel item = mItem;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
