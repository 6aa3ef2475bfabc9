/*
 * Concrete binding for the block-list layout that tracks what needs rebinding in a bit mask and
 * applies it in executeBindings. Setting the view model or presenter sets a dirty bit and requests
 * a rebind, and change notifications from the two included bindings set their own bits.
 * invalidateAll resets the mask to the invalidate-all bit and also invalidates both children.
 * executeBindings takes and clears the mask under the object lock, calls bindLoadMore on the
 * recycler view and passes the presenter to the toolbar only when the matching bits are set, then
 * runs the pending bindings of both included layouts.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.helper.binds.NormalBindKt;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.setting.viewmodel.BlockListViewModel;

public class ActivityBlockListBindingImpl extends ActivityBlockListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are mapped in total: the root at index 0 includes the toolbar at slot 2 and
        // the progress bar at slot 3, which leaves slot 1 for the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "progressbar"},
            new int[] {2, 3},
            new int[] {R.layout.toolbar, R.layout.progressbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // runtime flags
    /* flag mapping
        flag 0 (0x1L): progressbar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;
    
    public ActivityBlockListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBlockListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observed includes: field 0 is the progress bar
        // and field 1 is the toolbar, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (ProgressbarBinding) bindings[3]
            , (RecyclerView) bindings[1]
            , (ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Forces a full first bind: the mask starts as -1L (all bits set), and invalidateAll
        // replaces it with just 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        progressbar.invalidateAll();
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
        if (progressbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((BlockListViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable BlockListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressbar((ProgressbarBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressbar(ProgressbarBinding ProgressbarBinding, int fieldId) {
        // Only a whole-object notification (BR._all) marks the progress bar dirty; any other field
        // id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockListViewModel vm = mVm;
        Presenter presenter = mPresenter;
        // 0x1c means vm, presenter or invalidate-all. setVm alone gives 0x4, which passes this
        // check but not the 0x18 check below, so the toolbar keeps its presenter.
        if ((dirtyFlags & 0x1cL) != 0) {
            NormalBindKt.bindLoadMore(this.recyclerview, vm, presenter);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setPresenter(presenter);
        }
        // The included layouts are bound last, after this binding has pushed the presenter into
        // the toolbar.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressbar);
    }
}
