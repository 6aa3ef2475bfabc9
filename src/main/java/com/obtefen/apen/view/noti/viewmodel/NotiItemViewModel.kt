/*
 * Turns one Noti into display-ready fields for a notification row, all computed once in the
 * constructor, including a formatted time, the first media entry, a background and a styled title
 * from DataUtils.
 */
package com.obtefen.apen.view.noti.viewmodel

import android.graphics.Color
import android.text.SpannableString
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.NotificationType
import com.obtefen.apen.model.api.data.Noti
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.utils.TimeUtils

class NotiItemViewModel(item: Noti) {
    // 源数据
    val item = item
    // 用户信息
    val user: Noti.User = item.user
    // 头像
    val avatar = item.user.picture
    val gender: String = item.user.gender
    // 匿名
    val isAnonymous = item.isAnonymous
    /**
     * createdAt is multiplied by 1000 before formatting, so 1700 becomes 1700000; zero or negative
     * values give an empty string.
     */
    val time: String = if (item.createdAt > 0) TimeUtils.getShortTime(item.createdAt * 1000) else ""
    // 动态的内容
    val content: String = item.msg
    val category = item.category
    // 动态的id
    val articleId = item.paramId
    /**
     * Holds a drawable resource id when isOfficial is true and a parsed color int otherwise; the
     * official check is made before isSpecialty.
     */
    var background: Int
    var isOfficial = item.type == NotificationType.Official

    // 图片
    val media: String? = if (item.medias != null && item.medias.size > 0) item.medias[0] else null
    val title: SpannableString

    init {
        background = if (isOfficial) {
            // 官方通知的背景
            R.drawable.notification_cards_back
        } else if (item.isSpecialty) {
            // 特殊通知的背景颜色
            Color.parseColor("#fffde9")
        } else {
            Color.parseColor("#FFFFFF")
        }

        title = DataUtils.getNotificationTitle(item)
    }
}
