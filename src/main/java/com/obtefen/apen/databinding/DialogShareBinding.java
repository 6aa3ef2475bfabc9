/*
 * Abstract binding for a layout whose only input is a presenter. The field is bindable, and the
 * subclass implements setPresenter to store it and schedule a pass.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.view.base.Presenter;

/**
 * Base type for the dialog_share layout.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  @Bindable
  protected Presenter mPresenter;

  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
