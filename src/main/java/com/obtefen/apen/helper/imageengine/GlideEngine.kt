/*
 * Lets the image picker load each image from its Uri through Glide, with Glide's default options
 * and no placeholder.
 */
package com.obtefen.apen.helper.imageengine

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.matisse.engine.ImageEngine

/** The picker's images, loaded with Glide. */
class GlideEngine : ImageEngine {

    override fun loadImage(context: Context, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).into(imageView)
    }
}
