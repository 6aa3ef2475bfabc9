/*
 * Holds typed references to the profile screen's views, plus two bindable variables: the profile
 * view model and the presenter. The views include the header images, counters, toolbar parts, the
 * tab strip with its ViewPager, and the pull-to-refresh layout. The constructor only stores each
 * view in its final field, so these references never change after construction. Assigning either
 * variable is left to a subclass through setVm and setPresenter. getVm reads back whatever was
 * last stored.
 */
package com.obtefen.apen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.profile.viewmodel.ProfileViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Base type for the fragment_profile layout.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Guidelines only position other views inside the constraint layout and draw nothing themselves.
   */
  @NonNull
  public final Guideline guideV3;

  @NonNull
  public final Guideline guideV5;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgProfileEdit;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout layoutGood;

  @NonNull
  public final LinearLayout layoutLevel;

  @NonNull
  public final LinearLayout layoutLove;

  /**
   * The pull-to-refresh container. Nothing in this type attaches a refresh listener, so a pull
   * does nothing until the holder of the binding sets one.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutSchool;

  @NonNull
  public final LinearLayout layoutWork;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImgLeft;

  @NonNull
  public final ImageView toolbarImgRight;

  @NonNull
  public final TextView toolbarTxtTitle;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtGoodNum;

  @NonNull
  public final TextView txtIntro;

  @NonNull
  public final TextView txtLoveNum;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoti;

  @NonNull
  public final View viewImgProfileBg;

  @NonNull
  public final View viewSepration;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Bindable, so expressions that read vm can be refreshed by its property id. It is protected so
   * a subclass's setVm can assign it directly.
   */
  @Bindable
  protected ProfileViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. Every
   * other argument is stored unchanged in the field of the same name.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideV3, Guideline guideV5, ImageView imgBadge, ImageView imgProfile, ImageView
      imgProfileEdit, AppBarLayout layoutAppbar, LinearLayout layoutGood, LinearLayout layoutLevel,
      LinearLayout layoutLove, SwipeRefreshLayout layoutRefresh, LinearLayout layoutSchool,
      LinearLayout layoutWork, SmartTabLayout tab, Toolbar toolbar, ImageView toolbarImgLeft,
      ImageView toolbarImgRight, TextView toolbarTxtTitle, TextView txtDepartment, TextView txtEdit,
      TextView txtGoodNum, TextView txtIntro, TextView txtLoveNum, TextView txtName, TextView
      txtNoti, View viewImgProfileBg, View viewSepration, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideV3 = guideV3;
    this.guideV5 = guideV5;
    this.imgBadge = imgBadge;
    this.imgProfile = imgProfile;
    this.imgProfileEdit = imgProfileEdit;
    this.layoutAppbar = layoutAppbar;
    this.layoutGood = layoutGood;
    this.layoutLevel = layoutLevel;
    this.layoutLove = layoutLove;
    this.layoutRefresh = layoutRefresh;
    this.layoutSchool = layoutSchool;
    this.layoutWork = layoutWork;
    this.tab = tab;
    this.toolbar = toolbar;
    this.toolbarImgLeft = toolbarImgLeft;
    this.toolbarImgRight = toolbarImgRight;
    this.toolbarTxtTitle = toolbarTxtTitle;
    this.txtDepartment = txtDepartment;
    this.txtEdit = txtEdit;
    this.txtGoodNum = txtGoodNum;
    this.txtIntro = txtIntro;
    this.txtLoveNum = txtLoveNum;
    this.txtName = txtName;
    this.txtNoti = txtNoti;
    this.viewImgProfileBg = viewImgProfileBg;
    this.viewSepration = viewSepration;
    this.viewpager = viewpager;
  }

  public abstract void setVm(@Nullable ProfileViewModel vm);

  /**
   * Returns the field as last stored, with no copy. It is null until a view model has been set.
   */
  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract like setVm: the subclass decides how a new presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);
}
