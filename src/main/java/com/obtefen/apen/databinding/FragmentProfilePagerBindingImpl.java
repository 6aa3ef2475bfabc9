/*
 * Binds the profile pager layout to a ProfilePagerViewModel and a Presenter, and owns an included
 * empty_layout binding as a child. The vm's observable empty flag switches the child's root
 * between VISIBLE and GONE. A change of vm or presenter hands both of them to bindLoadMore on the
 * RecyclerView. Invalidation, the pending check, the lifecycle owner and each binding pass are all
 * forwarded to the child, so the two stay in step.
 */
package com.obtefen.apen.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;

@SuppressLint("RestrictedApi")
public class FragmentProfilePagerBindingImpl extends FragmentProfilePagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included empty_layout sits under root slot 0 and takes slot 2 of the 3-slot array.
        // No view needs an extra id mapping, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {2},
            new int[] {com.obtefen.apen.R.layout.empty_layout});
        sViewsWithIds = null;
    }
    // views
    @SuppressLint("RestrictedApi")
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @SuppressLint("RestrictedApi")
    @Nullable
    private final com.obtefen.apen.databinding.EmptyLayoutBinding mboundView01;

    public FragmentProfilePagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentProfilePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for vm.empty.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.obtefen.apen.databinding.EmptyLayoutBinding) bindings[2];
        // Links the child to this binding; executeBindings still runs it explicitly at the end of
        // each pass.
        setContainedBinding(this.mboundView01);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-bind bit, and the child is invalidated too because its views
                // are part of this layout.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x2 is in both the 0xb mask for the empty flag and the 0xe mask for
            // bindLoadMore, so a new vm refreshes both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit 0x4 is only in 0xe, so a new presenter re-runs bindLoadMore but
            // leaves visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that any LiveData in its own expressions is observed
        // for the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change to the ObservableBoolean marks bit 0x1, which is in 0xb but not 0xe, so
                // toggling empty updates only visibility.
                return onChangeVmEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEmpty(androidx.databinding.ObservableBoolean VmEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Copying and clearing under the lock keeps changes that arrive during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel vm = mVm;
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        boolean vmEmptyGet = false;
        int vmEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmEmpty = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is empty 0x1, vm 0x2 and full bind 0x8.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.empty
                        vmEmpty = vm.getEmpty();
                    }
                    // Observes the current ObservableBoolean in slot 0, replacing the one from any
                    // previous vm.
                    updateRegistration(0, vmEmpty);


                    // A null vm or null empty leaves vmEmptyGet false, so the empty layout is GONE.
                    if (vmEmpty != null) {
                        // read vm.empty.get()
                        vmEmptyGet = vmEmpty.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmEmptyGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.empty ? View.VISIBLE : View.GONE
                    vmEmptyViewVISIBLEViewGONE = ((vmEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs on a vm, presenter or full-bind change, and bindLoadMore may receive a null vm or
        // presenter.
        if ((dirtyFlags & 0xeL) != 0) {

            com.obtefen.apen.helper.binds.NormalBindKt.bindLoadMore(this.recyclerview, vm, presenter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // For example, empty.get() true gives VISIBLE and shows the empty layout, while false
            // gives GONE.
            this.mboundView01.getRoot().setVisibility(vmEmptyViewVISIBLEViewGONE);
        }
        // The child binding runs on every pass, even when no parent bit was set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.empty
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.empty ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
