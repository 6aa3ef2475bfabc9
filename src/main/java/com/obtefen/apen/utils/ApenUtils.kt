package com.obtefen.apen.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.obtefen.apen.ApenApplication
import com.obtefen.apen.helper.annotation.PollType
import com.obtefen.apen.model.api.data.Article
import com.obtefen.apen.model.api.data.User
import java.io.ByteArrayOutputStream
import java.util.UUID

class ApenUtils private constructor() {

    fun dpToPixel(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** PollType of the article's poll: VOTE_END once its time is up, VOTED after my vote, else VOTING. */
    fun getPollType(article: Article): Int = when {
        !article.isContainsPoll || article.poll.isNullOrEmpty() -> PollType.NONE
        article.pollRemainingTime <= 0 -> PollType.VOTE_END
        article.poll.any { it.voted } -> PollType.VOTED
        else -> PollType.VOTING
    }

    /** Whether path (a file or URL) names an image file. */
    fun isPicture(path: String): Boolean =
        path.substringBefore('?').substringAfterLast('.', "").lowercase() in listOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")

    fun copyToClipboard(context: Context, text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        return true
    }

    /** The picture at path turned upright by its EXIF orientation and scaled down to at most the screen's size. */
    fun adjustImage(context: Context, path: String): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val metrics = context.resources.displayMetrics
        var sample = 1
        while (options.outWidth / (sample * 2) >= metrics.widthPixels && options.outHeight / (sample * 2) >= metrics.heightPixels) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val degrees = try {
            ExifInterface(path).rotationDegrees
        } catch (e: Exception) {
            0
        }
        if (degrees == 0) return bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
    }

    companion object {
        private val sInstance by lazy { ApenUtils() }

        @JvmStatic
        fun getInstance(): ApenUtils = sInstance

        @JvmStatic
        fun log(tag: String, where: String, msg: String?) {
            Log.d(tag, "[$where] $msg")
        }

        @JvmStatic
        fun isNetworkConnected(): Boolean {
            val manager = ApenApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }

        @JvmStatic
        fun getUUIDString(): String = UUID.randomUUID().toString()

        /** A JPEG copy of image, its quality lowered step by step until it is under 500 KB. */
        @JvmStatic
        fun compressImage(image: Bitmap): Bitmap {
            val out = ByteArrayOutputStream()
            var quality = 100
            image.compress(Bitmap.CompressFormat.JPEG, quality, out)
            while (out.size() > 500 * 1024 && quality > 10) {
                out.reset()
                quality -= 10
                image.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
            return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
        }

        /** The text shown for an error the server reports with its code and request id. */
        @JvmStatic
        fun getCustomErrorDisplayText(code: String, requestId: String): String = "發生錯誤（$code），請聯絡我們並提供編號：$requestId"

        /** The key of the user's department in DataUtils.departments. */
        @JvmStatic
        fun getDepartmentKey(user: User?): String? = user?.department

        /** Opens this app's store page, in the store app when there is one. */
        @JvmStatic
        fun goToGooglePlayUpdate(activity: Activity?) {
            activity ?: return
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
            }
        }

        /** Whether a home banner of this category shows on the feed of pageType: banners with no category or "homepage" show on every feed. */
        @JvmStatic
        fun isHomeBannerVisible(category: String?, pageType: String?): Boolean = category.isNullOrEmpty() || category == "homepage" || category == pageType
    }
}
