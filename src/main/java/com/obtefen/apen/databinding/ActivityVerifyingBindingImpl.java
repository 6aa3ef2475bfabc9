/*
 * Binds the verifying screen's layout to a VerifyingViewModel and a Presenter. The constructor
 * maps 35 view slots from the inflated layout and hands them to the parent binding. It then builds
 * seven click listeners and marks everything dirty. Setters and LiveData change callbacks OR bits
 * into mDirtyFlags and request a rebind: bits 0–4 for the five LiveData fields, 5 for vm, 6 for
 * presenter, 7 for a full refresh. executeBindings takes and clears those bits under the lock,
 * re-reads only the LiveData whose mask matches, re-registers observers and pushes values into the
 * text and image views. Clicks on the seven listened views all route through
 * _internalCallbackOnClick to the presenter.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

/**
 * Implements the generated listener interface so each of the seven OnClickListener instances can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityVerifyingBindingImpl extends ActivityVerifyingBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout declares no included bindings for mapBindings to resolve.
        sIncludes = null;
        // Views that have an id but no binding expression; each R.id is paired with the
        // bindings-array slot where mapBindings stores the found view, continuing after slots
        // 0–13, which hold the 14 views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 14);
        sViewsWithIds.put(R.id.guideline_right, 15);
        sViewsWithIds.put(R.id.txt_time, 16);
        sViewsWithIds.put(R.id.txt_verifying, 17);
        sViewsWithIds.put(R.id.txt_reject, 18);
        sViewsWithIds.put(R.id.img_profile_bg_top, 19);
        sViewsWithIds.put(R.id.view_profile_bg_bottom, 20);
        sViewsWithIds.put(R.id.view_img_profile_bg, 21);
        sViewsWithIds.put(R.id.txt_identity, 22);
        sViewsWithIds.put(R.id.view_school_left_bg, 23);
        sViewsWithIds.put(R.id.img_school, 24);
        sViewsWithIds.put(R.id.txt_school, 25);
        sViewsWithIds.put(R.id.view_work_left_bg, 26);
        sViewsWithIds.put(R.id.img_work, 27);
        sViewsWithIds.put(R.id.txt_work, 28);
        sViewsWithIds.put(R.id.view_department_left_bg, 29);
        sViewsWithIds.put(R.id.img_department, 30);
        sViewsWithIds.put(R.id.txt_department, 31);
        sViewsWithIds.put(R.id.view_level_left_bg, 32);
        sViewsWithIds.put(R.id.img_level, 33);
        sViewsWithIds.put(R.id.txt_level, 34);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ActivityVerifyingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count: 14 tagged views in slots 0–13 plus the 21 id-only views in slots
        // 14–34, so every index read in the private constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed as local field count matches the five observed LiveData fields, ids 0–4,
        // used by updateLiveDataRegistration and onFieldChange; the order of the casts below is
        // fixed by the parent constructor's parameter list, so slot numbers here must agree with
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            );
        // Clears the tags on the 14 tagged views once mapBindings has located them; setRootTag
        // then records this binding on the root view.
        this.imgProfile.setTag(null);
        this.layoutDepartment.setTag(null);
        this.layoutLevel.setTag(null);
        this.layoutProfile.setTag(null);
        this.layoutSchool.setTag(null);
        this.layoutWork.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDepartmentDesc.setTag(null);
        this.txtEdit.setTag(null);
        this.txtLevelDesc.setTag(null);
        this.txtName.setTag(null);
        this.txtPolicy.setTag(null);
        this.txtSchoolDesc.setTag(null);
        this.txtWorkDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        // Each listener carries a source id from 1 to 7, the value _internalCallbackOnClick
        // switches on; executeBindings attaches 1 to the profile layout, 2 to txtEdit, 3 school, 4
        // work, 5 department, 6 level and 7 txtPolicy.
        mCallback30 = new com.obtefen.apen.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.obtefen.apen.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.obtefen.apen.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.obtefen.apen.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees flag 0x80, which is part of every mask and
        // so reads all five LiveData and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x80 alone is enough because every mask in executeBindings
        // includes that bit, so earlier partial bits add nothing; it also replaces the all-ones
        // initial value of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare so the caller can tell the
        // value was ignored; a value of the wrong type for vm or presenter fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.obtefen.apen.view.verifying.viewmodel.VerifyingViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obtefen.apen.view.verifying.viewmodel.VerifyingViewModel Vm) {
        // Flag 0x20 is in every LiveData mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so a new vm re-reads
        // all five LiveData and moves the observers onto them; a null vm leaves every text and the
        // image bound to null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter Presenter) {
        // Flag 0x40 appears in no mask checked by executeBindings, so nothing is re-bound; the new
        // presenter takes effect because each click reads mPresenter at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings (0
        // department, 1 user, 2 level, 3 work, 4 school); any other id returns false, meaning no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDepartment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUser((androidx.lifecycle.MutableLiveData<com.obtefen.apen.model.api.data.User>) object, fieldId);
            case 2 :
                return onChangeVmLevel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmWork((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSchool((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDepartment(androidx.lifecycle.MutableLiveData<java.lang.String> VmDepartment, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; only then is the department bit set and
        // true returned so the base binding schedules a rebind. The four handlers below follow the
        // same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<com.obtefen.apen.model.api.data.User> VmUser, int fieldId) {
        // Bit 0x2 drives both the profile image and the name in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLevel(androidx.lifecycle.MutableLiveData<java.lang.String> VmLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWork(androidx.lifecycle.MutableLiveData<java.lang.String> VmWork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSchool(androidx.lifecycle.MutableLiveData<java.lang.String> VmSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values stay null when vm, a LiveData or its current value is null, and the matching view
        // is then given null.
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDepartment = null;
        java.lang.String vmDepartmentValue = null;
        com.obtefen.apen.view.verifying.viewmodel.VerifyingViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.obtefen.apen.model.api.data.User> vmUser = null;
        java.lang.String vmUserPicture = null;
        java.lang.String vmUserGender = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLevel = null;
        java.lang.String vmLevelValue = null;
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        com.obtefen.apen.model.api.data.User vmUserValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSchool = null;
        java.lang.String vmSchoolValue = null;
        java.lang.String vmUserUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWork = null;
        java.lang.String vmWorkValue = null;

        // 0xbf is every bit except presenter (0x40), so a presenter-only change skips all reading.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Example: a department change sets 0x1, so only this block (0xa1) and its setText
            // run; a new vm (0x20) or a full refresh (0x80) matches all five blocks.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.department
                        vmDepartment = vm.getDepartment();
                    }
                    // Called even when vmDepartment is null so an observer left on a previous vm's
                    // LiveData is removed; id 0 here must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, vmDepartment);


                    if (vmDepartment != null) {
                        // read vm.department.getValue()
                        vmDepartmentValue = vmDepartment.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.user
                        vmUser = vm.getUser();
                    }
                    updateLiveDataRegistration(1, vmUser);


                    if (vmUser != null) {
                        // read vm.user.getValue()
                        vmUserValue = vmUser.getValue();
                    }


                    // Picture, username and gender all come from one User snapshot; if the
                    // LiveData holds no user yet, all three stay null.
                    if (vmUserValue != null) {
                        // read vm.user.getValue().picture
                        vmUserPicture = vmUserValue.getPicture();
                        // read vm.user.getValue().username
                        vmUserUsername = vmUserValue.getUsername();
                        // read vm.user.getValue().gender
                        vmUserGender = vmUserValue.getGender();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.level
                        vmLevel = vm.getLevel();
                    }
                    updateLiveDataRegistration(2, vmLevel);


                    if (vmLevel != null) {
                        // read vm.level.getValue()
                        vmLevelValue = vmLevel.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.work
                        vmWork = vm.getWork();
                    }
                    updateLiveDataRegistration(3, vmWork);


                    if (vmWork != null) {
                        // read vm.work.getValue()
                        vmWorkValue = vmWork.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.school
                        vmSchool = vm.getSchool();
                    }
                    updateLiveDataRegistration(4, vmSchool);


                    if (vmSchool != null) {
                        // read vm.school.getValue()
                        vmSchoolValue = vmSchool.getValue();
                    }
            }
        }
        // Profile image and name share mask 0xa2 because both come from the same User value.
        if ((dirtyFlags & 0xa2L) != 0) {

            com.obtefen.apen.helper.binds.NormalBindKt.bindUrl(this.imgProfile, vmUserPicture, true, vmUserGender, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, vmUserUsername);
        }
        // Listeners are attached only on a full refresh (0x80), that is after construction or
        // invalidateAll; they need no rebinding when the presenter changes because each callback
        // looks it up itself.
        if ((dirtyFlags & 0x80L) != 0) {

            this.layoutDepartment.setOnClickListener(mCallback30);
            this.layoutLevel.setOnClickListener(mCallback31);
            this.layoutProfile.setOnClickListener(mCallback26);
            this.layoutSchool.setOnClickListener(mCallback28);
            this.layoutWork.setOnClickListener(mCallback29);
            this.txtEdit.setOnClickListener(mCallback27);
            this.txtPolicy.setOnClickListener(mCallback32);
        }
        // Each text setter reuses its read block's mask, so a view is written only in a pass that
        // re-read its value.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDepartmentDesc, vmDepartmentValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLevelDesc, vmLevelValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSchoolDesc, vmSchoolValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWorkDesc, vmWorkValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: read mPresenter once and pass the clicked view to
        // presenter.onClick, so the presenter must tell the seven views apart from that argument.
        // A click while no presenter is set does nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.department
        flag 1 (0x2L): vm.user
        flag 2 (0x4L): vm.level
        flag 3 (0x8L): vm.work
        flag 4 (0x10L): vm.school
        flag 5 (0x20L): vm
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
    flag mapping end*/
}
