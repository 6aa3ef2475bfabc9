/*
 * Shared Glide RequestOptions presets, one configuration per kind of image.
 */
package com.obtefen.apen.utils

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obtefen.apen.R

object GlideUtils {
    /**
     * Crops avatars to fill, uses one placeholder for loading and failure, and ranks them high
     * priority.
     */
    val optionsAvatar = RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.placeholder_s)
        .error(R.drawable.placeholder_s)
        .priority(Priority.HIGH)

    val optionsImImage = RequestOptions()
        .fitCenter()
        .placeholder(R.drawable.aurora_picture_not_found)
        .error(R.drawable.aurora_picture_not_found)

    /**
     * Bypasses disk and memory caches, so each load fetches again.
     */
    val optionsSkipMemoryCache = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
}
