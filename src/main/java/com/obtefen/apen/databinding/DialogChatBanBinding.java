/*
 * Binding class for the dialog_chat_ban layout. It holds final references to the profile image,
 * the text views and two divider views, plus one bindable Presenter. Callers get an instance from
 * the static inflate or bind factories, which pass the layout resource to the data binding
 * runtime. The runtime returns the concrete subclass, which implements setPresenter and sends
 * clicks to the presenter.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.helper.view.RoundImageView;
import com.obtefen.apen.view.base.Presenter;

public abstract class DialogChatBanBinding extends ViewDataBinding {

    /**
     * The subclass reads this field when a click arrives, so a presenter set later is used without
     * the listeners being reattached; it is null until setPresenter stores one.
     */
    @Bindable
    protected Presenter mPresenter;

    public final RoundImageView imgProfile;
    public final TextView txtBan;
    public final TextView txtCancel;
    public final TextView txtContent;
    public final TextView txtName;
    public final View viewLine1;
    public final View viewLine2;

    /**
     * The runtime passes views already looked up in the inflated layout; _localFieldCount sizes
     * the runtime's observer slots for observable fields.
     */
    protected DialogChatBanBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView imgProfile, TextView txtBan, TextView txtCancel, TextView txtContent, TextView txtName, View viewLine1, View viewLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.txtBan = txtBan;
        this.txtCancel = txtCancel;
        this.txtContent = txtContent;
        this.txtName = txtName;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    /**
     * The subclass stores the presenter, marks it dirty and requests a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogChatBanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChatBanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogChatBanBinding>inflateInternal(inflater, com.obtefen.apen.R.layout.dialog_chat_ban, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChatBanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChatBanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag leave the returned root detached, so the caller must add
        // it to a container itself.
        return ViewDataBinding.<DialogChatBanBinding>inflateInternal(inflater, com.obtefen.apen.R.layout.dialog_chat_ban, null, false, component);
    }
    @NonNull
    public static DialogChatBanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChatBanBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from dialog_chat_ban; the cast holds because the runtime
        // maps that layout to this class.
        return (DialogChatBanBinding)bind(component, view, com.obtefen.apen.R.layout.dialog_chat_ban);
    }
}
