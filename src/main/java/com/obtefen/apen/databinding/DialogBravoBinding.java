/*
 * Gives typed access to the dialog_bravo layout: a title ImageView, a line view and a
 * RecyclerView, plus two variables, a BravoListViewModel and a Presenter. Both variables are kept
 * in @Bindable fields and returned by their getters. They are set only through the abstract
 * setters, which the concrete subclass implements to mark them dirty and schedule a rebind that
 * feeds both into the RecyclerView. Instances come from the static inflate overloads for
 * R.layout.dialog_bravo or from bind on an existing view. DataBindingUtil.getDefaultComponent() is
 * used wherever no component is given.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.R;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.profile.viewmodel.BravoListViewModel;

public abstract class DialogBravoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Null until setVm is called. The rebind passes it to the RecyclerView helper as is, null
   * included.
   */
  @Bindable
  protected BravoListViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected DialogBravoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTitle, View line, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitle = imgTitle;
    this.line = line;
    this.recyclerview = recyclerview;
  }

  /**
   * The subclass gives each setter its own dirty bit, 0x1 for vm and 0x2 for presenter, so either
   * one alone triggers the RecyclerView binding again.
   */
  public abstract void setVm(@Nullable BravoListViewModel vm);

  @Nullable
  public BravoListViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogBravoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBravoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBravoBinding>inflateInternal(inflater, R.layout.dialog_bravo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBravoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBravoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBravoBinding>inflateInternal(inflater, R.layout.dialog_bravo, null, false, component);
  }

  public static DialogBravoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBravoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for R.layout.dialog_bravo to this type.
    return (DialogBravoBinding)bind(component, view, R.layout.dialog_bravo);
  }
}
