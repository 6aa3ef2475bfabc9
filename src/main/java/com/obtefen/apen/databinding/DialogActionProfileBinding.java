/*
 * Gives typed access to the dialog_action_profile layout: three TextViews for accuse, ban and
 * cancel, plus a Presenter variable that receives their clicks. The Presenter is stored in
 * mPresenter and read back by getPresenter. Only the concrete subclass's setPresenter assigns it,
 * and doing so also triggers a rebind. Instances are created through the static inflate overloads,
 * which inflate R.layout.dialog_action_profile, or through bind, which wraps a view that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;

public abstract class DialogActionProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAccuse;

  @NonNull
  public final TextView txtBan;

  @NonNull
  public final TextView txtCancel;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The subclass supplies these TextViews after it has mapped the layout. The root LinearLayout is
   * kept by the subclass, not here.
   */
  protected DialogActionProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAccuse, TextView txtBan, TextView txtCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAccuse = txtAccuse;
    this.txtBan = txtBan;
    this.txtCancel = txtCancel;
  }

  /**
   * The concrete subclass stores the presenter, sets its dirty bit and requests a rebind. A null
   * presenter makes the three TextViews ignore clicks.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogActionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the layout inflater unchanged. The single-argument overloads
    // pass no parent and do not attach.
    return ViewDataBinding.<DialogActionProfileBinding>inflateInternal(inflater, R.layout.dialog_action_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActionProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogActionProfileBinding>inflateInternal(inflater, R.layout.dialog_action_profile, null, false, component);
  }

  public static DialogActionProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActionProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogActionProfileBinding)bind(component, view, R.layout.dialog_action_profile);
  }
}
