/*
 * Abstract binding for activity_user_profile that stores references to the views its subclass
 * maps: layout containers, TextViews, a SwipeRefreshLayout, a SmartTabLayout, a ViewPager and the
 * included toolbar binding. It declares two bindable variables, mVm of type UserProfileViewModel
 * and mPresenter, with abstract setters for the subclass and a plain getter for mVm. The
 * constructor only assigns what it is given and registers the toolbar as a contained binding, so
 * the child's rebind requests are handled through this binding.
 */
package com.obtefen.apen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.apen.view.base.Presenter;
import com.obtefen.apen.view.profile.viewmodel.UserProfileViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Base type for the activity_user_profile layout.
 */
public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  /**
   * Guideline references are kept even though a Guideline only positions other views inside a
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline guideV3;

  @NonNull
  public final Guideline guideV5;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final ConstraintLayout layoutGood;

  @NonNull
  public final LinearLayout layoutLevel;

  @NonNull
  public final ConstraintLayout layoutLove;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutSchool;

  @NonNull
  public final LinearLayout layoutWork;

  @NonNull
  public final SmartTabLayout tab;

  /**
   * A nested binding rather than a View; its own root is reached through getRoot().
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtChat;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtGood;

  @NonNull
  public final TextView txtGoodNum;

  @NonNull
  public final TextView txtIntro;

  @NonNull
  public final TextView txtLove;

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
   * Written only through the subclass's setVm; getVm returns it as is, null included.
   */
  @Bindable
  protected UserProfileViewModel mVm;

  /**
   * Has no getter here, unlike mVm; subclasses read the field directly.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Parameters arrive in alphabetical order of field name, so a subclass must pass its mapped
   * slots in exactly this sequence.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideV3, Guideline guideV5, ImageView imgProfile, AppBarLayout layoutAppbar,
      ConstraintLayout layoutGood, LinearLayout layoutLevel, ConstraintLayout layoutLove,
      SwipeRefreshLayout layoutRefresh, LinearLayout layoutSchool, LinearLayout layoutWork,
      SmartTabLayout tab, ToolbarBinding toolbar, TextView txtChat, TextView txtDepartment, TextView
      txtGood, TextView txtGoodNum, TextView txtIntro, TextView txtLove, TextView txtLoveNum,
      TextView txtName, TextView txtNoti, View viewImgProfileBg, View viewSepration, ViewPager
      viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideV3 = guideV3;
    this.guideV5 = guideV5;
    this.imgProfile = imgProfile;
    this.layoutAppbar = layoutAppbar;
    this.layoutGood = layoutGood;
    this.layoutLevel = layoutLevel;
    this.layoutLove = layoutLove;
    this.layoutRefresh = layoutRefresh;
    this.layoutSchool = layoutSchool;
    this.layoutWork = layoutWork;
    this.tab = tab;
    this.toolbar = toolbar;
    // Must follow the toolbar assignment just above, since it passes that field.
    setContainedBinding(this.toolbar);
    this.txtChat = txtChat;
    this.txtDepartment = txtDepartment;
    this.txtGood = txtGood;
    this.txtGoodNum = txtGoodNum;
    this.txtIntro = txtIntro;
    this.txtLove = txtLove;
    this.txtLoveNum = txtLoveNum;
    this.txtName = txtName;
    this.txtNoti = txtNoti;
    this.viewImgProfileBg = viewImgProfileBg;
    this.viewSepration = viewSepration;
    this.viewpager = viewpager;
  }

  public abstract void setVm(@Nullable UserProfileViewModel vm);

  @Nullable
  public UserProfileViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
