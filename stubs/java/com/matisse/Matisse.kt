// Stand-in for the Matisse-Kotlin image picker (com.matisse): hands the pick to the system's image picker.
package com.matisse

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import com.matisse.engine.ImageEngine
import com.matisse.widget.CropImageView
import java.io.File

object MimeTypeManager {
    fun ofImage() = "image/*"
}

class Matisse private constructor(private val activity: Activity?, private val fragment: Fragment?) {

    fun choose(mimeType: String) = SelectionCreator(this, mimeType)

    internal fun start(intent: Intent, requestCode: Int) =
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity!!.startActivityForResult(intent, requestCode)

    companion object {
        private var appContext: Context? = null
        internal var maxSelectable = 1

        fun from(activity: Activity) = Matisse(activity, null).also { appContext = activity.applicationContext }

        fun from(fragment: Fragment) = Matisse(null, fragment).also { appContext = fragment.requireContext().applicationContext }

        /** Paths of the picked images; content URIs are copied into the cache so callers get a file path. */
        fun obtainPathResult(data: Intent): List<String> {
            val clip = data.clipData
            val uris = if (clip != null) (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri } else listOfNotNull(data.data)
            // The system picker puts no cap on how many images are chosen, so picks beyond
            // maxSelectable are dropped here, whereas Matisse stops the user from choosing more in
            // its own grid.
            return uris.take(maxSelectable).mapNotNull { pathOf(it) }
        }

        private fun pathOf(uri: Uri): String? {
            if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri.path
            val context = appContext ?: return null
            val resolver = context.contentResolver
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(runCatching { resolver.getType(uri) }.getOrNull()) ?: "jpg"
            val out = File(context.cacheDir, "picked_${uri.toString().hashCode().toUInt()}.$ext")
            return runCatching {
                resolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
                out.path
            }.getOrNull()
        }
    }
}

class SelectionCreator internal constructor(private val matisse: Matisse, private val mimeType: String) {
    private var max = 1

    fun maxSelectable(count: Int) = apply { max = count }

    // The system picker draws its own grid and neither numbers nor crops, so these choices have nothing to act on.
    fun countable(countable: Boolean) = this
    fun restrictOrientation(orientation: Int) = this
    fun spanCount(count: Int) = this
    fun thumbnailScale(scale: Float) = this
    fun imageEngine(engine: ImageEngine) = this
    fun isCrop(crop: Boolean) = this
    fun cropStyle(style: CropImageView.Style) = this

    fun forResult(requestCode: Int) {
        Matisse.maxSelectable = max
        matisse.start(Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1), requestCode)
    }
}
