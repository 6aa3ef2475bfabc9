// Stand-in for Matisse's com.matisse.engine.ImageEngine: how the picker loads an image into a view.
package com.matisse.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    fun loadImage(context: Context, imageView: ImageView, uri: Uri)
}
