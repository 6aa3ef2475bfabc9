/*
 * Holds the verifying dialog's views that callers reach directly, the included toolbar's own
 * binding, and a presenter variable. Subclasses must store the presenter and apply it through
 * setPresenter.
 */
package com.obtefen.apen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.view.base.Presenter;

/**
 * Base type for the dialog_special_verifying layout.
 */
public abstract class DialogSpecialVerifyingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView imgVerify;

  /**
   * The constructor registers this with setContainedBinding, so the toolbar's rebind requests go
   * through this binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTitle;

  /**
   * Set only through setPresenter and null until one is given.
   */
  @Bindable
  protected Presenter mPresenter;

  protected DialogSpecialVerifyingBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView btnSend, ImageView imgVerify, ToolbarBinding toolbar, TextView
      txtDesc, TextView txtResult, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.imgVerify = imgVerify;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.txtDesc = txtDesc;
    this.txtResult = txtResult;
    this.txtTitle = txtTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
