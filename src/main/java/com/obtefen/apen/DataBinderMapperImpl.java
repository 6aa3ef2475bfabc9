/*
 * Resolves Android layout resource ids to data-binding objects that the app's layouts bind to. A
 * static table maps each R.layout id to a dense internal number from 1 to 59. getDataBinder looks
 * up that number, checks that the root view's tag is the exact layout tag string, and constructs
 * the matching binding class. Numbers 1–50 are handled by one switch method and 51–59 by another.
 * getLayoutId and convertBrIdToString answer the reverse questions from two nested tables: tag
 * string to layout id, and binding-variable index to variable name. collectDependencies supplies
 * the mappers of two library modules so their layouts can be resolved alongside these.
 */
package com.obtefen.apen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtefen.apen.databinding.ActivityArticleDetailBindingImpl;
import com.obtefen.apen.databinding.ActivityBanListBindingImpl;
import com.obtefen.apen.databinding.ActivityBlockListBindingImpl;
import com.obtefen.apen.databinding.ActivityCategoryArticleBindingImpl;
import com.obtefen.apen.databinding.ActivityChatBindingImpl;
import com.obtefen.apen.databinding.ActivityChatListBindingImpl;
import com.obtefen.apen.databinding.ActivityCommentBindingImpl;
import com.obtefen.apen.databinding.ActivityCouponListBindingImpl;
import com.obtefen.apen.databinding.ActivityEditProfileBasicInfoBindingImpl;
import com.obtefen.apen.databinding.ActivityEditProfileBindingImpl;
import com.obtefen.apen.databinding.ActivityEditProfileInfoBindingImpl;
import com.obtefen.apen.databinding.ActivityMainBindingImpl;
import com.obtefen.apen.databinding.ActivityMedicalExtraBindingImpl;
import com.obtefen.apen.databinding.ActivityOnboardingBindingImpl;
import com.obtefen.apen.databinding.ActivitySearchBindingImpl;
import com.obtefen.apen.databinding.ActivitySettingBindingImpl;
import com.obtefen.apen.databinding.ActivityUserProfileBindingImpl;
import com.obtefen.apen.databinding.ActivityVerifyingBindingImpl;
import com.obtefen.apen.databinding.ActivityVerifyingEditProfileBindingImpl;
import com.obtefen.apen.databinding.ActivityVerifyingEditProfileInfoBindingImpl;
import com.obtefen.apen.databinding.ActivityWebBindingImpl;
import com.obtefen.apen.databinding.BannerBindingImpl;
import com.obtefen.apen.databinding.BannerHeaderBindingImpl;
import com.obtefen.apen.databinding.DialogActionArticleBindingImpl;
import com.obtefen.apen.databinding.DialogActionProfileBindingImpl;
import com.obtefen.apen.databinding.DialogBravoBindingImpl;
import com.obtefen.apen.databinding.DialogChatBanBindingImpl;
import com.obtefen.apen.databinding.DialogNormalConfirmBindingImpl;
import com.obtefen.apen.databinding.DialogPostArticleBindingImpl;
import com.obtefen.apen.databinding.DialogProfileLoveBindingImpl;
import com.obtefen.apen.databinding.DialogProgressBindingImpl;
import com.obtefen.apen.databinding.DialogShareBindingImpl;
import com.obtefen.apen.databinding.DialogSpecialVerifyingBindingImpl;
import com.obtefen.apen.databinding.EmptyLayoutBindingImpl;
import com.obtefen.apen.databinding.FragmentCategoryListBindingImpl;
import com.obtefen.apen.databinding.FragmentHomeBindingImpl;
import com.obtefen.apen.databinding.FragmentHomePagerBindingImpl;
import com.obtefen.apen.databinding.FragmentMainBindingImpl;
import com.obtefen.apen.databinding.FragmentNotiListBindingImpl;
import com.obtefen.apen.databinding.FragmentOnboardingBindingImpl;
import com.obtefen.apen.databinding.FragmentProfileBindingImpl;
import com.obtefen.apen.databinding.FragmentProfilePagerBindingImpl;
import com.obtefen.apen.databinding.ItemBanListBindingImpl;
import com.obtefen.apen.databinding.ItemBlockListBindingImpl;
import com.obtefen.apen.databinding.ItemBravoBindingImpl;
import com.obtefen.apen.databinding.ItemCategoryBindingImpl;
import com.obtefen.apen.databinding.ItemCategorySpecialBindingImpl;
import com.obtefen.apen.databinding.ItemCategoryTopBindingImpl;
import com.obtefen.apen.databinding.ItemChatroomBindingImpl;
import com.obtefen.apen.databinding.ItemCommentBindingImpl;
import com.obtefen.apen.databinding.ItemCouponBindingImpl;
import com.obtefen.apen.databinding.ItemEditProfileInfoBindingImpl;
import com.obtefen.apen.databinding.ItemNotiBindingImpl;
import com.obtefen.apen.databinding.ItemPostArticleCategoryBindingImpl;
import com.obtefen.apen.databinding.ItemPostBindingImpl;
import com.obtefen.apen.databinding.LoadingBindingImpl;
import com.obtefen.apen.databinding.ProgressbarBindingImpl;
import com.obtefen.apen.databinding.ToolbarBindingImpl;
import com.obtefen.apen.databinding.ViewFooterProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless after class loading: every table is static and filled in static initializers, and no
 * method writes to any table afterwards, so one instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_* numbers run densely from 1 to 59. They must never use 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats anything not above 0
   * as an unknown layout. The order also fixes the dispatch bucket, (n - 1) / 50, so a new layout
   * needs a constant, a lookup entry, a case in the method for its bucket and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBANLIST = 2;

  private static final int LAYOUT_ACTIVITYBLOCKLIST = 3;

  private static final int LAYOUT_ACTIVITYCATEGORYARTICLE = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYCHATLIST = 6;

  private static final int LAYOUT_ACTIVITYCOMMENT = 7;

  private static final int LAYOUT_ACTIVITYCOUPONLIST = 8;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 9;

  private static final int LAYOUT_ACTIVITYEDITPROFILEBASICINFO = 10;

  private static final int LAYOUT_ACTIVITYEDITPROFILEINFO = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMEDICALEXTRA = 13;

  private static final int LAYOUT_ACTIVITYONBOARDING = 14;

  private static final int LAYOUT_ACTIVITYSEARCH = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 17;

  private static final int LAYOUT_ACTIVITYVERIFYING = 18;

  private static final int LAYOUT_ACTIVITYVERIFYINGEDITPROFILE = 19;

  private static final int LAYOUT_ACTIVITYVERIFYINGEDITPROFILEINFO = 20;

  private static final int LAYOUT_ACTIVITYWEB = 21;

  /**
   * From here the numbering moves from activity layouts to shared pieces and dialogs; only the
   * numeric value matters for dispatch, not the group.
   */
  private static final int LAYOUT_BANNER = 22;

  private static final int LAYOUT_BANNERHEADER = 23;

  private static final int LAYOUT_DIALOGACTIONARTICLE = 24;

  private static final int LAYOUT_DIALOGACTIONPROFILE = 25;

  private static final int LAYOUT_DIALOGBRAVO = 26;

  private static final int LAYOUT_DIALOGCHATBAN = 27;

  private static final int LAYOUT_DIALOGNORMALCONFIRM = 28;

  private static final int LAYOUT_DIALOGPOSTARTICLE = 29;

  private static final int LAYOUT_DIALOGPROFILELOVE = 30;

  private static final int LAYOUT_DIALOGPROGRESS = 31;

  private static final int LAYOUT_DIALOGSHARE = 32;

  private static final int LAYOUT_DIALOGSPECIALVERIFYING = 33;

  /**
   * Number 34; like every number up to 50 it falls in bucket 0, so its case lives in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_EMPTYLAYOUT = 34;

  private static final int LAYOUT_FRAGMENTCATEGORYLIST = 35;

  private static final int LAYOUT_FRAGMENTHOME = 36;

  private static final int LAYOUT_FRAGMENTHOMEPAGER = 37;

  private static final int LAYOUT_FRAGMENTMAIN = 38;

  private static final int LAYOUT_FRAGMENTNOTILIST = 39;

  private static final int LAYOUT_FRAGMENTONBOARDING = 40;

  private static final int LAYOUT_FRAGMENTPROFILE = 41;

  private static final int LAYOUT_FRAGMENTPROFILEPAGER = 42;

  /**
   * Item layouts start at 43; the boundary between the two dispatch methods falls inside this
   * group, after item_comment at 50.
   */
  private static final int LAYOUT_ITEMBANLIST = 43;

  private static final int LAYOUT_ITEMBLOCKLIST = 44;

  private static final int LAYOUT_ITEMBRAVO = 45;

  private static final int LAYOUT_ITEMCATEGORY = 46;

  private static final int LAYOUT_ITEMCATEGORYSPECIAL = 47;

  private static final int LAYOUT_ITEMCATEGORYTOP = 48;

  private static final int LAYOUT_ITEMCHATROOM = 49;

  private static final int LAYOUT_ITEMCOMMENT = 50;

  /**
   * 51 is the first number in bucket 1: (51 - 1) / 50 = 1, so item_coupon and every later constant
   * must be handled in internalGetViewDataBinding1, not in the first switch.
   */
  private static final int LAYOUT_ITEMCOUPON = 51;

  private static final int LAYOUT_ITEMEDITPROFILEINFO = 52;

  private static final int LAYOUT_ITEMNOTI = 53;

  private static final int LAYOUT_ITEMPOST = 54;

  private static final int LAYOUT_ITEMPOSTARTICLECATEGORY = 55;

  private static final int LAYOUT_LOADING = 56;

  private static final int LAYOUT_PROGRESSBAR = 57;

  private static final int LAYOUT_TOOLBAR = 58;

  /**
   * Highest number, 59; (59 - 1) / 50 = 1, still inside the second bucket, so a second dispatch
   * method is enough until the count passes 100.
   */
  private static final int LAYOUT_VIEWFOOTERPROGRESS = 59;

  /**
   * Maps framework R.layout ids, which are large and sparse, to the small dense numbers above. It
   * is sized to the 59 entries that the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Each put pairs one layout resource with its constant. A layout missing here yields 0 from
    // get, and getDataBinder then returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ban_list, LAYOUT_ACTIVITYBANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_list, LAYOUT_ACTIVITYBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_article, LAYOUT_ACTIVITYCATEGORYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_list, LAYOUT_ACTIVITYCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile_basic_info, LAYOUT_ACTIVITYEDITPROFILEBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile_info, LAYOUT_ACTIVITYEDITPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_extra, LAYOUT_ACTIVITYMEDICALEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifying, LAYOUT_ACTIVITYVERIFYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifying_edit_profile, LAYOUT_ACTIVITYVERIFYINGEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifying_edit_profile_info, LAYOUT_ACTIVITYVERIFYINGEDITPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // Keys are resource ids, so two entries can only collide if two names resolve to the same
    // R.layout value; a later put would then overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner, LAYOUT_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_header, LAYOUT_BANNERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_action_article, LAYOUT_DIALOGACTIONARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_action_profile, LAYOUT_DIALOGACTIONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bravo, LAYOUT_DIALOGBRAVO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_ban, LAYOUT_DIALOGCHATBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal_confirm, LAYOUT_DIALOGNORMALCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_article, LAYOUT_DIALOGPOSTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_love, LAYOUT_DIALOGPROFILELOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_special_verifying, LAYOUT_DIALOGSPECIALVERIFYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_list, LAYOUT_FRAGMENTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_pager, LAYOUT_FRAGMENTHOMEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_noti_list, LAYOUT_FRAGMENTNOTILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_pager, LAYOUT_FRAGMENTPROFILEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ban_list, LAYOUT_ITEMBANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_list, LAYOUT_ITEMBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bravo, LAYOUT_ITEMBRAVO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_special, LAYOUT_ITEMCATEGORYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_top, LAYOUT_ITEMCATEGORYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatroom, LAYOUT_ITEMCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_profile_info, LAYOUT_ITEMEDITPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_noti, LAYOUT_ITEMNOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post, LAYOUT_ITEMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_article_category, LAYOUT_ITEMPOSTARTICLECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progressbar, LAYOUT_PROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    // Last entry; this block's layouts must match one-for-one with the cases in the two dispatch
    // methods and the tags in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_footer_progress, LAYOUT_VIEWFOOTERPROGRESS);
  }

  /**
   * Handles internal numbers 1–50. The caller has already checked that the tag is non-null. For
   * each number, the tag must equal that layout's tag string exactly, or an
   * IllegalArgumentException names the layout and echoes the received tag. For example, number 12
   * with tag "layout/activity_main_0" builds an ActivityMainBindingImpl over the given view.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId comes from INTERNAL_LAYOUT_ID_LOOKUP, so it is one of the LAYOUT_* constants. A
    // value outside 1–50 matches no case and falls through to the null return.
    switch(internalId) {
      case  LAYOUT_ACTIVITYARTICLEDETAIL: {
        // The tag string is the receiver of equals, so a non-String tag, for example an Integer,
        // compares false and leads to the throw instead of a ClassCastException.
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBindingImpl(component, view);
        }
        // Reached when the view came from a layout registered under this id but carries a
        // different tag. The caller gets the exception, not a fallback binding.
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANLIST: {
        if ("layout/activity_ban_list_0".equals(tag)) {
          return new ActivityBanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ban_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOCKLIST: {
        if ("layout/activity_block_list_0".equals(tag)) {
          return new ActivityBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYARTICLE: {
        if ("layout/activity_category_article_0".equals(tag)) {
          return new ActivityCategoryArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATLIST: {
        if ("layout/activity_chat_list_0".equals(tag)) {
          return new ActivityChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONLIST: {
        if ("layout/activity_coupon_list_0".equals(tag)) {
          return new ActivityCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILEBASICINFO: {
        if ("layout/activity_edit_profile_basic_info_0".equals(tag)) {
          return new ActivityEditProfileBasicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILEINFO: {
        if ("layout/activity_edit_profile_info_0".equals(tag)) {
          return new ActivityEditProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICALEXTRA: {
        if ("layout/activity_medical_extra_0".equals(tag)) {
          return new ActivityMedicalExtraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medical_extra is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPROFILE: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYING: {
        if ("layout/activity_verifying_0".equals(tag)) {
          return new ActivityVerifyingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verifying is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYINGEDITPROFILE: {
        if ("layout/activity_verifying_edit_profile_0".equals(tag)) {
          return new ActivityVerifyingEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verifying_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYINGEDITPROFILEINFO: {
        if ("layout/activity_verifying_edit_profile_info_0".equals(tag)) {
          return new ActivityVerifyingEditProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verifying_edit_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // The same pattern holds in every case: an exact tag match constructs the binding, and any
      // other tag throws for that layout name.
      case  LAYOUT_BANNER: {
        if ("layout/banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERHEADER: {
        if ("layout/banner_header_0".equals(tag)) {
          return new BannerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIONARTICLE: {
        if ("layout/dialog_action_article_0".equals(tag)) {
          return new DialogActionArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_action_article is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIONPROFILE: {
        if ("layout/dialog_action_profile_0".equals(tag)) {
          return new DialogActionProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_action_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBRAVO: {
        if ("layout/dialog_bravo_0".equals(tag)) {
          return new DialogBravoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bravo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHATBAN: {
        if ("layout/dialog_chat_ban_0".equals(tag)) {
          return new DialogChatBanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_ban is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNORMALCONFIRM: {
        if ("layout/dialog_normal_confirm_0".equals(tag)) {
          return new DialogNormalConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_normal_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSTARTICLE: {
        if ("layout/dialog_post_article_0".equals(tag)) {
          return new DialogPostArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_article is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROFILELOVE: {
        if ("layout/dialog_profile_love_0".equals(tag)) {
          return new DialogProfileLoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_love is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPECIALVERIFYING: {
        if ("layout/dialog_special_verifying_0".equals(tag)) {
          return new DialogSpecialVerifyingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_special_verifying is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLAYOUT: {
        if ("layout/empty_layout_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYLIST: {
        if ("layout/fragment_category_list_0".equals(tag)) {
          return new FragmentCategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGER: {
        if ("layout/fragment_home_pager_0".equals(tag)) {
          return new FragmentHomePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTILIST: {
        if ("layout/fragment_noti_list_0".equals(tag)) {
          return new FragmentNotiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noti_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPAGER: {
        if ("layout/fragment_profile_pager_0".equals(tag)) {
          return new FragmentProfilePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANLIST: {
        if ("layout/item_ban_list_0".equals(tag)) {
          return new ItemBanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ban_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKLIST: {
        if ("layout/item_block_list_0".equals(tag)) {
          return new ItemBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRAVO: {
        if ("layout/item_bravo_0".equals(tag)) {
          return new ItemBravoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bravo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYSPECIAL: {
        if ("layout/item_category_special_0".equals(tag)) {
          return new ItemCategorySpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYTOP: {
        if ("layout/item_category_top_0".equals(tag)) {
          return new ItemCategoryTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATROOM: {
        if ("layout/item_chatroom_0".equals(tag)) {
          return new ItemChatroomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chatroom is invalid. Received: " + tag);
      }
      // Last case of the first bucket (number 50); item_coupon at 51 is handled in the second
      // method.
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case in this switch; getDataBinder routes only 1–50 here,
    // so with the current table this path is not taken for a looked-up id.
    return null;
  }

  /**
   * Handles internal numbers 51–59 with the same contract as the first method: an exact tag match
   * builds the binding, a mismatch throws IllegalArgumentException, and an unmatched number
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first case of this bucket; (51 - 1) / 50 = 1 is why getDataBinder sends it
      // here.
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITPROFILEINFO: {
        if ("layout/item_edit_profile_info_0".equals(tag)) {
          return new ItemEditProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTI: {
        if ("layout/item_noti_0".equals(tag)) {
          return new ItemNotiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_noti is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOST: {
        if ("layout/item_post_0".equals(tag)) {
          return new ItemPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTARTICLECATEGORY: {
        if ("layout/item_post_article_category_0".equals(tag)) {
          return new ItemPostArticleCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_article_category is invalid. Received: " + tag);
      }
      // Numbers 56–59 cover loading, progress bar, toolbar and footer progress layouts; all share
      // the tag-check rule above.
      case  LAYOUT_LOADING: {
        if ("layout/loading_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSBAR: {
        if ("layout/progressbar_0".equals(tag)) {
          return new ProgressbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progressbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // Number 59, the largest; any constant added above 59 and up to 100 needs its case in this
      // switch.
      case  LAYOUT_VIEWFOOTERPROGRESS: {
        if ("layout/view_footer_progress_0".equals(tag)) {
          return new ViewFooterProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_footer_progress is invalid. Received: " + tag);
      }
    }
    // Same fallback as the first method: a number without a case yields null, not an exception.
    return null;
  }

  /**
   * Single-root binding entry point. It returns null when the layout id is not in the table,
   * throws RuntimeException when the root view has no tag, and otherwise delegates to the method
   * for the id's bucket, which may itself throw on a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, including 0 or an id from another module, yields 0 here because
    // SparseIntArray.get defaults to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because every LAYOUT_* constant is at least 1, this test cleanly separates known layouts
    // from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so an unknown layout returns null even when
      // its view has no tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its tag string, so this
      // fails with a plain RuntimeException instead of reaching the per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits numbers into groups of 50. Example: 50 gives (49) / 50 = 0 and goes to the first
      // method; 51 gives 50 / 50 = 1 and goes to the second; 59 gives 58 / 50 = 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Bucket 0 holds numbers 1–50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Bucket 1 holds numbers 51–59. A bucket value of 2 or more has no case and drops to the
          // final null.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means this mapper does not know the layout id.
    return null;
  }

  /**
   * Multi-root variant: the tag is taken from the first view only, and the same id lookup and
   * null-tag check apply as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-for-unknown rule as the single-view method; unknown ids skip straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view path, a known layout with an untagged first root throws here,
        // before the bucket switch.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for any known id with a tagged first view the method falls
      // through and returns null.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Returned for an empty array, an unknown id, or a known id once the tag check passes.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id through InnerLayoutIdLookup. Both a null
   * tag and a tag with no entry give 0, so 0 is the only "not found" value callers see.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check returns 0 before the map is touched. It also avoids loading
    // InnerLayoutIdLookup when no lookup is needed.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block. The match must be
    // exact: "layout/item_post_0" finds item_post, while "layout/item_post" finds nothing and
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer only when present; a missing key becomes 0 instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable index to its name through InnerBrLookup. Indices 0–4 give a name; any
   * other index gives null, the SparseArray default, with no 0 or empty-string substitute.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: index 4 returns "vm", and index 7 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call holding two new mapper instances for library modules whose
   * layouts and variables this app also binds. This mapper does not resolve their layout ids
   * itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper for the data-binding base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper for the com.chad.library module; being listed here lets its layouts be resolved
    // by the same data-binding setup as this app's layouts.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variables by index. It is loaded lazily on the first
   * convertBrIdToString call, because a nested class's static block runs only when the class is
   * first used.
   */
  private static class InnerBrLookup {
    /**
     * Sized to its five entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Index 0 is reserved for "_all" rather than a real variable, so real variable names start
      // at index 1.
      sKeys.put(0, "_all");
      // Indices 1–4 list "item", "itemPresenter", "presenter" and "vm" in alphabetical order; any
      // new name must keep its index consistent with the rest of the binding code that uses these
      // numbers.
      sKeys.put(1, "item");
      sKeys.put(2, "itemPresenter");
      sKeys.put(3, "presenter");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Reverse of the tag check in the dispatch methods: each key here is exactly the string those
   * methods compare against, mapped back to the layout resource. Loaded lazily on the first
   * non-null getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Created with the entry count, 59, as its initial capacity; later puts may still resize it
     * under the default load factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Tags follow the pattern "layout/" plus the layout file name plus "_0". A renamed layout
      // must change here, in the matching switch case, and in INTERNAL_LAYOUT_ID_LOOKUP together,
      // or tag checks and reverse lookups drift apart.
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_ban_list_0", R.layout.activity_ban_list);
      sKeys.put("layout/activity_block_list_0", R.layout.activity_block_list);
      sKeys.put("layout/activity_category_article_0", R.layout.activity_category_article);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_list_0", R.layout.activity_chat_list);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_edit_profile_basic_info_0", R.layout.activity_edit_profile_basic_info);
      sKeys.put("layout/activity_edit_profile_info_0", R.layout.activity_edit_profile_info);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_medical_extra_0", R.layout.activity_medical_extra);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_verifying_0", R.layout.activity_verifying);
      sKeys.put("layout/activity_verifying_edit_profile_0", R.layout.activity_verifying_edit_profile);
      sKeys.put("layout/activity_verifying_edit_profile_info_0", R.layout.activity_verifying_edit_profile_info);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/banner_0", R.layout.banner);
      sKeys.put("layout/banner_header_0", R.layout.banner_header);
      sKeys.put("layout/dialog_action_article_0", R.layout.dialog_action_article);
      sKeys.put("layout/dialog_action_profile_0", R.layout.dialog_action_profile);
      sKeys.put("layout/dialog_bravo_0", R.layout.dialog_bravo);
      sKeys.put("layout/dialog_chat_ban_0", R.layout.dialog_chat_ban);
      sKeys.put("layout/dialog_normal_confirm_0", R.layout.dialog_normal_confirm);
      sKeys.put("layout/dialog_post_article_0", R.layout.dialog_post_article);
      sKeys.put("layout/dialog_profile_love_0", R.layout.dialog_profile_love);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_special_verifying_0", R.layout.dialog_special_verifying);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/fragment_category_list_0", R.layout.fragment_category_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_pager_0", R.layout.fragment_home_pager);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_noti_list_0", R.layout.fragment_noti_list);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_pager_0", R.layout.fragment_profile_pager);
      sKeys.put("layout/item_ban_list_0", R.layout.item_ban_list);
      sKeys.put("layout/item_block_list_0", R.layout.item_block_list);
      sKeys.put("layout/item_bravo_0", R.layout.item_bravo);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_special_0", R.layout.item_category_special);
      sKeys.put("layout/item_category_top_0", R.layout.item_category_top);
      sKeys.put("layout/item_chatroom_0", R.layout.item_chatroom);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      // Entries 51 onward correspond to layouts dispatched by the second method; this table itself
      // is a plain map and does not care about buckets.
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_edit_profile_info_0", R.layout.item_edit_profile_info);
      sKeys.put("layout/item_noti_0", R.layout.item_noti);
      sKeys.put("layout/item_post_0", R.layout.item_post);
      sKeys.put("layout/item_post_article_category_0", R.layout.item_post_article_category);
      sKeys.put("layout/loading_0", R.layout.loading);
      sKeys.put("layout/progressbar_0", R.layout.progressbar);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      // Last of 59 entries, matching the 59 puts in INTERNAL_LAYOUT_ID_LOOKUP, so every layout
      // with a forward mapping also has a reverse one.
      sKeys.put("layout/view_footer_progress_0", R.layout.view_footer_progress);
    }
  }
}
