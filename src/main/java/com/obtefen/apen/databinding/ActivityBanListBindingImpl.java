/*
 * Binds the ban list layout through a dirty-bit cycle. setVm and setPresenter store their value,
 * OR in a bit and request a rebind. executeBindings then takes and clears the bits and runs only
 * the branches they select. Load-more on the list depends on both variables, while the toolbar
 * include receives just the presenter. Invalidation, pending checks, the lifecycle owner and
 * execution are all passed on to the toolbar.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.profile.viewmodel.BanListViewModel;

/**
 * Wires load-more on the ban list and hands the presenter to the toolbar.
 */
public class ActivityBanListBindingImpl extends ActivityBanListBinding {

    /**
     * Read only by mapBindings; the size 3 must agree with the 3 passed to mapBindings in the
     * public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 is the view found by id; 2 is the toolbar include, direct child of
        // the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Only the recycler view is looked up by id; it lands in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 1);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityBanListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor unpacks the slot array produced here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBanListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched; recyclerview comes
        // from bindings[1] and the toolbar binding from bindings[2].
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ToolbarBinding) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
        // The starting -1 has every bit set; invalidateAll narrows it to 0x4, which still runs
        // both branches on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than OR-ing is enough, because 0x4 alone passes both masks, 0x7
                // and 0x6.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings.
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
        // A matching id routes to the typed setter; any other id returns false and changes
        // nothing.
        if (BR.vm == variableId) {
            setVm((BanListViewModel) variable);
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
    public void setVm(@Nullable BanListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bits from several setters accumulate before one pass: setVm then setPresenter leaves
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 passes both masks in executeBindings, so a new presenter reaches both load-more
            // and the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar include observes under the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is watched, since the local field count is 0, so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together under the lock; a setter racing with this pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BanListViewModel vm = mVm;
        // Both are read once, so the two branches use the same values even if a setter runs
        // meanwhile.
        Presenter presenter = mPresenter;
        // 0x7 is vm | presenter | invalidate all: load-more uses both values.
        if ((dirtyFlags & 0x7L) != 0) {
            com.obtefen.apen.helper.binds.NormalBindKt.bindLoadMore(this.recyclerview, vm, presenter);
        }
        // 0x6 is presenter | invalidate all, so a vm-only change leaves the toolbar alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setPresenter(presenter);
        }
        // Executed on every pass, so pending toolbar changes are applied even when dirtyFlags
        // selected neither branch.
        executeBindingsOn(toolbar);
    }
}
