/*
 * Abstract binding for activity_setting holding the included toolbar binding, the version TextView
 * and the bindable presenter, whose setter the subclass implements.
 */
package com.obtefen.apen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.view.base.Presenter;

/**
 * Base type for the activity_setting layout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtVersion;

  @Bindable
  protected Presenter mPresenter;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding right after the field is set, so its rebind
    // requests go through this binding.
    setContainedBinding(this.toolbar);
    this.txtVersion = txtVersion;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
