/*
 * Binds the profile screen's views to a ProfileViewModel and a Presenter with Android data
 * binding. Setting vm or presenter, or a change in any of vm's five LiveData fields (department,
 * user, level, work, school), sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits and re-reads only the sources whose bits are set. It also moves
 * the LiveData observers to the current objects and writes the values into text views and image
 * helpers. Six click listeners share one dispatch method that forwards each click to the current
 * presenter, and bit 0x80 marks the full first pass, which is the only pass that attaches those
 * listeners.
 */
package com.obtefen.apen.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

@SuppressLint("RestrictedApi")
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that only need a reference, with no binding expression, to slots 16 to 29 of
        // the bindings array. Slots 0 to 15 are taken by the views that carry expressions. The 30
        // passed to mapBindings below is the array size these slots must fit in.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_appbar, 16);
        sViewsWithIds.put(R.id.guide_v_3, 17);
        sViewsWithIds.put(R.id.guide_v_5, 18);
        sViewsWithIds.put(R.id.layout_school, 19);
        sViewsWithIds.put(R.id.layout_level, 20);
        sViewsWithIds.put(R.id.layout_work, 21);
        sViewsWithIds.put(R.id.img_badge, 22);
        sViewsWithIds.put(R.id.layout_good, 23);
        sViewsWithIds.put(R.id.layout_love, 24);
        sViewsWithIds.put(R.id.view_sepration, 25);
        sViewsWithIds.put(R.id.tab, 26);
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.toolbar_txt_title, 28);
        sViewsWithIds.put(R.id.viewpager, 29);
    }
    // views
    @SuppressLint("RestrictedApi")
    @NonNull
    private final android.widget.TextView mboundView2;
    @SuppressLint("RestrictedApi")
    @NonNull
    private final android.widget.TextView mboundView3;
    @SuppressLint("RestrictedApi")
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 30-slot array, placing views with
        // expressions by their binding tag and the rest through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable slots, matching the LiveData ids 0 to 4 handled
        // in onFieldChange. Each cast must match the view type the layout puts in that slot, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[25]
            , (androidx.viewpager.widget.ViewPager) bindings[29]
            );
        // Clears the binding tags that inflation left on bound views; setRootTag then tags the
        // root so the binding can be looked up from that view.
        this.imgProfile.setTag(null);
        this.imgProfileEdit.setTag(null);
        this.layoutRefresh.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbarImgLeft.setTag(null);
        this.toolbarImgRight.setTag(null);
        this.txtDepartment.setTag(null);
        this.txtEdit.setTag(null);
        this.txtGoodNum.setTag(null);
        this.txtIntro.setTag(null);
        this.txtLoveNum.setTag(null);
        this.txtName.setTag(null);
        this.txtNoti.setTag(null);
        this.viewImgProfileBg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.obtefen.apen.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.obtefen.apen.generated.callback.OnClickListener(this, 4);
        mCallback49 = new com.obtefen.apen.generated.callback.OnClickListener(this, 5);
        mCallback45 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass for the whole layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x80 set. Every branch test in
                // executeBindings (0xbf, 0xa1 to 0xb0 and 0x80) includes that bit, so all views
                // are refreshed anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; this binding has no child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than vm and presenter, so a caller can tell this layout does
     * not declare that variable. A known id with an object of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.obtefen.apen.view.profile.viewmodel.ProfileViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.obtefen.apen.view.profile.viewmodel.ProfileViewModel Vm) {
        // Bit 0x20 is in each of the five LiveData branch masks (0xa1, 0xa2, 0xa4, 0xa8, 0xb0). A
        // new or null vm therefore re-reads every field and moves all five observers to the new
        // vm's LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x40 is in no branch mask of executeBindings, because mPresenter is read only
            // when a click happens. The rebind requested here changes no view, but a new presenter
            // takes effect on the next click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 department, 1 user, 2
        // level, 3 work, 4 school. Any other id returns false and no rebind is scheduled.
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
        // Only the whole-object id BR._all marks bit 0x1. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<com.obtefen.apen.model.api.data.User> VmUser, int fieldId) {
        // Bit 0x2 refreshes the picture, both counters, bio, name and background together, since
        // all six come from the one User value.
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
        // Taking a copy and zeroing mDirtyFlags under the lock means a setter that fires during
        // this pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDepartmentGetValue = null;
        com.obtefen.apen.view.profile.viewmodel.ProfileViewModel vm = mVm;
        java.lang.String vmLevelGetValue = null;
        java.lang.String stringValueOfVmUserGetHealingScore = null;
        androidx.lifecycle.MutableLiveData<com.obtefen.apen.model.api.data.User> vmUser = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmUserGetHealingScore = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmUserGetSuperlikes = 0;
        com.obtefen.apen.model.api.data.User vmUserGet = null;
        java.lang.String stringValueOfVmUserGetSuperlikes = null;
        java.lang.String vmUserGetPicture = null;
        java.lang.String vmWorkGetValue = null;
        java.lang.String vmSchoolGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWork = null;
        java.lang.String vmUserGetGender = null;
        java.lang.String vmUserGetBio = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLevel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDepartment = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSchool = null;
        java.lang.String vmUserGetUsername = null;

        // 0xbf is every bit except presenter's 0x40: the five fields, vm and the full-bind bit.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is department 0x1, vm 0x20 and full bind 0x80; each branch below uses the same
            // pattern with its own field bit.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read vm.department
                    vmDepartment = null;
                    if (vm != null) {
                        // read vm.department
                        vmDepartment = vm.getDepartment();
                    }
                    // Re-registering slot 0 drops the observer on the previous department LiveData
                    // and observes the current one, even when it is null, so a replaced vm stops
                    // driving this view.
                    updateLiveDataRegistration(0, vmDepartment);


                    if (vmDepartment != null) {
                        // read vm.department.getValue()
                        vmDepartmentGetValue = vmDepartment.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    // read vm.user
                    vmUser = null;
                    if (vm != null) {
                        // read vm.user
                        vmUser = vm.getUser();
                    }
                    updateLiveDataRegistration(1, vmUser);


                    if (vmUser != null) {
                        // read vm.user.getValue()
                        vmUserGet = vmUser.getValue();
                    }


                    // With a null vm, null user LiveData or null User, both int counters stay 0
                    // and the strings stay null. String.valueOf then turns the counters into text
                    // that is never null, so no user gives "0" and 12 superlikes gives "12".
                    if (vmUserGet != null) {
                        // read vm.user.getValue().getHealingScore()
                        androidxDatabindingViewDataBindingSafeUnboxVmUserGetHealingScore = vmUserGet.getHealingScore();
                        // read vm.user.getValue().getPicture()
                        vmUserGetPicture = vmUserGet.getPicture();
                        // read vm.user.getValue().getUsername()
                        vmUserGetUsername = vmUserGet.getUsername();
                        // read vm.user.getValue().getSuperlikes()
                        androidxDatabindingViewDataBindingSafeUnboxVmUserGetSuperlikes = vmUserGet.getSuperlikes();
                        // read vm.user.getValue().getGender()
                        vmUserGetGender = vmUserGet.getGender();
                        // read vm.user.getValue().getBio()
                        vmUserGetBio = vmUserGet.getBio();
                    }


                    // read String.valueOf(vm.user.getValue().getHealingScore())
                    stringValueOfVmUserGetHealingScore = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxVmUserGetHealingScore);
                    // read String.valueOf(vm.user.getValue().getSuperlikes())
                    stringValueOfVmUserGetSuperlikes = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxVmUserGetSuperlikes);
            }
            // Same steps as department, using slot 2 and bit 0x4.
            if ((dirtyFlags & 0xa4L) != 0) {
                    // read vm.level
                    vmLevel = null;
                    if (vm != null) {
                        // read vm.level
                        vmLevel = vm.getLevel();
                    }
                    updateLiveDataRegistration(2, vmLevel);


                    if (vmLevel != null) {
                        // read vm.level.getValue()
                        vmLevelGetValue = vmLevel.getValue();
                    }
            }
            // Same steps, using slot 3 and bit 0x8.
            if ((dirtyFlags & 0xa8L) != 0) {
                    // read vm.work
                    vmWork = null;
                    if (vm != null) {
                        // read vm.work
                        vmWork = vm.getWork();
                    }
                    updateLiveDataRegistration(3, vmWork);


                    if (vmWork != null) {
                        // read vm.work.getValue()
                        vmWorkGetValue = vmWork.getValue();
                    }
            }
            // Same steps, using slot 4 and bit 0x10.
            if ((dirtyFlags & 0xb0L) != 0) {
                    // read vm.school
                    vmSchool = null;
                    if (vm != null) {
                        // read vm.school
                        vmSchool = vm.getSchool();
                    }
                    updateLiveDataRegistration(4, vmSchool);


                    if (vmSchool != null) {
                        // read vm.school.getValue()
                        vmSchoolGetValue = vmSchool.getValue();
                    }
            }
        }
        // Click listeners never change, so they are attached only on the full-bind pass.
        if ((dirtyFlags & 0x80L) != 0) {

            // All six listeners end in the same presenter.onClick call, so the source id matters
            // only to the switch in _internalCallbackOnClick.
            this.imgProfile.setOnClickListener(mCallback46);
            this.imgProfileEdit.setOnClickListener(mCallback47);
            this.toolbarImgLeft.setOnClickListener(mCallback49);
            this.toolbarImgRight.setOnClickListener(mCallback50);
            this.txtEdit.setOnClickListener(mCallback48);
            this.txtNoti.setOnClickListener(mCallback45);
        }
        // All six user-derived values are written on every user, vm or full-bind change, even if
        // only one field of User changed, because they come from one read.
        if ((dirtyFlags & 0xa2L) != 0) {

            com.obtefen.apen.helper.binds.NormalBindKt.bindUrl(this.imgProfile, vmUserGetPicture, true, vmUserGetGender, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodNum, stringValueOfVmUserGetSuperlikes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIntro, vmUserGetBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLoveNum, stringValueOfVmUserGetHealingScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, vmUserGetUsername);
            com.obtefen.apen.helper.binds.NormalBindKt.bindProfileBg(this.viewImgProfileBg, vmUserGet);
        }
        // School, level and work go to the id-less views in slots 2 to 4; a null value leaves the
        // view with no text.
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSchoolGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLevelGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmWorkGetValue);
        }
        // Department is written last, but each of these write branches is independent, so their
        // order does not matter.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDepartment, vmDepartmentGetValue);
        }
    }
    /**
     * Every source id from 1 to 6 does the same thing: it calls presenter.onClick with the clicked
     * view when a presenter is set, and otherwise ignores the click. mPresenter is copied into a
     * local once, so a concurrent setPresenter cannot swap it between the null check and the call.
     */
    @SuppressLint("RestrictedApi")
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter.onClick(callbackArg_0)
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
