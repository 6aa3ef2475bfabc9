/*
 * Binds the comment screen layout to a CommentViewModel and a Presenter, and pushes article media,
 * article text and empty-state visibility into the views. Changes in the view model's observables,
 * the toolbar or the two variables only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates just the views whose bits are set.
 * Four click listeners made in the constructor all lead to _internalCallbackOnClick, which
 * forwards the clicked view to the presenter. The included toolbar and empty layout are child
 * bindings: they are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.obtefen.apen.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;
import com.obtefen.apen.generated.callback.OnClickListener;
import com.obtefen.apen.helper.binds.NormalBindKt;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.comment.viewmodel.CommentViewModel;

public class ActivityCommentBindingImpl extends ActivityCommentBinding
        implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bit map: 0x1 article media, 0x2 toolbar, 0x4 article content, 0x8 empty flag, 0x10 vm, 0x20
     * presenter, 0x40 full rebind. Reads and writes happen inside synchronized(this), because
     * observable callbacks and setters can arrive on other threads.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final EmptyLayoutBinding mboundView01;
    /**
     * Listener ids 1 to 4 are the sourceId values handled in _internalCallbackOnClick. They go to
     * txtContent (1), imgMyProfile (2), btnSend (3) and imgPicture (4).
     */
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback83;

    static {
        // 15 slots, the same count passed to mapBindings. Inside the root (slot 0), the toolbar
        // include lands in slot 6 and empty_layout in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"toolbar", "empty_layout"},
            new int[] {6, 7}, new int[] {R.layout.toolbar, R.layout.empty_layout});

        // Views that have an id but no binding expression get slots 8 to 14, so the constructor
        // can pick them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(R.id.view_line_separation, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.layout_bottom, 11);
        sViewsWithIds.put(R.id.list, 12);
        sViewsWithIds.put(R.id.layout_editing_comment, 13);
        sViewsWithIds.put(R.id.edt_comment, 14);
    }

    public ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // 4 is the number of watched observables, matching localFieldId 0 to 3 in onFieldChange.
        // Each array index matches a slot from sIncludes or sViewsWithIds.
        super(bindingComponent, root, 4
            , (Button) bindings[4]
            , (EditText) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[10]
            , (ToolbarBinding) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[9]
            );

        // The tags were only needed while mapBindings located the views, so they are cleared once
        // the views are held in fields.
        this.btnSend.setTag(null);
        this.imgContent.setTag(null);
        this.imgMyProfile.setTag(null);
        this.imgPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (EmptyLayoutBinding) bindings[7];
        // Links the empty layout binding to this one, in the same way the base class links the
        // toolbar.
        setContainedBinding(this.mboundView01);
        this.txtContent.setTag(null);

        this.setRootTag(root);

        this.mCallback81 = new OnClickListener(this, 1);
        this.mCallback84 = new OnClickListener(this, 4);
        this.mCallback82 = new OnClickListener(this, 2);
        this.mCallback83 = new OnClickListener(this, 3);

        // Sets 0x40, so the first executeBindings runs every branch, including the click listener
        // setup, which needs that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment instead of OR. Every mask tested in executeBindings (0x5d, 0x51,
            // 0x54, 0x58, 0x60, 0x40) contains 0x40, so the other bits would add nothing.
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then each child binding. A pending change in
            // any one of them counts.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than vm or presenter, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CommentViewModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.view.base.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(CommentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of 0x51, 0x54 and 0x58, so a new view model makes the next pass re-read
            // all three of its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setPresenter(com.obtefen.apen.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 only meets the 0x60 toolbar test. The click callbacks read mPresenter at click
            // time, so they need no rebind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 media, 2 content, 3 empty. Slot
        // 1 is the toolbar. Unknown slots return false.
        switch (localFieldId) {
            case 0: return onChangeVmArticleMedia((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1: return onChangeToolbar((com.obtefen.apen.databinding.ToolbarBinding) object, fieldId);
            case 2: return onChangeVmArticleContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3: return onChangeVmEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmArticleMedia(androidx.databinding.ObservableField<java.lang.String> observableField, int fieldId) {
        // Only BR._all notifications mark the media bit. For any other field id it returns false
        // and schedules nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeToolbar(com.obtefen.apen.databinding.ToolbarBinding observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeVmArticleContent(androidx.databinding.ObservableField<java.lang.String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeVmEmpty(androidx.databinding.ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CommentViewModel vm = mVm;
        Presenter presenter = mPresenter;
        java.lang.String vmArticleContentGet = null;
        java.lang.String vmArticleMediaGet = null;
        int imgContentVisibility = 0;
        int emptyLayoutVisibility = 0;

        // 0x5d is 0x40 | 0x10 | 0x8 | 0x4 | 0x1: any bit that needs view model data.
        if ((dirtyFlags & 0x5dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableField<String> vmArticleMedia = null;
                if (vm != null) {
                    vmArticleMedia = vm.getArticleMedia();
                }
                // Points watch slot 0 at the current observable, even when it is null. After a
                // view model swap, the old observable no longer marks this binding dirty.
                updateRegistration(0, vmArticleMedia);
                if (vmArticleMedia != null) {
                    vmArticleMediaGet = vmArticleMedia.get();
                }
                // TextUtils.isEmpty is true for both null and "". With no view model, no
                // observable or no value, the image is hidden.
                boolean mediaEmpty = TextUtils.isEmpty(vmArticleMediaGet);
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= mediaEmpty ? 0x400L : 0x200L;
                }
                // hide the media image when there is no media url
                imgContentVisibility = mediaEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x54L) != 0) {
                ObservableField<String> vmArticleContent = null;
                if (vm != null) {
                    vmArticleContent = vm.getArticleContent();
                }
                updateRegistration(2, vmArticleContent);
                if (vmArticleContent != null) {
                    vmArticleContentGet = vmArticleContent.get();
                }
            }

            if ((dirtyFlags & 0x58L) != 0) {
                ObservableBoolean vmEmpty = null;
                if (vm != null) {
                    vmEmpty = vm.getEmpty();
                }
                updateRegistration(3, vmEmpty);
                // Defaults to false, so with no view model or observable the empty layout stays
                // hidden.
                boolean vmEmptyGet = false;
                if (vmEmpty != null) {
                    vmEmptyGet = vmEmpty.get();
                }
                if ((dirtyFlags & 0x58L) != 0) {
                    dirtyFlags |= vmEmptyGet ? 0x100L : 0x80L;
                }
                // the empty layout is shown only when the list is empty
                emptyLayoutVisibility = vmEmptyGet ? View.VISIBLE : View.GONE;
            }
        }

        // Click listeners depend on no variable, so they are attached only on a full rebind
        // (0x40).
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnSend.setOnClickListener(this.mCallback83);
            this.imgMyProfile.setOnClickListener(this.mCallback82);
            this.imgPicture.setOnClickListener(this.mCallback84);
            this.txtContent.setOnClickListener(this.mCallback81);
        }

        if ((dirtyFlags & 0x51L) != 0) {
            this.imgContent.setVisibility(imgContentVisibility);
            // Runs together with the visibility update, including when the media string is null or
            // empty and the image is already hidden.
            NormalBindKt.bindUrl(this.imgContent, vmArticleMediaGet, false, (String) null, (Boolean) null);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.mboundView01.getRoot().setVisibility(emptyLayoutVisibility);
        }
        // 0x60 is the presenter bit or a full rebind. The toolbar child gets the same presenter
        // object.
        if ((dirtyFlags & 0x60L) != 0) {
            toolbar.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.txtContent, vmArticleContentGet);
        }
        // Child bindings run after this binding's own views, in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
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
        }
    }
}
