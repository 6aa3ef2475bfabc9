package com.obtefen.apen.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** How long ago time (ms) was: 剛剛, minutes, hours or days ago, or its date after a month. */
    fun getShortTime(time: Long): String {
        val minutes = (System.currentTimeMillis() - time) / 60000
        return when {
            minutes < 1 -> "剛剛"
            minutes < 60 -> "${minutes}分鐘前"
            minutes < 60 * 24 -> "${minutes / 60}小時前"
            minutes < 60 * 24 * 30 -> "${minutes / (60 * 24)}天前"
            else -> SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(time))
        }
    }

    /** seconds as HH:MM:SS. */
    fun toHourString(seconds: Long): String = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
