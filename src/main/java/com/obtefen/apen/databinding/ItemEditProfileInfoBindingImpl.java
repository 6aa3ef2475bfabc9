/*
 * Implements the profile option row: it shows the item's value as the title, marks a selected item
 * with the imgSelected image and a highlight background, and forwards title taps with the current
 * item to the presenter. Bit 0x1 marks the item, 0x2 the presenter and 0x4 a full refresh.
 * executeBindings redraws on 0x1 or 0x4 and sets the title's click listener only on 0x4.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

public class ItemEditProfileInfoBindingImpl extends ItemEditProfileInfoBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEditProfileInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the title at 1 and the selection image at 2, all
        // found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEditProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imgSelected.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        // Schedules a first full pass so the listener is attached and the unselected look is
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, because both view blocks test masks that
                // contain it.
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
            setItem((com.obtefen.apen.view.profile.viewmodel.KeyValueItemViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            // An unknown id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obtefen.apen.view.profile.viewmodel.KeyValueItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view depends on 0x2; the tap handler reads mPresenter at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change notices are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a concurrent setter schedules a new pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.profile.viewmodel.KeyValueItemViewModel item = mItem;
        boolean itemIsSelected = false;
        java.lang.String itemValue = null;
        int colorBackground = 0;
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        int itemIsSelectedViewVISIBLEViewGONE = 0;

        // A null item reads as not selected with null text, so the row shows the plain background
        // and hides imgSelected.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.value
                    itemValue = item.getValue();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.isSelected ? R.color.row_selected : R.color.background
                colorBackground = (itemIsSelected) ? (getColorFromResource(mboundView0, R.color.row_selected)) : (getColorFromResource(mboundView0, R.color.background));
                // read item.isSelected ? View.VISIBLE : View.GONE
                itemIsSelectedViewVISIBLEViewGONE = (itemIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: isSelected true gives imgSelected VISIBLE and the row_selected color, resolved
        // through the root view's context, as a ColorDrawable background. false gives GONE and the
        // background color.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgSelected.setVisibility(itemIsSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only txtTitle receives a listener from this binding.
            this.txtTitle.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.obtefen.apen.view.profile.viewmodel.KeyValueItemViewModel item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // There is one listener, so sourceId is ignored. A tap with no presenter does nothing, and
        // the item passed may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
