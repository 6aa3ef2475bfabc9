/*
 * Concrete binding for dialog_action_article: the constructor maps seven views, creates four click
 * callbacks with source ids 1 to 4 and schedules a first rebind. executeBindings wires those
 * callbacks to the four TextViews only when the invalidateAll flag 0x2 is set. setPresenter sets
 * only 0x1, which does not rewire them. Clicks still reach the current presenter, because
 * _internalCallbackOnClick reads mPresenter at click time and forwards the clicked view to
 * presenter.onClick. The mDirtyFlags mask is read and written under the object's lock.
 */
package com.obtefen.apen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.apen.BR;
import com.obtefen.apen.R;

public class DialogActionArticleBindingImpl extends DialogActionArticleBinding implements com.obtefen.apen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are found by id: the separator at index 5 and
        // layout_next_step at index 6. Indices 1 to 4 are the tagged TextViews and 0 is the root,
        // which gives an array of size 7.
        sViewsWithIds.put(R.id.view_line_separation, 5);
        sViewsWithIds.put(R.id.layout_next_step, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback61
     * is 1 for txtAccuse, mCallback62 is 2 for txtGarbageMsg, mCallback63 is 3 for txtBadMsg and
     * mCallback64 is 4 for txtCancel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public DialogActionArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogActionArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAccuse.setTag(null);
        this.txtBadMsg.setTag(null);
        this.txtCancel.setTag(null);
        this.txtGarbageMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.obtefen.apen.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.obtefen.apen.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.obtefen.apen.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.obtefen.apen.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only BR.presenter is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.presenter == variableId) {
            setPresenter((com.obtefen.apen.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtefen.apen.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. executeBindings tests only 0x2, so this bit
            // alone triggers a pass that re-sets no listeners.
            mDirtyFlags |= 0x1L;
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
            // The mask is read and reset together under the lock. A bit set meanwhile by a
            // concurrent setter therefore lands in the cleared mask and is handled on the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        // Example: after construction the mask is 0x2, so the listeners are attached once. A later
        // setPresenter leaves 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.txtAccuse.setOnClickListener(mCallback61);
            this.txtBadMsg.setOnClickListener(mCallback63);
            this.txtCancel.setOnClickListener(mCallback64);
            this.txtGarbageMsg.setOnClickListener(mCallback62);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obtefen.apen.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Every source id does the same thing: it forwards the clicked view to the presenter, or
        // does nothing while the presenter is null. Any per-view handling must therefore come from
        // the view argument. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
