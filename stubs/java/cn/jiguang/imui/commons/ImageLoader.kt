// Stand-in for Aurora IMUI's ImageLoader and ViewHolder (cn.jiguang.imui.commons).
package cn.jiguang.imui.commons

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Supplied by the app: how message holders load pictures. */
interface ImageLoader {
    fun loadAvatarImage(avatarImageView: ImageView, string: String)

    fun loadImage(imageView: ImageView, string: String)

    fun loadVideo(imageCover: ImageView, uri: String)
}

abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(message: T)
}
