/*
 * Abstract binding that exposes one text view, txtGood, and has no variables. The subclass finds
 * the view, and the constructor stores it.
 */
package com.obtefen.apen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dialog_profile_love layout.
 */
public abstract class DialogProfileLoveBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtGood;

  protected DialogProfileLoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtGood = txtGood;
  }
}
