/*
 * Binds the verifying edit-profile screen. The constructor maps 16 slots, including the toolbar
 * and progressbar include bindings, creates one click callback and marks everything dirty. Setting
 * vm or presenter, or a change reported by the vm's user field or loading flag, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings clears the flags under the lock and runs
 * only the blocks whose mask meets them: it re-registers and reads the two observables, pushes the
 * presenter into the toolbar, attaches listeners on a full pass, then runs both includes' pending
 * bindings.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.generated.callback.OnClickListener;
import com.obtefen.apen.model.api.data.User;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.verifying.viewmodel.VerifyingEditProfileViewModel;

/**
 * Shows the stored user's picture, name and profile background and the upload progress from
 * the vm, and forwards the gender and upload clicks to the presenter.
 */
public class ActivityVerifyingEditProfileBindingImpl extends ActivityVerifyingEditProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 to 13 are the views found by id; 14 and 15 are the toolbar and
        // progressbar includes, direct children of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"toolbar", "progressbar"},
            new int[] {14, 15},
            new int[] {R.layout.toolbar, R.layout.progressbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_identity, 1);
        sViewsWithIds.put(R.id.img_profile, 2);
        sViewsWithIds.put(R.id.img_upload_success, 3);
        sViewsWithIds.put(R.id.txt_desc, 4);
        sViewsWithIds.put(R.id.txt_female, 5);
        sViewsWithIds.put(R.id.txt_identity, 6);
        sViewsWithIds.put(R.id.txt_identity_desc, 7);
        sViewsWithIds.put(R.id.txt_length_limit, 8);
        sViewsWithIds.put(R.id.txt_male, 9);
        sViewsWithIds.put(R.id.txt_name, 10);
        sViewsWithIds.put(R.id.txt_noti, 11);
        sViewsWithIds.put(R.id.txt_upload_identity, 12);
        sViewsWithIds.put(R.id.view_profile_bg, 13);
    }
    /**
     * Shared by txtMale, txtFemale and txtUploadIdentity; created once in the constructor.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    /* flag mapping
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityVerifyingEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, thirteen views found by id and the two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyingEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1, which updateRegistration fills with
        // vm.user and vm.loading in executeBindings. Slot 15 (progressbar) is passed before slot
        // 14 (toolbar) because the arguments follow the parent constructor's order, not slot
        // order.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ProgressbarBinding) bindings[15]
            , (ToolbarBinding) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            );
        root.setTag(null);
        setRootTag(root);
        // One listener serves every clickable view: the presenter tells them apart by id.
        mCallback1 = new OnClickListener(this, 1);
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
            setVm((VerifyingEditProfileViewModel) variable);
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
    public void setVm(@Nullable VerifyingEditProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both the 0x15 and 0x16 masks, so the user and loading blocks rerun
            // and re-register on the new vm's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x18 toolbar block; the click listeners need no update
            // because they read mPresenter at click time.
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
        // localFieldId is the slot given to updateRegistration: 0 for vm.user, 1 for vm.loading.
        // Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((ObservableField<User>) object, fieldId);
            case 1 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(ObservableField<User> VmUser, int fieldId) {
        // Only BR._all, the id an ObservableField reports for a whole-value change, marks the user
        // dirty; a true return makes ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        // Same rule for the loading flag: ObservableBoolean.set reports BR._all, which sets bit
        // 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is copied to a local once, so a setter running mid-pass cannot change what
        // this pass binds.
        VerifyingEditProfileViewModel vm = mVm;
        Presenter presenter = mPresenter;
        ObservableField<User> vmUser = null;
        User vmUserGet = null;
        String vmUserGetPicture = null;
        String vmUserGetGender = null;
        String vmUserGetUsername = null;
        ObservableBoolean vmLoading = null;
        boolean vmLoadingGet = false;
        // 0x15 is vm.user | vm | invalidate all. With no user the picture, gender and name stay
        // null and are bound as such.
        if ((dirtyFlags & 0x15L) != 0) {
            if (vm != null) {
                vmUser = vm.getUser();
            }
            // Called even when vmUser is null; that drops the observer on any previous vm's user
            // field, so a replaced vm stops triggering rebinds.
            updateRegistration(0, vmUser);
            if (vmUser != null) {
                vmUserGet = vmUser.get();
            }
            if (vmUserGet != null) {
                vmUserGetPicture = vmUserGet.getPicture();
                vmUserGetGender = vmUserGet.getGender();
                vmUserGetUsername = vmUserGet.getUsername();
            }
            com.obtefen.apen.helper.binds.NormalBindKt.bindUrl(this.imgProfile, vmUserGetPicture, true, vmUserGetGender, false);
            TextViewBindingAdapter.setText(this.txtName, vmUserGetUsername);
            // bindProfileBg takes the whole user object, null included, rather than one of its
            // fields.
            com.obtefen.apen.helper.binds.NormalBindKt.bindProfileBg(this.viewProfileBg, vmUserGet);
        }
        // 0x16 is vm.loading | vm | invalidate all: the progress bar shows while the licence
        // photo uploads.
        if ((dirtyFlags & 0x16L) != 0) {
            if (vm != null) {
                vmLoading = vm.getLoading();
            }
            // Registering slot 1 here means a later loading change on the vm calls
            // onChangeVmLoading and sets 0x2. That reruns only this block, since 0x2 meets 0x16
            // but not 0x15.
            updateRegistration(1, vmLoading);
            if (vmLoading != null) {
                vmLoadingGet = vmLoading.get();
            }
            // With no vm or no loading field, vmLoadingGet keeps its default false, so the include
            // is hidden with GONE, which also frees its layout space.
            this.progressbar.getRoot().setVisibility(vmLoadingGet ? View.VISIBLE : View.GONE);
        }
        // 0x18 is presenter | invalidate all. For example, flags 0x2 from a loading change give
        // 0x2 & 0x18 = 0, so the toolbar keeps its presenter.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setPresenter(presenter);
        }
        // Listeners are attached on a full pass only; they read the presenter when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.txtMale.setOnClickListener(mCallback1);
            this.txtFemale.setOnClickListener(mCallback1);
            this.txtUploadIdentity.setOnClickListener(mCallback1);
        }
        // Includes run after this binding's own blocks, so the toolbar already holds the presenter
        // set above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressbar);
    }

    /**
     * sourceId is not consulted; mCallback1, id 1, is the only callback built here.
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
