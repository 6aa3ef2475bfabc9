/*
 * Concrete binding for dialog_bravo: the constructor maps four views and schedules a first rebind.
 * Each later call to setVm or setPresenter sets its own bit in mDirtyFlags and schedules another
 * rebind. executeBindings reads both variables and hands them, with the RecyclerView, to
 * NormalBindKt.bindLoadMore whenever any bit is dirty. That helper therefore sees every change of
 * either variable.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

public class DialogBravoBindingImpl extends DialogBravoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_title, 2);
        // imgTitle at index 2 and line at index 3 are found by id. The RecyclerView at 1 and the
        // root at 0 come from binding tags, which gives an array of size 4.
        sViewsWithIds.put(R.id.line, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public DialogBravoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBravoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the RecyclerView have their tags cleared here because they were located by
        // tag. imgTitle and line were found by id.
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, one above the two variable bits.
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
        // vm and presenter are the accepted ids. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.obtefen.apen.view.profile.viewmodel.BravoListViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obtefen.apen.view.profile.viewmodel.BravoListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter Presenter) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.profile.viewmodel.BravoListViewModel vm = mVm;
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        // 0x7 covers 0x1 for vm, 0x2 for presenter and 0x4 for refresh. Example: setVm alone
        // leaves 0x1, and 0x1 & 0x7 is 1, so bindLoadMore runs again, also receiving the current
        // presenter.
        if ((dirtyFlags & 0x7L) != 0) {

            // Called with vm and presenter as read at this pass. Either may be null.
            com.obtefen.apen.helper.binds.NormalBindKt.bindLoadMore(this.recyclerview, vm, presenter);
        }
    }
}
