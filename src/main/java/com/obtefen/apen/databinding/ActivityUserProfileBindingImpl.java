/*
 * Connects the user-profile layout to a UserProfileViewModel and a Presenter. It copies the view
 * model's LiveData values into text and image views and sends four view clicks to the presenter.
 * Setters and LiveData change callbacks set bits in mDirtyFlags under the object lock and then
 * request a rebind. executeBindings later takes and clears those bits, re-reads only the LiveData
 * whose bits are set, re-registers their observers and writes the affected views. The included
 * toolbar binding is invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.obtefen.apen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.helper.binds.NormalBindKt;

/**
 * Implementing the Listener interface lets each click-listener object, built with a numeric source
 * id, call back into _internalCallbackOnClick.
 */
public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 28 slots of the bindings array; setIncludes says the view in slot 1 holds
        // the toolbar include, whose binding goes into slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {15},
            new int[] {R.layout.toolbar});
        // Maps view ids that have no binding expression to fixed slots 16 to 27, which the private
        // constructor then casts by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_appbar, 16);
        sViewsWithIds.put(R.id.guide_v_3, 17);
        sViewsWithIds.put(R.id.guide_v_5, 18);
        sViewsWithIds.put(R.id.txt_noti, 19);
        sViewsWithIds.put(R.id.layout_school, 20);
        sViewsWithIds.put(R.id.layout_level, 21);
        sViewsWithIds.put(R.id.layout_work, 22);
        sViewsWithIds.put(R.id.view_sepration, 23);
        sViewsWithIds.put(R.id.txt_good, 24);
        sViewsWithIds.put(R.id.txt_love, 25);
        sViewsWithIds.put(R.id.tab, 26);
        sViewsWithIds.put(R.id.viewpager, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * mboundView2, mboundView3 and mboundView4 receive the school, level and work strings in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Click callbacks: mCallback5 (id 1) goes on imgProfile, mCallback6 (id 2) on txtChat,
     * mCallback7 (id 3) on layoutGood and mCallback8 (id 4) on layoutLove; each id selects a case
     * in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated tree from root and fills a 28-slot array, using sIncludes for
     * the toolbar and sViewsWithIds for views with ids.
     */
    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 sets the number of observer slots, 0 to 5, that onFieldChange dispatches on. The
        // casts must follow the superclass constructor's parameter order, because the views are
        // passed by position.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (ImageView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[26]
            , (com.obtefen.apen.databinding.ToolbarBinding) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[24]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[25]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[19]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[27]
            );
        // Tags are cleared on every view that mapBindings found through its binding tag;
        // setRootTag then links the root view to this binding.
        this.imgProfile.setTag(null);
        this.layoutGood.setTag(null);
        this.layoutLove.setTag(null);
        this.layoutRefresh.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtChat.setTag(null);
        this.txtDepartment.setTag(null);
        this.txtGoodNum.setTag(null);
        this.txtIntro.setTag(null);
        this.txtLoveNum.setTag(null);
        this.txtName.setTag(null);
        this.viewImgProfileBg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.obtefen.apen.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings writes every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask that executeBindings tests (0x141, 0x142, 0x144,
                // 0x150, 0x160, 0x180). For example, 0x100 & 0x141 is nonzero, so every section
                // runs on a full invalidation.
                mDirtyFlags = 0x100L;
        }
        // The nested toolbar binding keeps its own dirty state, so it has to be invalidated
        // separately.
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
        // Bindings count as pending if either this binding's own bits or the toolbar's are set.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm and presenter ids are accepted; any other id leaves the state unchanged and
        // returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.obtefen.apen.view.profile.viewmodel.UserProfileViewModel) variable);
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
    public void setVm(@Nullable com.obtefen.apen.view.profile.viewmodel.UserProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of all five LiveData masks, so a new vm refreshes department, user,
            // level, work and school. It is not part of 0x180, so it leaves the toolbar's
            // presenter alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x180, so a new presenter reaches the toolbar. Click
            // handling reads mPresenter when the click happens, so it needs no rebind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the toolbar so that its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0, 1, 2, 4 and 5 are the LiveData registered in
        // executeBindings, and 3 is the toolbar. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDepartment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUser((androidx.lifecycle.MutableLiveData<com.obtefen.apen.model.api.data.User>) object, fieldId);
            case 2 :
                return onChangeVmLevel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeToolbar((com.obtefen.apen.databinding.ToolbarBinding) object, fieldId);
            case 4 :
                return onChangeVmWork((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSchool((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeVmDepartment(androidx.lifecycle.MutableLiveData<java.lang.String> VmDepartment, int fieldId) {
        // Returning true tells the base class that a rebind is needed; any other fieldId is
        // ignored and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<com.obtefen.apen.model.api.data.User> VmUser, int fieldId) {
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
    /**
     * Bit 0x8 is in none of the masks tested in executeBindings, so it writes no views here; the
     * toolbar rebinds through executeBindingsOn at the end of that method.
     */
    private boolean onChangeToolbar(com.obtefen.apen.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWork(androidx.lifecycle.MutableLiveData<java.lang.String> VmWork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSchool(androidx.lifecycle.MutableLiveData<java.lang.String> VmSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLevelLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLevel = null;
        java.lang.String vmWorkLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<com.obtefen.apen.model.api.data.User> vmUser = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDepartment = null;
        java.lang.String userBio = null;
        com.obtefen.apen.view.profile.viewmodel.UserProfileViewModel vm = mVm;
        int vmUserSuperlikes = 0;
        java.lang.String userUsername = null;
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        java.lang.String userGender = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWork = null;
        java.lang.String vmSchoolLiveDataValue = null;
        java.lang.String stringValueOfVmUserSuperlikes = null;
        int vmUserHealingScore = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSchool = null;
        com.obtefen.apen.model.api.data.User vmUserValue = null;
        java.lang.String vmDepartmentLiveDataValue = null;
        java.lang.String userPicture = null;
        java.lang.String stringValueOfVmUserHealingScore = null;

        // 0x177 is the union of the five LiveData masks. If only the presenter bit (0x80) or the
        // toolbar bit (0x8) is set, no LiveData is read: 0x80 & 0x177 is 0.
        if ((dirtyFlags & 0x177L) != 0) {


            // Mask 0x141 combines the department bit 0x1, the vm bit 0x40 and the full-rebind bit
            // 0x100.
            if ((dirtyFlags & 0x141L) != 0) {

                if (vm != null) {
                    // read vm.department
                    vmDepartment = vm.getDepartment();
                }
                // Moves observer slot 0 to whatever LiveData the current vm returns, so later
                // value changes call onFieldChange with slot 0.
                updateLiveDataRegistration(0, vmDepartment);


                if ((dirtyFlags & 0x141L) != 0) {
                    if (vmDepartment != null) {
                        // read vm.department.getValue()
                        vmDepartmentLiveDataValue = vmDepartment.getValue();
                    }
                }
            }
            // Runs for the vm.user bit 0x2, the vm bit or a full rebind; every user-derived value
            // below is computed in this block.
            if ((dirtyFlags & 0x142L) != 0) {

                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                updateLiveDataRegistration(1, vmUser);


                if ((dirtyFlags & 0x142L) != 0) {
                    if (vmUser != null) {
                        // read vm.user.getValue()
                        vmUserValue = vmUser.getValue();
                    }


                    // If the LiveData or its value is null, the strings stay null and both counts
                    // stay 0. Because of this the counters still show "0"; for example, superlikes
                    // 12 becomes "12".
                    if (vmUserValue != null) {
                        // read vm.user.getUsername()
                        userUsername = vmUserValue.getUsername();
                        // read vm.user.getPicture()
                        userPicture = vmUserValue.getPicture();
                        // read vm.user.getSuperlikes()
                        vmUserSuperlikes = vmUserValue.getSuperlikes();
                        // read vm.user.getGender()
                        userGender = vmUserValue.getGender();
                        // read vm.user.getBio()
                        userBio = vmUserValue.getBio();
                        // read vm.user.getHealingScore()
                        vmUserHealingScore = vmUserValue.getHealingScore();
                    }


                    // read (vm.user.getHealingScore()) + ("")
                    stringValueOfVmUserHealingScore = (vmUserHealingScore) + ("");
                    // read (vm.user.getSuperlikes()) + ("")
                    stringValueOfVmUserSuperlikes = (vmUserSuperlikes) + ("");
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                if (vm != null) {
                    // read vm.level
                    vmLevel = vm.getLevel();
                }
                // Slot 2 holds the level LiveData; slot 3 is skipped because it belongs to the
                // toolbar.
                updateLiveDataRegistration(2, vmLevel);


                if ((dirtyFlags & 0x144L) != 0) {
                    if (vmLevel != null) {
                        // read vm.level.getValue()
                        vmLevelLiveDataValue = vmLevel.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (vm != null) {
                    // read vm.work
                    vmWork = vm.getWork();
                }
                updateLiveDataRegistration(4, vmWork);


                if ((dirtyFlags & 0x150L) != 0) {
                    if (vmWork != null) {
                        // read vm.work.getValue()
                        vmWorkLiveDataValue = vmWork.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                if (vm != null) {
                    // read vm.school
                    vmSchool = vm.getSchool();
                }
                updateLiveDataRegistration(5, vmSchool);


                if ((dirtyFlags & 0x160L) != 0) {
                    if (vmSchool != null) {
                        // read vm.school.getValue()
                        vmSchoolLiveDataValue = vmSchool.getValue();
                    }
                }
            }
        }

        // Listeners are attached only when bit 0x100 is set, which in this class only
        // invalidateAll does. The callback objects are final, so one attachment lasts for the life
        // of the binding.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imgProfile.setOnClickListener(mCallback5);
            this.layoutGood.setOnClickListener(mCallback7);
            this.layoutLove.setOnClickListener(mCallback8);
            this.txtChat.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // The image and the background both come from the user value, so they refresh together
            // with the name, bio and counters whenever mask 0x142 matches.
            NormalBindKt.bindUrl(this.imgProfile, userPicture, true, userGender, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodNum, stringValueOfVmUserSuperlikes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIntro, userBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLoveNum, stringValueOfVmUserHealingScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, userUsername);
            // bindProfileBg receives the whole User, which is null when vm, its user LiveData or
            // that LiveData's value is null.
            com.obtefen.apen.helper.binds.NormalBindKt.bindProfileBg(this.viewImgProfileBg, vmUserValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSchoolLiveDataValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLevelLiveDataValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmWorkLiveDataValue);
        }
        // Runs when the presenter bit 0x80 or the full-rebind bit 0x100 is set.
        if ((dirtyFlags & 0x180L) != 0) {

            this.toolbar.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDepartment, vmDepartmentLiveDataValue);
        }
        // Runs the toolbar's own pending bindings after this binding's views are written, on every
        // pass.
        executeBindingsOn(toolbar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // All four source ids take the same path: the clicked view is handed to presenter.onClick,
        // or nothing happens when no presenter is set. The presenter has to tell the sources apart
        // by the view argument, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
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
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): vm.work
        flag 5 (0x20L): vm.school
        flag 6 (0x40L): vm
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
    flag mapping end*/
}
