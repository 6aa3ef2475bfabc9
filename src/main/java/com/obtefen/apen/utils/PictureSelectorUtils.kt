/*
 * Launches the Matisse image picker with one of five fixed setups, each started from a fragment or
 * activity, with the picked result delivered through the caller's result callback. Every setup
 * offers images only, in a three-column grid with unrestricted orientation, and loads thumbnails
 * through GlideEngine. All five use request code 100, so a screen that launches more than one of
 * them cannot tell the results apart by request code alone.
 */
package com.obtefen.apen.utils

import android.app.Activity
import android.content.pm.ActivityInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.matisse.Matisse
import com.matisse.MimeTypeManager
import com.matisse.widget.CropImageView
import com.obtefen.apen.helper.imageengine.GlideEngine

object PictureSelectorUtils {

    /** 用于获取头像 */
    fun pictureForAvatar(fragment: Fragment) {

        // This is the only setup that crops: one image, cut with a circular mask, and it is the
        // only one started from a fragment.
        Matisse.from(fragment)
            .choose(MimeTypeManager.ofImage())
            .countable(false)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .spanCount(3)
            .thumbnailScale(0.6f)
            .imageEngine(GlideEngine())
            .isCrop(true)
            .cropStyle(CropImageView.Style.CIRCLE)
            .forResult(100)
    }

    /** 用于获取认证所需证照 */
    fun pictureForVerifying(activity: FragmentActivity) {
        // Same single-image settings as the avatar picker, but without cropping.
        Matisse.from(activity)
            .choose(MimeTypeManager.ofImage())
            .countable(false)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .spanCount(3)
            .thumbnailScale(0.6f)
            .imageEngine(GlideEngine())
            .forResult(100)
    }

    /** 用于在发布picture的时候获取图片 */
    fun pictureForPosting(activity: FragmentActivity) {
        // Allows up to eight images. Countable is true so that selections are numbered in the
        // order they are picked.
        Matisse.from(activity)
            .choose(MimeTypeManager.ofImage())
            .countable(true)
            .maxSelectable(8)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .spanCount(3)
            .thumbnailScale(0.6f)
            .imageEngine(GlideEngine())
            .forResult(100)
    }


    /** 用于在发送评论的时候添加图片 */
    fun pictureForComment(activity: Activity) {
        // Comment and chat set no thumbnail scale and leave it at the library default, unlike the
        // three setups above.
        Matisse.from(activity)
            .choose(MimeTypeManager.ofImage())
            .countable(false)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .spanCount(3)
            .imageEngine(GlideEngine())
            .forResult(100)
    }

    /** 用于在发送消息的时候添加图片*/
    fun pictureForChat(activity: Activity) {
        Matisse.from(activity)
            .choose(MimeTypeManager.ofImage())
            .countable(false)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .spanCount(3)
            .imageEngine(GlideEngine())
            .forResult(100)
    }
}
