/*
 * Keeps the feed's spinner in step with the view model's loading flag and passes the list, the
 * view model and the presenter to bindLoadMore. setVm, setPresenter and changes to the watched
 * loading value each set their own dirty bit. executeBindings then redoes only the work that
 * depends on the set bits. The loading value is watched at local field slot 0, so a change there
 * marks 0x1 and schedules another pass.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.home.viewmodel.HomePagerViewModel;

/**
 * Shows vm.loading as the refresh spinner and wires load-more on the feed.
 */
public class FragmentHomePagerBindingImpl extends FragmentHomePagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 to 2 are the views found by id.
        sIncludes = null;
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

    public FragmentHomePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 is the root plus the two ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched fields: vm.loading at local id 0.
        super(bindingComponent, root, 1
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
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
        // Only vm and presenter are accepted; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((HomePagerViewModel) variable);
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
    public void setVm(@Nullable HomePagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read loading from the new view model and call
            // bindLoadMore again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 touches only load-more: 0x4 & 0xb is 0, so the spinner is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that updateRegistration gives to vm.loading; no other slot is in
        // use.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        // An ObservableBoolean reports a value change with BR._all; any other id returns false and
        // marks nothing.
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
            mDirtyFlags = 0;
        }
        HomePagerViewModel vm = mVm;
        Presenter presenter = mPresenter;
        ObservableBoolean vmLoading = null;
        boolean vmLoadingGet = false;
        // 0xb is vm.loading | vm | invalidate all. A null vm or loading stops the spinner.
        if ((dirtyFlags & 0xbL) != 0) {
            if (vm != null) {
                vmLoading = vm.getLoading();
            }
            // Moves the watch to the current loading object, or drops it when vm is null, so
            // changes from an old view model stop reaching this binding.
            updateRegistration(0, vmLoading);
            if (vmLoading != null) {
                vmLoadingGet = vmLoading.get();
            }
            // Example: setting a vm whose loading is true gives flags 0x2; 0x2 & 0xb is nonzero,
            // so the spinner shows. When loading turns false, 0x1 is set and only this branch runs
            // again.
            this.layoutRefresh.setRefreshing(vmLoadingGet);
        }
        // 0xe is vm | presenter | invalidate all; the screen sets its own refresh listener.
        if ((dirtyFlags & 0xeL) != 0) {
            // vm and presenter are passed as they are, and either may be null.
            com.obtefen.apen.helper.binds.NormalBindKt.bindLoadMore(this.recyclerview, vm, presenter);
        }
    }
}
