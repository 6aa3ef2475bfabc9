/*
 * Abstract binding for a screen with a list, a toolbar include and a progressbar include, plus one
 * bindable presenter variable. The subclass finds the views and passes them to this constructor.
 * The constructor registers both includes as contained bindings.
 */
package com.obtefen.apen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.view.base.Presenter;

/**
 * Base type for the activity_verifying_edit_profile_info layout.
 */
public abstract class ActivityVerifyingEditProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressbarBinding progressbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityVerifyingEditProfileInfoBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ProgressbarBinding progressbar, RecyclerView recyclerview, ToolbarBinding
      toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbar = progressbar;
    // Registering an include ties it to this parent as a child binding. The RecyclerView is a
    // plain view and is only stored.
    setContainedBinding(this.progressbar);
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
