/*
 * Drives the notification screen from a view model and a presenter. The spinner follows
 * vm.loading, the list gets load-more through bindLoadMore, and the included toolbar receives the
 * presenter. The setters and the watched loading value set dirty bits, and executeBindings copies
 * and clears them, redoes only the dependent work, then runs the toolbar's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the toolbar, so the two
 * bindings act as one.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.noti.viewmodel.NotiListViewModel;

/**
 * Shows vm.loading as the refresh spinner, wires load-more on the list and hands the presenter
 * to the toolbar.
 */
public class FragmentNotiListBindingImpl extends FragmentNotiListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 to 2 are the views found by id; 3 is the toolbar include, direct
        // child of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentNotiListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two ids below, and the toolbar include at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field, vm.loading at local id 0. The cast at slot 3 takes the toolbar's
        // binding, not a view.
        super(bindingComponent, root, 1
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[3]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the toolbar as well means a full pass here also redoes all of its bindings.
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
        // Pending work in the toolbar counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((NotiListViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable NotiListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls in the spinner and load-more masks but not in 0xc, so a new view model
            // leaves the toolbar untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 falls in 0xe and 0xc, so load-more is rebound and the toolbar gets the
            // presenter, while the spinner is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        // An ObservableBoolean reports value changes with BR._all; other ids return false and mark
        // nothing.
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
            // Copying and clearing under the lock means a change during the pass sets its bit
            // again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotiListViewModel vm = mVm;
        Presenter presenter = mPresenter;
        ObservableBoolean vmLoading = null;
        boolean vmLoadingGet = false;
        // 0xb is vm.loading | vm | invalidate all. A null vm or loading stops the spinner.
        if ((dirtyFlags & 0xbL) != 0) {
            if (vm != null) {
                vmLoading = vm.getLoading();
            }
            // Moves the watch to the current loading object, or drops it when vm is null, so a
            // replaced view model no longer triggers passes.
            updateRegistration(0, vmLoading);
            if (vmLoading != null) {
                vmLoadingGet = vmLoading.get();
            }
            // Example: flags 0x1 from a loading change match only 0xb, so just the spinner is
            // refreshed.
            this.layoutRefresh.setRefreshing(vmLoadingGet);
        }
        // 0xe is vm | presenter | invalidate all; the screen sets its own refresh listener.
        if ((dirtyFlags & 0xeL) != 0) {
            com.obtefen.apen.helper.binds.NormalBindKt.bindLoadMore(this.recyclerview, vm, presenter);
        }
        // 0xc is presenter | invalidate all; only those two resend the presenter to the toolbar.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setPresenter(presenter);
        }
        // Applies the toolbar's pending bindings within this same pass.
        executeBindingsOn(toolbar);
    }
}
