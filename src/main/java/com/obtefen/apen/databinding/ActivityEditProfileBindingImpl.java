/*
 * Shows an edit-profile form whose rows display a view model's values as text, colored red with a
 * please_click_write placeholder when a value is empty and dark grey otherwise. Observable
 * view-model fields report changes into one shared dirty-bit mask, and setVm, setPresenter and
 * invalidateAll also set bits in it. executeBindings takes and clears that mask under a lock, then
 * updates only the rows whose bits are set. Each row's click goes through one callback keyed by a
 * numeric id and is passed to the current presenter. The constructor's invalidateAll call makes
 * the first pass run every section, including the one-time listener setup.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import com.obtefen.apen.R;

/**
 * Binding for the edit-profile layout; it also serves as the listener that the per-row
 * OnClickListener objects call back with their numeric ids.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    /**
     * Records that slot 0's layout includes the toolbar layout, whose binding is stored at index
     * 21 of the mapped views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids of the row label TextViews to their slots, 22 to 30, so mapBindings can find
     * them even though no data is bound to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 31 is the total slot count: index 0 is the root, 1 to 20 are the bound views, 21 is the
        // toolbar include and 22 to 30 are the labels.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {21},
                new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_name, 22);
        sViewsWithIds.put(R.id.txt_gender, 23);
        sViewsWithIds.put(R.id.txt_intro, 24);
        sViewsWithIds.put(R.id.txt_link, 25);
        sViewsWithIds.put(R.id.txt_school, 26);
        sViewsWithIds.put(R.id.txt_work, 27);
        sViewsWithIds.put(R.id.txt_level, 28);
        sViewsWithIds.put(R.id.txt_department, 29);
        sViewsWithIds.put(R.id.txt_verified_department, 30);
    }

    /**
     * Root LinearLayout at slot 0; it is kept here because the parent binding class takes no field
     * for it.
     */
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bits: 0x1 hospital, 0x2 user, 0x4 isShowBadge, 0x8 level, 0x10 department, 0x20 gender, 0x40
     * toolbar, 0x80 school, 0x100 vm, 0x200 presenter, 0x400 full refresh. It starts with all bits
     * set until the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the 31 layout views by tag or id, then hands the resulting array to the private
     * constructor.
     */
    public ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                          View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // The 8 tells the parent class to reserve observer slots for local field ids 0 to 7, the
        // same ids used by updateRegistration and onFieldChange. The casts must follow the parent
        // constructor's parameter order, so reordering either side would put views in the wrong
        // fields.
        super(bindingComponent, root, 8,
                (android.widget.ImageView) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (com.obtefen.apen.databinding.ToolbarBinding) bindings[21],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[12]);
        // Clears the layout tags used while the views were mapped, so view tags are free for other
        // use after construction.
        this.imgBadge.setTag(null);
        this.layoutDepartment.setTag(null);
        this.layoutGender.setTag(null);
        this.layoutIntro.setTag(null);
        this.layoutLevel.setTag(null);
        this.layoutLink.setTag(null);
        this.layoutName.setTag(null);
        this.layoutSchool.setTag(null);
        this.layoutVerifiedDepartment.setTag(null);
        this.layoutWork.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtAddVerifiedDepartment.setTag(null);
        this.txtDepartmentContent.setTag(null);
        this.txtGenderContent.setTag(null);
        this.txtIntroContent.setTag(null);
        this.txtLevelContent.setTag(null);
        this.txtLinkContent.setTag(null);
        this.txtNameContent.setTag(null);
        this.txtSchoolContent.setTag(null);
        this.txtVerifiedDepartmentContent.setTag(null);
        this.txtWorkContent.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Ids: 1 name, 2 gender, 3 intro, 4 link, 5 school, 6 work, 7 level, 8 department, 9
        // verified department, 10 add verified department. Each listener passes its id to
        // _internalCallbackOnClick.
        levelClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 7);
        departmentClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 8);
        genderClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        schoolClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 5);
        workClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 6);
        introClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        nameClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        linkClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 4);
        verifiedDepartmentClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 9);
        addVerifiedDepartmentClickListener = new com.obtefen.apen.generated.callback.OnClickListener(this, 10);
        // Runs last, after all listener fields are assigned, so the first pass finds them ready to
        // attach.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x400 instead of OR-ing bits in. 0x400 is part of every section
     * mask in executeBindings, so the next pass refreshes every row, the badge and the listeners.
     * The toolbar binding is invalidated too, and a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any bit is still set here, or if the included toolbar binding has bindings
     * of its own still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than vm or presenter. A value of the wrong type
     * fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.obtefen.apen.BR.vm == variableId) {
            setVm((com.obtefen.apen.view.profile.viewmodel.EditProfileViewModel) variable);
        } else if (com.obtefen.apen.BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.view.base.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is part of every view-model section mask, so the next pass re-reads every field of
     * the new view model. Through updateRegistration, that pass also moves the observers from the
     * old view model's fields to the new ones.
     */
    @Override
    public void setVm(com.obtefen.apen.view.profile.viewmodel.EditProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.obtefen.apen.BR.vm);
        super.requestRebind();
    }

    /**
     * Bit 0x200 only affects the 0x600 check that hands the presenter to the toolbar. The row
     * clicks read mPresenter when they fire, so they need no rebind to use the new presenter.
     */
    @Override
    public void setPresenter(com.obtefen.apen.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.obtefen.apen.BR.presenter);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the included toolbar binding, so both bindings observe
     * with one owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 hospital, 1 user, 2 isShowBadge, 3
     * level, 4 department, 5 gender, 6 toolbar, 7 school. A true return makes the parent class
     * schedule a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmHospital((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmUser((androidx.databinding.ObservableField<com.obtefen.apen.model.api.data.User>) object, fieldId);
            case 2:
                return onChangeVmIsShowBadge((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeVmLevel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmDepartment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmGender((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeToolbar((com.obtefen.apen.databinding.ToolbarBinding) object, fieldId);
            case 7:
                return onChangeVmSchool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to a whole-value change (BR._all), which is what ObservableField.set reports.
     * Example: setting hospital to "" sets 0x1, and the next pass then runs only the 0x501 work
     * section, showing the placeholder in red.
     */
    private boolean onChangeVmHospital(androidx.databinding.ObservableField<java.lang.String> vmHospital, int fieldId) {
        if (fieldId == com.obtefen.apen.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmUser(androidx.databinding.ObservableField<com.obtefen.apen.model.api.data.User> vmUser, int fieldId) {
        if (fieldId == com.obtefen.apen.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShowBadge(androidx.databinding.ObservableField<java.lang.Boolean> vmIsShowBadge, int fieldId) {
        if (fieldId == com.obtefen.apen.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLevel(androidx.databinding.ObservableField<java.lang.String> vmLevel, int fieldId) {
        if (fieldId == com.obtefen.apen.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDepartment(androidx.databinding.ObservableField<java.lang.String> vmDepartment, int fieldId) {
        if (fieldId == com.obtefen.apen.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmGender(androidx.databinding.ObservableField<java.lang.String> vmGender, int fieldId) {
        if (fieldId == com.obtefen.apen.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is not part of any mask tested in executeBindings; the toolbar's own updates run
     * through executeBindingsOn at the end of every pass.
     */
    private boolean onChangeToolbar(com.obtefen.apen.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.obtefen.apen.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSchool(androidx.databinding.ObservableField<java.lang.String> vmSchool, int fieldId) {
        if (fieldId == com.obtefen.apen.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every view update is guarded by the same mask as the section that computes its value. A
     * skipped section's default locals therefore never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change reported during this pass
        // sets its bit again after the clear, so the following pass picks it up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one consistent pair
        // even if a setter runs partway through.
        com.obtefen.apen.view.profile.viewmodel.EditProfileViewModel vm = mVm;
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;

        int departmentColor = 0;
        int verifiedDepartmentColor = 0;
        int schoolColor = 0;
        int nameColor = 0;
        int linkColor = 0;
        int introColor = 0;
        int levelColor = 0;
        int workColor = 0;
        boolean emptyDepartment = false;
        boolean emptySchool = false;
        boolean emptyLevel = false;
        boolean emptyWork = false;
        boolean emptyName = false;
        boolean emptyLink = false;
        boolean emptyIntro = false;
        int showBadgeVisibility = 0;
        java.lang.String vmDepartmentStr = null;
        java.lang.String vmGenderStr = null;
        java.lang.String vmSchoolStr = null;
        com.obtefen.apen.model.api.data.User vmUserValue = null;
        java.lang.String vmUserIntroStr = null;
        java.lang.String vmUserLinkStr = null;
        java.lang.String vmUserNameStr = null;
        java.lang.String vmLevelStr = null;
        java.lang.String vmHospitalStr = null;

        // 0x5bf covers every field bit plus vm and full refresh; it leaves out the toolbar bit
        // 0x40 and the presenter bit 0x200, which need no view-model reads.
        if ((dirtyFlags & 0x5bfL) != 0) {
            if ((dirtyFlags & 0x501L) != 0) {
                // With no view model or no field, the value is null, so the row counts as empty
                // and is shown red with the placeholder.
                androidx.databinding.ObservableField<java.lang.String> vmHospital = vm != null ? vm.getHospital() : null;
                // Moves slot 0's observer onto the current field object, or drops it when the
                // field is null, so later set calls on that field reach onChangeVmHospital.
                updateRegistration(0, vmHospital);
                vmHospitalStr = vmHospital != null ? vmHospital.get() : null;
                emptyWork = android.text.TextUtils.isEmpty(vmHospitalStr);
                if ((dirtyFlags & 0x501L) != 0) {
                    dirtyFlags |= emptyWork ? 0x4000000L | 0x4000000000L : 0x2000000L | 0x2000000000L;
                }
                // The color is resolved against the TextView's own resources, so it follows that
                // view's context.
                workColor = emptyWork
                        ? getColorFromResource(txtWorkContent, R.color.red)
                        : getColorFromResource(txtWorkContent, R.color.dark_grey);
            }

            if ((dirtyFlags & 0x502L) != 0) {
                // Name, link and intro all come from one User object, so a change to it refreshes
                // all three rows together.
                androidx.databinding.ObservableField<com.obtefen.apen.model.api.data.User> vmUser = vm != null ? vm.getUser() : null;
                updateRegistration(1, vmUser);
                vmUserValue = vmUser != null ? vmUser.get() : null;
                // A null user leaves all three strings null, which makes all three rows empty.
                if (vmUserValue != null) {
                    vmUserNameStr = vmUserValue.getUsername();
                    vmUserLinkStr = vmUserValue.getLink();
                    vmUserIntroStr = vmUserValue.getBio();
                }
                emptyName = android.text.TextUtils.isEmpty(vmUserNameStr);
                emptyLink = android.text.TextUtils.isEmpty(vmUserLinkStr);
                emptyIntro = android.text.TextUtils.isEmpty(vmUserIntroStr);
                if ((dirtyFlags & 0x502L) != 0) {
                    dirtyFlags |= emptyName ? 0x10000000L | 0x400000000L : 0x8000000L | 0x200000000L;
                }
                if ((dirtyFlags & 0x502L) != 0) {
                    dirtyFlags |= emptyLink ? 0x4000L | 0x10000000000L : 0x2000L | 0x8000000000L;
                }
                if ((dirtyFlags & 0x502L) != 0) {
                    dirtyFlags |= emptyIntro ? 0x1000L | 0x1000000L : 0x800L | 0x800000L;
                }
                nameColor = emptyName
                        ? getColorFromResource(txtNameContent, R.color.red)
                        : getColorFromResource(txtNameContent, R.color.dark_grey);
                linkColor = emptyLink
                        ? getColorFromResource(txtLinkContent, R.color.red)
                        : getColorFromResource(txtLinkContent, R.color.dark_grey);
                introColor = emptyIntro
                        ? getColorFromResource(txtIntroContent, R.color.red)
                        : getColorFromResource(txtIntroContent, R.color.dark_grey);
            }

            if ((dirtyFlags & 0x504L) != 0) {
                // Badge visibility comes from the view model's isShowBadge field, not from the
                // user object.
                androidx.databinding.ObservableField<java.lang.Boolean> vmIsShowBadge = vm != null ? vm.isShowBadge() : null;
                updateRegistration(2, vmIsShowBadge);
                java.lang.Boolean isShowBadge = vmIsShowBadge != null ? vmIsShowBadge.get() : null;
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // hides the badge with GONE.
                boolean isShowBadgeBool = androidx.databinding.ViewDataBinding.safeUnbox(isShowBadge);
                if ((dirtyFlags & 0x504L) != 0) {
                    dirtyFlags |= isShowBadgeBool ? 0x40000000L : 0x20000000L;
                }
                showBadgeVisibility = isShowBadgeBool ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x508L) != 0) {
                // The level row uses the same empty rule as the others: a null or "" value shows
                // the placeholder in red.
                androidx.databinding.ObservableField<java.lang.String> vmLevel = vm != null ? vm.getLevel() : null;
                updateRegistration(3, vmLevel);
                vmLevelStr = vmLevel != null ? vmLevel.get() : null;
                emptyLevel = android.text.TextUtils.isEmpty(vmLevelStr);
                if ((dirtyFlags & 0x508L) != 0) {
                    dirtyFlags |= emptyLevel ? 0x40000L | 0x100000L : 0x20000L | 0x80000L;
                }
                levelColor = emptyLevel
                        ? getColorFromResource(txtLevelContent, R.color.red)
                        : getColorFromResource(txtLevelContent, R.color.dark_grey);
            }

            if ((dirtyFlags & 0x510L) != 0) {
                // A single department value drives two rows.
                androidx.databinding.ObservableField<java.lang.String> vmDepartment = vm != null ? vm.getDepartment() : null;
                updateRegistration(4, vmDepartment);
                vmDepartmentStr = vmDepartment != null ? vmDepartment.get() : null;
                emptyDepartment = android.text.TextUtils.isEmpty(vmDepartmentStr);
                if ((dirtyFlags & 0x510L) != 0) {
                    dirtyFlags |= emptyDepartment ? 0x100000000L | 0x1000000000L : 0x80000000L | 0x800000000L;
                }
                // The verified-department row and the department row get the same red or grey
                // choice from this one emptiness test.
                verifiedDepartmentColor = emptyDepartment
                        ? getColorFromResource(txtVerifiedDepartmentContent, R.color.red)
                        : getColorFromResource(txtVerifiedDepartmentContent, R.color.dark_grey);
                departmentColor = emptyDepartment
                        ? getColorFromResource(txtDepartmentContent, R.color.red)
                        : getColorFromResource(txtDepartmentContent, R.color.dark_grey);
            }

            if ((dirtyFlags & 0x520L) != 0) {
                // Gender gets no empty check, placeholder or color change; its raw value is shown
                // as is.
                androidx.databinding.ObservableField<java.lang.String> vmGender = vm != null ? vm.getGender() : null;
                updateRegistration(5, vmGender);
                vmGenderStr = vmGender != null ? vmGender.get() : null;
            }

            if ((dirtyFlags & 0x580L) != 0) {
                // School uses slot 7, because slot 6 is held by the toolbar.
                androidx.databinding.ObservableField<java.lang.String> vmSchool = vm != null ? vm.getSchool() : null;
                updateRegistration(7, vmSchool);
                vmSchoolStr = vmSchool != null ? vmSchool.get() : null;
                emptySchool = android.text.TextUtils.isEmpty(vmSchoolStr);
                if ((dirtyFlags & 0x580L) != 0) {
                    dirtyFlags |= emptySchool ? 0x10000L | 0x400000L : 0x8000L | 0x200000L;
                }
                schoolColor = emptySchool
                        ? getColorFromResource(txtSchoolContent, R.color.red)
                        : getColorFromResource(txtSchoolContent, R.color.dark_grey);
            }
        }

        java.lang.String vmSchoolDisplay = null;
        java.lang.String vmLevelDisplay = null;
        java.lang.String vmGenderDisplay = null;
        java.lang.String vmUserIntroDisplay = null;
        java.lang.String vmUserLinkDisplay = null;
        java.lang.String vmUserNameDisplay = null;
        java.lang.String vmHospitalDisplay = null;

        // Example: school "" gives emptySchool true, so the display text becomes the
        // please_click_write string; "X" passes through unchanged.
        if ((dirtyFlags & 0x580L) != 0) {
            vmSchoolDisplay = emptySchool ? txtSchoolContent.getResources().getString(R.string.please_click_write) : vmSchoolStr;
        }
        if ((dirtyFlags & 0x508L) != 0) {
            vmLevelDisplay = emptyLevel ? txtLevelContent.getResources().getString(R.string.please_click_write) : vmLevelStr;
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // The raw gender value is passed straight through, so a null value goes to the setText
            // call as null.
            vmGenderDisplay = vmGenderStr;
        }
        if ((dirtyFlags & 0x502L) != 0) {
            vmUserIntroDisplay = emptyIntro ? txtIntroContent.getResources().getString(R.string.please_click_write) : vmUserIntroStr;
            vmUserLinkDisplay = emptyLink ? txtLinkContent.getResources().getString(R.string.please_click_write) : vmUserLinkStr;
            vmUserNameDisplay = emptyName ? txtNameContent.getResources().getString(R.string.please_click_write) : vmUserNameStr;
        }
        if ((dirtyFlags & 0x501L) != 0) {
            vmHospitalDisplay = emptyWork ? txtWorkContent.getResources().getString(R.string.please_click_write) : vmHospitalStr;
        }

        // Runs on a badge or view-model change, or on a full refresh.
        if ((dirtyFlags & 0x504L) != 0) {
            imgBadge.setVisibility(showBadgeVisibility);
        }
        // Only a full refresh sets 0x400, so the listeners are attached once, on the first pass
        // after construction. Later passes leave them in place.
        if ((dirtyFlags & 0x400L) != 0) {
            layoutDepartment.setOnClickListener(departmentClickListener);
            layoutGender.setOnClickListener(genderClickListener);
            layoutIntro.setOnClickListener(introClickListener);
            layoutLevel.setOnClickListener(levelClickListener);
            layoutLink.setOnClickListener(linkClickListener);
            layoutName.setOnClickListener(nameClickListener);
            layoutSchool.setOnClickListener(schoolClickListener);
            layoutVerifiedDepartment.setOnClickListener(verifiedDepartmentClickListener);
            layoutWork.setOnClickListener(workClickListener);
            txtAddVerifiedDepartment.setOnClickListener(addVerifiedDepartmentClickListener);
        }
        // Runs when the presenter changes or on a full refresh. A view-model change alone does not
        // pass the presenter to the toolbar again.
        if ((dirtyFlags & 0x600L) != 0) {
            toolbar.setPresenter(presenter);
        }
        // Department text is never set here; only the two colors follow the department value.
        if ((dirtyFlags & 0x510L) != 0) {
            txtDepartmentContent.setTextColor(departmentColor);
            txtVerifiedDepartmentContent.setTextColor(verifiedDepartmentColor);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtGenderContent, vmGenderDisplay);
        }
        // The 0x502 block updates text and color together for the three user-derived rows.
        if ((dirtyFlags & 0x502L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtIntroContent, vmUserIntroDisplay);
            txtIntroContent.setTextColor(introColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtLinkContent, vmUserLinkDisplay);
            txtLinkContent.setTextColor(linkColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtNameContent, vmUserNameDisplay);
            txtNameContent.setTextColor(nameColor);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtLevelContent, vmLevelDisplay);
            txtLevelContent.setTextColor(levelColor);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtSchoolContent, vmSchoolDisplay);
            txtSchoolContent.setTextColor(schoolColor);
        }
        // The work row shows the hospital value.
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtWorkContent, vmHospitalDisplay);
            txtWorkContent.setTextColor(workColor);
        }

        // Runs the toolbar's pending bindings at the end of every pass, whichever bits were set.
        executeBindingsOn(toolbar);
    }

    /**
     * Created once in the constructor and reused; the listener set on each row never changes
     * afterwards.
     */
    private final View.OnClickListener levelClickListener;
    private final View.OnClickListener departmentClickListener;
    private final View.OnClickListener genderClickListener;
    private final View.OnClickListener schoolClickListener;
    private final View.OnClickListener workClickListener;
    private final View.OnClickListener introClickListener;
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener linkClickListener;
    private final View.OnClickListener verifiedDepartmentClickListener;
    private final View.OnClickListener addVerifiedDepartmentClickListener;

    /**
     * Every id from 1 to 10 does the same thing: it forwards the tapped view to the presenter,
     * which must tell rows apart by the view it receives. An id outside 1 to 10 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // mPresenter is read when the click happens, so a click before any presenter is set,
            // or after it is set to null, is dropped without error.
            case 1: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                com.obtefen.apen.view.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
