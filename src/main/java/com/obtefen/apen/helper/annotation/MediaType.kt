/*
 * Integer codes for media kinds, kept as plain constants rather than an enum.
 */
package com.obtefen.apen.helper.annotation

object MediaType {
    /**
     * 图片
     */
    const val IMAGE: Int = 0

    /**
     * 视频
     */
    const val VIDEO: Int = 1

    /**
     * 音频
     */
    const val AUDIO: Int = 2
}
