/*
 * Connects a toolbar layout to a Presenter so that clicks on three image views and two text views
 * reach presenter.onClick. The constructor takes eight views out of the layout and builds five
 * click wrappers with source ids 1 to 5. It then marks the binding dirty, so the first
 * executeBindings pass attaches those wrappers to the views. Each click comes back through
 * _internalCallbackOnClick, which reads mPresenter at click time. The mDirtyFlags bits are guarded
 * by synchronized(this): setPresenter sets 0x1 and invalidateAll sets 0x2, and only 0x2 attaches
 * listeners.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

/**
 * Implements the callback Listener so that the shared OnClickListener wrappers can hand each click
 * back here together with its source id.
 */
public class ToolbarBindingImpl extends ToolbarBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the toolbar (slot 6) and the title text (slot 7) are
        // located by id in the bindings array; the constructor also reads slots 0 to 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.apptoolbar, 6);
        sViewsWithIds.put(R.id.toolbar_txt_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * There is one wrapper per clickable view, and its source id picks the case in
     * _internalCallbackOnClick; for example, mCallback104 carries 5 and is attached to
     * toolbarTxtRight.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback104;
    @NonNull
    private final android.view.View.OnClickListener mCallback102;
    @NonNull
    private final android.view.View.OnClickListener mCallback103;
    @NonNull
    private final android.view.View.OnClickListener mCallback100;
    @NonNull
    private final android.view.View.OnClickListener mCallback101;

    /**
     * mapBindings fills an array of 8 slots, indices 0 to 7, which the private constructor casts
     * to the concrete view types the parent class expects.
     */
    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the mapped views; setRootTag then records this binding on root so
        // that it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.toolbarImgLeft.setTag(null);
        this.toolbarImgRight.setTag(null);
        this.toolbarImgRight2.setTag(null);
        this.toolbarTxtLeft.setTag(null);
        this.toolbarTxtRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.obtefen.apen.generated.callback.OnClickListener(this, 5);
        mCallback102 = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        mCallback103 = new com.obtefen.apen.generated.callback.OnClickListener(this, 4);
        mCallback100 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        // Called last, after every wrapper exists, so that the rebind it requests attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR: it replaces the all-ones initial value and any
                // pending 0x1 with just 0x2.
                mDirtyFlags = 0x2L;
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
        // Only BR.presenter is accepted, and a value of another type fails the cast; any other id
        // returns false and nothing is stored.
        if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter Presenter) {
        // Clicks read mPresenter directly, so the listeners already attached use the new presenter
        // at once without being reattached.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a rebind; when only bit 0x1 is pending, executeBindings runs but changes no
        // views.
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setPresenter or invalidateAll
            // during the view updates raises fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        // Runs only after invalidateAll; for example, flags of 0x1 from setPresenter alone skip
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarImgLeft.setOnClickListener(mCallback100);
            this.toolbarImgRight.setOnClickListener(mCallback102);
            this.toolbarImgRight2.setOnClickListener(mCallback103);
            this.toolbarTxtLeft.setOnClickListener(mCallback101);
            this.toolbarTxtRight.setOnClickListener(mCallback104);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        // Ids map to views as follows: 1 toolbarImgLeft, 2 toolbarTxtLeft, 3 toolbarImgRight, 4
        // toolbarImgRight2, 5 toolbarTxtRight. Every case does nothing while presenter is null,
        // and an unknown id falls through silently.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.onClick(callbackArg_0)
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.onClick(callbackArg_0)
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.onClick(callbackArg_0)
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.onClick(callbackArg_0)
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.onClick(callbackArg_0)
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): presenter
//   flag 1 (0x2L): null
// flag mapping end
