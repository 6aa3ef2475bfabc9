/*
 * Binds the basic-info edit layout: the root ConstraintLayout, three id'd views and an included
 * toolbar binding, to which it forwards the presenter. Setters record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * decides whether the toolbar needs the presenter again. The toolbar is observed as local field 0,
 * and invalidation, pending checks and the lifecycle owner pass through to it.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

public class ActivityEditProfileBasicInfoBindingImpl extends ActivityEditProfileBasicInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five bindings-array slots: 0 is the root, 1 the toolbar include and 2 to 4 the
        // id'd views, matching the 5 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.edt_content, 3);
        sViewsWithIds.put(R.id.txt_length_limit, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditProfileBasicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBasicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the toolbar is field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (com.obtefen.apen.databinding.ToolbarBinding) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass pushes the still-null
        // presenter into the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone still passes the 0xc test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.obtefen.apen.view.profile.viewmodel.EditProfileBasicInfoViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.view.base.Presenter) variable);
        }
        else {
            // Unknown ids give false, telling the caller that this layout does not use the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obtefen.apen.view.profile.viewmodel.EditProfileBasicInfoViewModel Vm) {
        // Stores only, with no dirty bit or rebind request, so a new vm by itself does not trigger
        // executeBindings.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.obtefen.apen.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.obtefen.apen.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // BR._all: any property of the included toolbar changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 schedules a pass but fails the 0xc test, so only the toolbar's own
                    // bindings rerun; other field ids return false and change nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        // 0xc covers presenter (0x4) and full refresh (0x8): after setPresenter, 0x4 & 0xc = 0x4,
        // so the toolbar gets it; after a toolbar-only change, 0x1 & 0xc = 0, so it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setPresenter(presenter);
        }
        // Runs whatever the flags are, so pending toolbar bindings finish in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
