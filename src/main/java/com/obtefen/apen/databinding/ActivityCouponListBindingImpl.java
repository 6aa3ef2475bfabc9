/*
 * Concrete binding for the coupon list. It watches the view model's loading flag and the toolbar,
 * and records their changes and variable changes as bits in mDirtyFlags. executeBindings takes and
 * clears those bits, sets the SwipeRefreshLayout's refreshing state, passes the presenter and view
 * model to the NormalBindKt refresh and load-more helpers, then executes the toolbar binding.
 * Setters only mark bits and request a rebind.
 */
package com.obtefen.apen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.helper.binds.NormalBindKt;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.coupon.viewmodel.CouponViewModel;

public class ActivityCouponListBindingImpl extends ActivityCouponListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bit map: 1 toolbar, 2 loading flag, 4 vm, 8 presenter, 16 full rebind. Guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView1;

    static {
        // 4 slots. The toolbar include sits inside the LinearLayout in slot 1 and lands in slot 3.
        // No view is bound by id alone, so sViewsWithIds is null.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = null;
    }

    public ActivityCouponListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched observables: slot 0 the toolbar, slot 1 the loading flag. The
        // SwipeRefreshLayout is the root, slot 0 of the bindings array.
        super(bindingComponent,
                root,
                2,
                (SwipeRefreshLayout) bindings[0],
                (RecyclerView) bindings[2],
                (ToolbarBinding) bindings[3]);
        this.layoutRefresh.setTag(null);
        this.list.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 replaces any pending bits. Every mask in executeBindings (0x1e, 0x16, 0x18, 0x1c)
            // contains it, so the next pass runs all branches.
            mDirtyFlags = 16L;
        }

        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (toolbar.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CouponViewModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVm(CouponViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 4 is part of 0x16 and 0x1c, so a new view model re-reads the loading flag and
            // rebinds load-more.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setPresenter(Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // 8 is part of 0x18 and 0x1c, so a new presenter rebinds the refresh handler and
            // load-more.
            mDirtyFlags |= 8L;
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
        // Slot 0 is the toolbar, slot 1 the view model's loading flag. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        return true;
    }

    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CouponViewModel vm = mVm;
        Presenter presenter = mPresenter;
        boolean vmLoadingGet = false;
        ObservableBoolean vmLoading = null;

        // 0x1e covers full, presenter, vm and loading. The inner 0x16 leaves out the presenter,
        // since the loading value does not depend on it.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    vmLoading = vm.getLoading();
                }
                // Moves watch slot 1 to the current loading observable, or to null. This keeps a
                // replaced view model from marking this binding dirty.
                updateRegistration(1, vmLoading);
                if (vmLoading != null) {
                    vmLoadingGet = vmLoading.get();
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            NormalBindKt.bindOnRefresh(this.layoutRefresh, mPresenter);
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // With no view model or observable, vmLoadingGet stays false and the refresh indicator
            // is turned off.
            this.layoutRefresh.setRefreshing(vmLoadingGet);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // Gets both the view model and the presenter, which is why 0x1c includes both of their
            // bits.
            NormalBindKt.bindLoadMore(this.list, vm, presenter);
        }

        // The toolbar child binding runs after this binding's own views.
        executeBindingsOn(toolbar);
    }
}
