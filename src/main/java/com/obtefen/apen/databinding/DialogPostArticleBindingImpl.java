/*
 * Concrete binding that maps 21 view slots, passes them to the abstract parent, and tracks a
 * five-bit mask of changed inputs. Setting vm or presenter marks that variable's bit and schedules
 * a pass. Changes inside the vm's two observable fields arrive through onFieldChange, which marks
 * 0x1 or 0x2. executeBindings copies and clears the mask, re-reads and re-registers only the vm
 * fields it needs, updates the category text view, and hands the presenter to the toolbar. On a
 * full pass it also attaches the shared click listener, whose clicks come back through
 * _internalCallbackOnClick.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.generated.callback.OnClickListener;
import com.obtefen.apen.view.article.viewmodel.PostArticleViewModel;
import com.obtefen.apen.view.base.Presenter;

/**
 * Shows the chosen category in its colour from the vm, and forwards the vote, picture, poll
 * duration and category clicks to the presenter.
 */
public class DialogPostArticleBindingImpl extends DialogPostArticleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 to 19 are the views found by id; 20 is the toolbar include, direct
        // child of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {20},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_post, 1);
        sViewsWithIds.put(R.id.img_picture, 2);
        sViewsWithIds.put(R.id.img_profile, 3);
        sViewsWithIds.put(R.id.img_vote, 4);
        sViewsWithIds.put(R.id.imgVoteClose, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.layout_profile, 7);
        sViewsWithIds.put(R.id.layout_tag, 8);
        sViewsWithIds.put(R.id.layout_vote, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.list_vote, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.switch_anonymous, 13);
        sViewsWithIds.put(R.id.tvTime, 14);
        sViewsWithIds.put(R.id.tvTimeTitle, 15);
        sViewsWithIds.put(R.id.txt_anonymous, 16);
        sViewsWithIds.put(R.id.txt_category, 17);
        sViewsWithIds.put(R.id.txt_level, 18);
        sViewsWithIds.put(R.id.txt_name, 19);
    }
    @NonNull
    private final View.OnClickListener mCallback1;
    /* flag mapping
        flag 0 (0x1L): vm.category
        flag 1 (0x2L): vm.categoryColor
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public DialogPostArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots match IncludedLayouts(21): the root, the 19 views found by id, and the toolbar
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogPostArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slots 0 and 1 hold the observers for vm.category and
        // vm.categoryColor. The view arguments follow the parent's parameter order, not slot
        // order, so the toolbar from slot 20 comes before slots 14 to 19.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (Switch) bindings[13]
            , (ToolbarBinding) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        // The layout tag is dropped from the root, and this binding is stored on it instead.
        root.setTag(null);
        setRootTag(root);
        // One listener serves every clickable view: the presenter tells them apart by id.
        mCallback1 = new OnClickListener(this, 1);
        // Starting fully dirty means the first pass binds the category, the toolbar presenter and
        // the listeners before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, since every mask tested in executeBindings (0x15, 0x16,
                // 0x18, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        // The toolbar include keeps its own flags, so it is invalidated as well.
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
        // A pending toolbar pass counts here, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only vm and presenter are accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((PostArticleViewModel) variable);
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
    public void setVm(@Nullable PostArticleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marking only 0x4 still refreshes both the text and the colour, since both masks
            // include it. It also makes the pass move the observers from the old vm's fields to
            // the new vm's.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 reaches only the toolbar step. The click listeners need no rebind because they
            // read mPresenter when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar include is given the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the category field, 1 for
        // its colour. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCategory((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmCategoryColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCategory(ObservableField<String> VmCategory, int fieldId) {
        // Only a whole-field change, BR._all, which ObservableField.set reports, marks the bit.
        // Returning true tells the base class to schedule a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCategoryColor(ObservableField<Integer> VmCategoryColor, int fieldId) {
        // The same rule applies for the colour field, marking bit 0x2 instead.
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
        // The variables are read into locals once, so the whole pass works with one vm and one
        // presenter.
        PostArticleViewModel vm = mVm;
        Presenter presenter = mPresenter;
        ObservableField<String> vmCategory = null;
        String vmCategoryGet = null;
        ObservableField<Integer> vmCategoryColor = null;
        Integer vmCategoryColorGet = null;
        // 0x15 is vm.category | vm | invalidate all.
        if ((dirtyFlags & 0x15L) != 0) {
            if (vm != null) {
                vmCategory = vm.getCategory();
            }
            // Slot 0 is moved to observe the current category field, or cleared when vm is null,
            // so later sets on the field reach onFieldChange.
            updateRegistration(0, vmCategory);
            if (vmCategory != null) {
                vmCategoryGet = vmCategory.get();
            }
            // With no vm or an unset field, null is passed as the text.
            TextViewBindingAdapter.setText(this.txtCategory, vmCategoryGet);
        }
        // 0x16 is vm.categoryColor | vm | invalidate all. No colour yet unboxes to 0, with no
        // category text to show either.
        if ((dirtyFlags & 0x16L) != 0) {
            if (vm != null) {
                vmCategoryColor = vm.getCategoryColor();
            }
            // Slot 1 likewise follows the current colour field, or is cleared when there is no vm.
            updateRegistration(1, vmCategoryColor);
            if (vmCategoryColor != null) {
                vmCategoryColorGet = vmCategoryColor.get();
            }
            this.txtCategory.setTextColor(safeUnbox(vmCategoryColorGet));
        }
        // 0x18 is presenter | invalidate all. For example, a vm change alone (0x4) skips this
        // step.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setPresenter(presenter);
        }
        // Listeners are attached on a full pass only; they read the presenter when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgVote.setOnClickListener(mCallback1);
            this.imgVoteClose.setOnClickListener(mCallback1);
            this.imgPicture.setOnClickListener(mCallback1);
            this.tvTimeTitle.setOnClickListener(mCallback1);
            this.tvTime.setOnClickListener(mCallback1);
            this.txtCategory.setOnClickListener(mCallback1);
        }
        // The toolbar's own pending pass runs after this binding's steps.
        executeBindingsOn(toolbar);
    }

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
