/*
 * Concrete binding that finds five views by id and keeps them in private fields rather than
 * exposing them. The presenter arrives through setPresenter or setVariable and marks bit 0x1.
 * executeBindings acts only on the full-pass bit 0x2, when it attaches one shared listener to all
 * five views. A click then reaches whatever presenter is current through _internalCallbackOnClick.
 * Changing the presenter therefore needs no new pass to take effect.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.generated.callback.OnClickListener;
import com.obtefen.apen.view.base.Presenter;

/**
 * Forwards the share targets' and cancel clicks to the presenter.
 */
public class DialogShareBindingImpl extends DialogShareBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 to 5 are the views found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_cancel, 1);
        sViewsWithIds.put(R.id.txt_facebook, 2);
        sViewsWithIds.put(R.id.txt_line, 3);
        sViewsWithIds.put(R.id.txt_link, 4);
        sViewsWithIds.put(R.id.txt_messenger, 5);
    }
    @NonNull
    private final View txtCancel;
    @NonNull
    private final View txtFacebook;
    @NonNull
    private final View txtLine;
    @NonNull
    private final View txtLink;
    @NonNull
    private final View txtMessenger;
    @NonNull
    private final View.OnClickListener mCallback1;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public DialogShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five ids above, cast back in the constructor using the same
        // numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The views are typed as plain View because only a click listener is ever set on them.
        this.txtCancel = (View) bindings[1];
        this.txtFacebook = (View) bindings[2];
        this.txtLine = (View) bindings[3];
        this.txtLink = (View) bindings[4];
        this.txtMessenger = (View) bindings[5];
        root.setTag(null);
        setRootTag(root);
        // One listener serves every clickable view: the presenter tells them apart by id.
        mCallback1 = new OnClickListener(this, 1);
        // The initial invalidateAll sets 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, since 0x2 is the only bit
                // executeBindings tests.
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
        // Only the presenter id is accepted; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Setting 0x1 schedules a pass that attaches nothing, because the check below tests
            // only 0x2. The next click sees the new presenter anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever arrives.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so a set made during this pass marks
            // a bit for a later one.
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full pass only; they read the presenter when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.txtCancel.setOnClickListener(mCallback1);
            this.txtFacebook.setOnClickListener(mCallback1);
            this.txtLine.setOnClickListener(mCallback1);
            this.txtLink.setOnClickListener(mCallback1);
            this.txtMessenger.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once, so the null check and the call see the same presenter. With none the click
        // is ignored.
        Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
