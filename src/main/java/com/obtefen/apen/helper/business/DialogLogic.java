/*
 * Static helpers that build, configure and show the app's dialog fragments on a FragmentActivity.
 * Each public method returns null if the activity is null or finishing. Otherwise it creates the
 * fragment, applies setters for its content, listener and cancelability, and passes it to one
 * private transaction helper. It returns the fragment so the caller can keep or dismiss it. If a
 * runtime exception is thrown while showing the dialog, it is printed and the method returns null.
 */
package com.obtefen.apen.helper.business;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtefen.apen.helper.annotation.CategoryType;
import com.obtefen.apen.model.api.data.Chatroom;
import com.obtefen.apen.view.article.PostArticleDialogFragment;
import com.obtefen.apen.view.dialog.ArticleActionDialogFragment;
import com.obtefen.apen.view.dialog.BaseNormalConfirmDialogFragment;
import com.obtefen.apen.view.dialog.ChatBanDialogFragment;
import com.obtefen.apen.view.dialog.NormalConfirmDialogFragment;
import com.obtefen.apen.view.dialog.ProfileActionDialogFragment;
import com.obtefen.apen.view.dialog.ProgressDialogFragment;
import com.obtefen.apen.view.dialog.ShareDialogFragment;
import com.obtefen.apen.view.profile.BravoDialogFragment;
import com.obtefen.apen.view.profile.LoveDialogFragment;
import com.obtefen.apen.view.special.SpecialVerifyingDialogFragment;

public class DialogLogic {
    /**
     * Every dialog is added under this single tag, so a lookup by tag cannot tell one dialog type
     * from another.
     */
    private static final String FragmentTag = "UIDialogFragment";

    private static DialogLogic mLogic = new DialogLogic();

    public DialogLogic() {

    }

    /**
     * Adds the dialog as a fragment with no container view, which is how a DialogFragment shows
     * itself as a window.
     */
    private static void beginTransaction(FragmentActivity activity,
                                         DialogFragment dialogFragment) {
        FragmentManager fragmentManager = activity
                .getSupportFragmentManager();
        FragmentTransaction tranFragmentTransaction = fragmentManager
                .beginTransaction();
        tranFragmentTransaction.add(dialogFragment, FragmentTag);

        try {
            // Allowing state loss keeps the commit from throwing when the activity has already
            // saved its state. In that case the dialog may not come back after the activity is
            // restored.
            tranFragmentTransaction.commitAllowingStateLoss();
            // Runs the add right away, so the fragment is attached before the caller gets it back.
            // Any exception from the commit or this call is swallowed here, so the caller still
            // receives the fragment.
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
        }
    }

    /**
     * One-button form: the bottom button text goes in the left-button slot, and the right text is
     * null, so the single-button layout is chosen.
     */
    public static NormalConfirmDialogFragment showNormalConfirmDialog(
            FragmentActivity activity,boolean isCancelable, String title,
            String content, String bottomBtnStr , final BaseNormalConfirmDialogFragment.NormalConfirmListener listener) {
        return showNormalConfirmDialog(activity, isCancelable,title, content, bottomBtnStr, null ,listener);
    }

    /**
     * Catches every Exception, not only runtime ones as the other show methods do, and returns
     * null on failure.
     */
    public static NormalConfirmDialogFragment showNormalConfirmDialog(
            FragmentActivity activity,boolean isCancelable, String title,
            String content, String leftBtnStr , String rightBtnStr , BaseNormalConfirmDialogFragment.NormalConfirmListener listener) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            NormalConfirmDialogFragment normalConfirmDialog = new NormalConfirmDialogFragment();

            // a right button text switches to the two-button layout
            if(rightBtnStr != null && !rightBtnStr.isEmpty()) {
                normalConfirmDialog.setDialogType(BaseNormalConfirmDialogFragment.DialogType.TWO_BUTTON);
                normalConfirmDialog.setLeftBtnStr(leftBtnStr);
                normalConfirmDialog.setRightBtnStr(rightBtnStr);
            } else {
                normalConfirmDialog.setDialogType(BaseNormalConfirmDialogFragment.DialogType.ONE_BUTTON);
                // In single-button mode the left text becomes the bottom button label. For
                // example, ("OK", null) shows one "OK" button, while ("Cancel", "OK") shows two.
                normalConfirmDialog.setBottomBtnStr(leftBtnStr);
            }

            normalConfirmDialog.setCancelable(isCancelable);
            normalConfirmDialog.setTitleStr(title);
            normalConfirmDialog.setContentStr(content);
           normalConfirmDialog.setNormalConfirmListener(listener);
            beginTransaction(activity, normalConfirmDialog);
            return normalConfirmDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The healing score is handed to the fragment before it is shown.
     */
    public static LoveDialogFragment showProfileLoveDialogFragment(FragmentActivity activity, int healingScore) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            LoveDialogFragment loveFragmentDialog = new LoveDialogFragment() ;
            loveFragmentDialog.setHealingScore(healingScore);
            loveFragmentDialog.setCancelable(true) ;
            beginTransaction(activity, loveFragmentDialog);
            return loveFragmentDialog ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static BravoDialogFragment showProfileBravoDialogFragment(FragmentActivity activity) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            BravoDialogFragment bravoFragmentDialog = new BravoDialogFragment();
            bravoFragmentDialog.setCancelable(true) ;
            beginTransaction(activity, bravoFragmentDialog);
            return bravoFragmentDialog ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static PostArticleDialogFragment showPostArticleDialogFragment(FragmentActivity activity) {
        // Defaults: no category and not special.
        return showPostArticleDialogFragment(activity, null, false);
    }

    public static PostArticleDialogFragment showPostArticleDialogFragment(FragmentActivity activity, String category, Boolean isSpecial) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            PostArticleDialogFragment postDialog = new PostArticleDialogFragment();
            postDialog.setIsSpecial(isSpecial);
            // A null category leaves whatever category the fragment holds by default.
            if (category != null)
                postDialog.setCategory(category);
            postDialog.setCancelable(true) ;
            beginTransaction(activity, postDialog);
            return postDialog ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uses the same fragment class as the plain article action dialog below, but supplies the
     * article id and the listener that receives the action.
     */
    public static ArticleActionDialogFragment showArticleDeleteActionDialogFragment(FragmentActivity activity,
                                                                                    String articleId, ArticleActionDialogFragment.ArticleActionListener listener) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            ArticleActionDialogFragment articleDeleteActionDialogFragment = new ArticleActionDialogFragment();

            articleDeleteActionDialogFragment.setArticleId(articleId);
            articleDeleteActionDialogFragment.setListener(listener);
            articleDeleteActionDialogFragment.setCancelable(true) ;
            beginTransaction(activity, articleDeleteActionDialogFragment);
            return articleDeleteActionDialogFragment ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }



    /**
     * Same fragment class as above, shown with no article id and no listener set.
     */
    public static ArticleActionDialogFragment showArticleActionDialogFragment(FragmentActivity activity) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            ArticleActionDialogFragment articleActionDialogFragment = new ArticleActionDialogFragment();
            articleActionDialogFragment.setCancelable(true) ;
            beginTransaction(activity, articleActionDialogFragment);
            return articleActionDialogFragment ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static ShareDialogFragment showShareDialogFragment(FragmentActivity activity) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
            shareDialogFragment.setCancelable(true) ;
            beginTransaction(activity, shareDialogFragment);
            return shareDialogFragment ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static ProfileActionDialogFragment showUserActionDialogFragment(FragmentActivity activity, String userId) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            ProfileActionDialogFragment profileActionDialogFragment = new ProfileActionDialogFragment();
            profileActionDialogFragment.setUserId(userId);
            profileActionDialogFragment.setCancelable(true) ;
            beginTransaction(activity, profileActionDialogFragment);
            return profileActionDialogFragment ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static ProgressDialogFragment showProgressDialogFragment(FragmentActivity activity) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
            // Progress dialogs are the only ones here made non-cancelable, so the user cannot
            // dismiss them with back or an outside tap. The caller must dismiss the returned
            // fragment.
            progressDialogFragment.setCancelable(false) ;
            beginTransaction(activity, progressDialogFragment);
            return progressDialogFragment ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The chatroom and the ban listener are set on the fragment before it is shown.
     */
    public static ChatBanDialogFragment showChatBanDialogFragment(FragmentActivity activity, Chatroom chatroom,
                                                                  ChatBanDialogFragment.OnBanListener listener) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            ChatBanDialogFragment chatBanDialogFragment = new ChatBanDialogFragment();
            chatBanDialogFragment.setChatroom(chatroom);
            chatBanDialogFragment.setListener(listener);
            chatBanDialogFragment.setCancelable(true) ;
            beginTransaction(activity, chatBanDialogFragment);
            return chatBanDialogFragment ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static SpecialVerifyingDialogFragment showSpecialVerifyingDialogFragment(FragmentActivity activity,
                                                                                    int special, CategoryType type, String specialId, String specialCertificate) {
        try {
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            // The special flag, id and certificate go into the argument bundle that is passed to
            // newInstance.
            Bundle arg = new Bundle();
            arg.putInt("KEY_SPECIAL", special);
            arg.putString("KEY_SPECIAL_ID", specialId);
            arg.putString("KEY_SPECIAL_CERTIFICATE", specialCertificate);

            SpecialVerifyingDialogFragment specialVerifyingDialogFragment = SpecialVerifyingDialogFragment.newInstance(arg);
            specialVerifyingDialogFragment.setCancelable(true) ;
            // The category type is passed through a setter after creation, not through the
            // argument bundle.
            specialVerifyingDialogFragment.setType(type);
            beginTransaction(activity, specialVerifyingDialogFragment);
            return specialVerifyingDialogFragment ;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }

}
