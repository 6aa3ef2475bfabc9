/*
 * Binds the edit profile info layout, where the presenter is the only variable and goes to the
 * toolbar include alone. A setter marks bit 0x1 and requests a rebind. executeBindings clears the
 * bits, then runs the toolbar's and the progress bar's own bindings in turn. Both includes are
 * invalidated, checked for pending work and handed the lifecycle owner together with this binding.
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

/**
 * Hands the presenter to the toolbar, whose right text is the screen's done button.
 */
public class ActivityEditProfileInfoBindingImpl extends ActivityEditProfileInfoBinding {

    /**
     * Row 0 lists the includes: toolbar in slot 2 and progressbar in slot 3, each with its layout
     * id in the same position.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 is the view found by id; 2 and 3 are the toolbar and progressbar
        // includes, direct children of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar", "progressbar"},
            new int[] {2, 3},
            new int[] {R.layout.toolbar, R.layout.progressbar});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, taking slot 1.
        sViewsWithIds.put(R.id.recyclerview, 1);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityEditProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: progressbar
        // comes first but is read from bindings[3].
        super(bindingComponent, root, 0
            , (ProgressbarBinding) bindings[3]
            , (RecyclerView) bindings[1]
            , (ToolbarBinding) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
        // Starts a full pass; -1 is replaced by 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so a full pass also rebinds the toolbar's presenter.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // The progress bar include is reset too, though this binding sets no variable on it.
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
        // Checked after the toolbar; pending work in either include makes the whole binding
        // pending.
        if (progressbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The presenter is the only id handled; any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes share this screen's lifecycle owner.
        progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are watched, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so one set during the bind below stays
            // pending.
            mDirtyFlags = 0;
        }
        Presenter presenter = mPresenter;
        // 0x3 covers presenter and invalidate-all; e.g. after setPresenter alone, 0x1 & 0x3 = 0x1,
        // so the toolbar gets the new presenter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setPresenter(presenter);
        }
        executeBindingsOn(toolbar);
        // The progress bar include gets no variable from here, but its own pending changes still
        // run each pass, after the toolbar's.
        executeBindingsOn(progressbar);
    }
}
