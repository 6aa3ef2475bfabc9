/*
 * Binds activity_search. The constructor maps 19 slots from the root's tree, passes slots 1 to 18
 * to the parent's fields and sets the invalidate-all bit. setVm and setPresenter store their
 * value, set their own bit and schedule a rebind. executeBindings clears the flags under the lock
 * and, if any bit was set, hands the list, vm and presenter to the load-more helper. Neither
 * variable is observed for inner changes, so only a new setter call or invalidateAll reruns that
 * helper.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.search.viewmodel.SearchViewModel;

/**
 * Wires load-more on the result list. The screen sets the buttons' and toggles' listeners
 * itself.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 to 18 are the views found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_all, 1);
        sViewsWithIds.put(R.id.btn_not_all, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.edt_search, 4);
        sViewsWithIds.put(R.id.img_close, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.tg_child, 7);
        sViewsWithIds.put(R.id.tg_covid, 8);
        sViewsWithIds.put(R.id.tg_dating, 9);
        sViewsWithIds.put(R.id.tg_emotion, 10);
        sViewsWithIds.put(R.id.tg_gossip, 11);
        sViewsWithIds.put(R.id.tg_hire, 12);
        sViewsWithIds.put(R.id.tg_job, 13);
        sViewsWithIds.put(R.id.tg_medical, 14);
        sViewsWithIds.put(R.id.tg_money, 15);
        sViewsWithIds.put(R.id.tg_open, 16);
        sViewsWithIds.put(R.id.tg_play, 17);
        sViewsWithIds.put(R.id.tg_trading, 18);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root plus the eighteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is registered with updateRegistration. Each cast must
        // match the view class at that slot in sViewsWithIds; a layout change that swaps a view's
        // class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (EditText) bindings[4]
            , (View) bindings[5]
            , (RecyclerView) bindings[6]
            , (ToggleButton) bindings[7]
            , (ToggleButton) bindings[8]
            , (ToggleButton) bindings[9]
            , (ToggleButton) bindings[10]
            , (ToggleButton) bindings[11]
            , (ToggleButton) bindings[12]
            , (ToggleButton) bindings[13]
            , (ToggleButton) bindings[14]
            , (ToggleButton) bindings[15]
            , (ToggleButton) bindings[16]
            , (ToggleButton) bindings[17]
            , (ToggleButton) bindings[18]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending vm or presenter bits are replaced. 0x4 alone
                // still passes the 0x7 test in executeBindings, so the full block runs anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No includes, so only this binding's own flags decide.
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
        // Checks vm, then presenter; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((SearchViewModel) variable);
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
    public void setVm(@Nullable SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made mid-pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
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
            // Reading and zeroing together means a setter that runs after this block sets a fresh
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel vm = mVm;
        // Both values are read into locals once, so the helper gets one consistent pair even if a
        // setter runs during the pass.
        Presenter presenter = mPresenter;
        // 0x7 is vm | presenter | invalidate all: load-more uses both values.
        if ((dirtyFlags & 0x7L) != 0) {
            com.obtefen.apen.helper.binds.NormalBindKt.bindLoadMore(this.list, vm, presenter);
        }
    }
}
