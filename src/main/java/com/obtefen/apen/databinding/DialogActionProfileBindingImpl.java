/*
 * Concrete binding for dialog_action_profile: the constructor maps the root LinearLayout and three
 * TextViews, creates click callbacks with source ids 1 to 3 and schedules a first rebind.
 * executeBindings attaches the callbacks only when the invalidateAll bit 0x2 is set. setPresenter
 * sets only 0x1, so it never rewires them. Clicks still reach the current presenter, because
 * _internalCallbackOnClick reads mPresenter when the click happens.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;

public class DialogActionProfileBindingImpl extends DialogActionProfileBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No lookup by id is needed. All four views are found through their binding tags, with the
        // root at index 0 and the TextViews at 1 to 3, which is why mapBindings gets a size of 4.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Source ids: mCallback18 is 1 for txtAccuse, mCallback19 is 2 for txtBan and mCallback20 is 3
     * for txtCancel. These match the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    private long mDirtyFlags = -1L;
    public DialogActionProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogActionProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAccuse.setTag(null);
        this.txtBan.setTag(null);
        this.txtCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only one executeBindings checks before
                // attaching listeners.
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
        // Any id other than BR.presenter is refused with false.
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
        this.mPresenter = Presenter;
        synchronized(this) {
            // Setting 0x1 makes hasPendingBindings report true until the scheduled pass clears the
            // mask.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // The mask is read and reset together under the lock. A bit set by a concurrent setter
            // therefore lands in the new mask for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        // Example: construction leaves 0x2, so the three listeners are attached on the first pass.
        // A mask of only 0x1, left by setPresenter, skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.txtAccuse.setOnClickListener(mCallback18);
            this.txtBan.setOnClickListener(mCallback19);
            this.txtCancel.setOnClickListener(mCallback20);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;



        // All three ids forward the clicked view to presenter.onClick when a presenter is set, and
        // drop the click otherwise. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
