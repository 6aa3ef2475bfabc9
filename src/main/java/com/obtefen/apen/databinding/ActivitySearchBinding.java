/*
 * Abstract binding for activity_search that holds the eighteen views its subclass finds by id,
 * along with two bindable variables, mVm and mPresenter. The subclass constructor passes each view
 * in. Its setters write the protected fields and schedule a rebind. getVm reads mVm back without
 * touching any flags.
 */
package com.obtefen.apen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.search.viewmodel.SearchViewModel;

/**
 * Base type for the activity_search layout.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * btnAll, btnNotAll, btnSearch and imgClose are typed as plain View, so only View methods such
   * as setOnClickListener are reachable on them.
   */
  @NonNull
  public final View btnAll;

  @NonNull
  public final View btnNotAll;

  @NonNull
  public final View btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final View imgClose;

  @NonNull
  public final RecyclerView list;

  /**
   * The twelve ToggleButton fields below are plain references; neither this class nor its subclass
   * binds any state to them.
   */
  @NonNull
  public final ToggleButton tgChild;

  @NonNull
  public final ToggleButton tgCovid;

  @NonNull
  public final ToggleButton tgDating;

  @NonNull
  public final ToggleButton tgEmotion;

  @NonNull
  public final ToggleButton tgGossip;

  @NonNull
  public final ToggleButton tgHire;

  @NonNull
  public final ToggleButton tgJob;

  @NonNull
  public final ToggleButton tgMedical;

  @NonNull
  public final ToggleButton tgMoney;

  @NonNull
  public final ToggleButton tgOpen;

  @NonNull
  public final ToggleButton tgPlay;

  @NonNull
  public final ToggleButton tgTrading;

  /**
   * Set through setVm, which the subclass implements; changes inside the object are not observed
   * by this binding.
   */
  @Bindable
  protected SearchViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass may register; the
   * search subclass passes 0.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, View
      btnAll, View btnNotAll, View btnSearch, EditText edtSearch, View imgClose, RecyclerView list,
      ToggleButton tgChild, ToggleButton tgCovid, ToggleButton tgDating, ToggleButton tgEmotion,
      ToggleButton tgGossip, ToggleButton tgHire, ToggleButton tgJob, ToggleButton tgMedical,
      ToggleButton tgMoney, ToggleButton tgOpen, ToggleButton tgPlay, ToggleButton tgTrading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.btnNotAll = btnNotAll;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgClose = imgClose;
    this.list = list;
    this.tgChild = tgChild;
    this.tgCovid = tgCovid;
    this.tgDating = tgDating;
    this.tgEmotion = tgEmotion;
    this.tgGossip = tgGossip;
    this.tgHire = tgHire;
    this.tgJob = tgJob;
    this.tgMedical = tgMedical;
    this.tgMoney = tgMoney;
    this.tgOpen = tgOpen;
    this.tgPlay = tgPlay;
    this.tgTrading = tgTrading;
  }

  public abstract void setVm(@Nullable SearchViewModel vm);

  @Nullable
  public SearchViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
