/*
 * Binds activity_setting. The constructor maps 9 slots, gives the toolbar binding and version text
 * to the parent, keeps six row views privately and builds one click callback before marking
 * everything dirty. setPresenter sets a dirty bit and schedules a rebind. executeBindings hands
 * the presenter to the toolbar, attaches the shared listener to the six rows on a full pass, then
 * runs the toolbar's pending bindings. Clicks arrive in _internalCallbackOnClick, which passes the
 * clicked view to whatever presenter is current at that moment.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.generated.callback.OnClickListener;
import com.obtefen.apen.view.base.Presenter;

/**
 * Forwards the six setting rows' clicks to the presenter and hands it to the toolbar.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 to 7 are the views found by id; 8 is the toolbar include, direct
        // child of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_version, 1);
        sViewsWithIds.put(R.id.txt_ban_list, 2);
        sViewsWithIds.put(R.id.txt_contact, 3);
        sViewsWithIds.put(R.id.txt_logout, 4);
        sViewsWithIds.put(R.id.txt_policy, 5);
        sViewsWithIds.put(R.id.txt_share, 6);
        sViewsWithIds.put(R.id.txt_block_list, 7);
    }
    @NonNull
    private final View txtBanList;
    @NonNull
    private final View txtBlockList;
    @NonNull
    private final View txtContact;
    @NonNull
    private final View txtLogout;
    @NonNull
    private final View txtPolicy;
    @NonNull
    private final View txtShare;
    /**
     * Built once in the constructor and reused on every full pass, so the rows never get a second
     * listener instance.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, seven views found by id and the toolbar include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the toolbar and slot 1 the version text, following the tables above; no
        // binding expression here writes to txtVersion.
        super(bindingComponent, root, 0
            , (ToolbarBinding) bindings[8]
            , (TextView) bindings[1]
            );
        // The six rows are used in this class only for listeners, so they stay as private View
        // fields.
        this.txtBanList = (View) bindings[2];
        this.txtBlockList = (View) bindings[7];
        this.txtContact = (View) bindings[3];
        this.txtLogout = (View) bindings[4];
        this.txtPolicy = (View) bindings[5];
        this.txtShare = (View) bindings[6];
        root.setTag(null);
        setRootTag(root);
        // One listener serves every clickable view: the presenter tells them apart by id.
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, because the first executeBindings pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too means one full pass here rebinds both.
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Presenter presenter = mPresenter;
        // Example: setPresenter leaves flags 0x1. 0x1 & 0x3 is nonzero, so the toolbar updates,
        // while 0x1 & 0x2 is zero, so the listeners below are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setPresenter(presenter);
        }
        // Listeners are attached on a full pass only; they read the presenter when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.txtBanList.setOnClickListener(mCallback1);
            this.txtBlockList.setOnClickListener(mCallback1);
            this.txtContact.setOnClickListener(mCallback1);
            this.txtLogout.setOnClickListener(mCallback1);
            this.txtPolicy.setOnClickListener(mCallback1);
            this.txtShare.setOnClickListener(mCallback1);
        }
        // Runs the toolbar's pending work after its presenter was set above, in the same pass.
        executeBindingsOn(toolbar);
    }

    /**
     * sourceId is not consulted, since mCallback1, built with id 1, is the only callback here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once, so the null check and the call see the same presenter. With none the click
        // is ignored.
        Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
