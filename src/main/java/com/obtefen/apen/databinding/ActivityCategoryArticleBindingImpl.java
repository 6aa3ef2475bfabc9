/*
 * Concrete binding for the category-article layout that keeps its refresh spinner, empty-state
 * layout, recycler view and toolbar in step with the view model and presenter. It observes three
 * local fields, the toolbar binding and the view model's empty and loading ObservableBooleans, and
 * each sets its own dirty bit when notified; setVm and setPresenter set theirs and request a
 * rebind. executeBindings takes and clears the mask under the lock. It then re-reads and
 * re-registers only the observables whose own bits or whose view model changed, pushes values to
 * the views behind bit-mask guards, and finally runs the two included bindings.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.helper.binds.NormalBindKt;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.category.viewmodel.CategoryArticleViewModel;

public class ActivityCategoryArticleBindingImpl extends ActivityCategoryArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are mapped: the root at 0, the refresh layout at 1 and the recycler view at
        // 2, with the toolbar include at slot 3 and the empty layout include at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "empty_layout"},
            new int[] {3, 4},
            new int[] {R.layout.toolbar, R.layout.empty_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EmptyLayoutBinding mboundView01;
    // runtime flags
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): vm.empty
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): vm.empty.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.empty.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    private long mDirtyFlags = -1L;
    
    public ActivityCategoryArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields: 0 is the toolbar, 1 is vm.empty and 2 is vm.loading,
        // matching the onFieldChange switch.
        super(bindingComponent, root, 3
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[3]
            );
        this.layoutRefresh.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The empty layout include is kept private and registered as a child, so invalidateAll,
        // hasPendingBindings and setLifecycleOwner can forward to it alongside the toolbar.
        this.mboundView01 = (EmptyLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Starts with a full bind: the mask of -1L is replaced by 0x20, which passes every guard
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CategoryArticleViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable CategoryArticleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVmEmpty((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmpty(ObservableBoolean VmEmpty, int fieldId) {
        // Only a BR._all notification marks vm.empty dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int vmEmptyGetViewVISIBLEViewGONE = 0;
        boolean vmLoadingGet = false;
        CategoryArticleViewModel vm = mVm;
        Presenter presenter = mPresenter;
        ObservableBoolean vmEmpty = null;
        ObservableBoolean vmLoading = null;
        boolean vmEmptyGet = false;

        // 0x3e is every bit except the toolbar's 0x1, so when only the toolbar changed, no
        // view-model value is re-read.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x2a covers vm.empty, vm and invalidate-all, so swapping the view model re-reads
            // empty from the new instance.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (vm != null) {
                        // read vm.empty
                        vmEmpty = vm.getEmpty();
                    }
                // Points local field 1 at the current vm.empty, so that later set() calls reach
                // onChangeVmEmpty.
                updateRegistration(1, vmEmpty);


                if ((vmEmpty) != null) {
                    // read vm.empty.get()
                    vmEmptyGet = vmEmpty.get();
                }
                // With no view model or no empty observable, vmEmptyGet stays false and the empty
                // layout is hidden with GONE; vm.empty true gives VISIBLE.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmEmptyGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.empty.get() ? View.VISIBLE : View.GONE
                    vmEmptyGetViewVISIBLEViewGONE = ((vmEmptyGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                // Does the same re-registration for loading on local field 2; a null view model
                // leaves vmLoadingGet false, which stops the refresh spinner.
                updateRegistration(2, vmLoading);


                if ((vmLoading) != null) {
                    // read vm.loading.get()
                    vmLoadingGet = vmLoading.get();
                }
            }
        }
        // 0x30 is presenter or invalidate-all: a new presenter rewires the refresh callback and
        // the toolbar, while a vm change alone does not.
        if ((dirtyFlags & 0x30L) != 0) {
            NormalBindKt.bindOnRefresh(this.layoutRefresh, presenter);
            this.toolbar.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.layoutRefresh.setRefreshing(vmLoadingGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView01.getRoot().setVisibility(vmEmptyGetViewVISIBLEViewGONE);
        }
        // 0x38 is vm, presenter or invalidate-all, so the load-more binding is redone when either
        // variable is replaced, but not when only empty or loading flips.
        if ((dirtyFlags & 0x38L) != 0) {
            NormalBindKt.bindLoadMore(this.recyclerview, vm, presenter);
        }
        // The included layouts run their own pending bindings after this binding has updated the
        // toolbar's presenter.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
}
