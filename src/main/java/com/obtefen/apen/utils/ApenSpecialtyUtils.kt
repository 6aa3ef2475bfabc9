package com.obtefen.apen.utils

import androidx.fragment.app.FragmentActivity
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.model.api.data.SubmitSpecialResp

object ApenSpecialtyUtils {
    /**
     * 我的专科申请
     */
    fun handleMySpecialApplication(context: FragmentActivity, type: CategoryType, list: List<SubmitSpecialResp>) {
        // Dialog tag: 4 if that entry is rejected, 3 for any other non-passed status, and 1 for
        // CLINIC or 2 otherwise when nothing is unpassed.
        var tag = 0
        var id = ""
        var certificates = ""
        if (list.isNotEmpty()) {
            // Only the first non-passed entry in list order decides the dialog.
            var unpassed = list.filter { it.review_status != "passed" }
            if (unpassed.isNotEmpty()) {
                id = unpassed[0].id
                certificates = unpassed[0].certificate

                tag = if (unpassed[0].review_status == "rejected") {
                    4
                } else {
                    3
                }
            } else {
                tag = if (type == CategoryType.CLINIC) {
                    1
                } else {
                    2
                }
            }
        } else {
            tag = if (type == CategoryType.CLINIC) {
                1
            } else {
                2
            }
        }
        // id and certificates stay empty strings unless an unpassed entry was found.
        DialogLogic.showSpecialVerifyingDialogFragment(context, tag, type, id, certificates)
    }

    /**
     * 获取资质认证图标
     */
    fun getSpecialtyVerificationIcon(badge: String): Int? {
        // Exact, case-sensitive match; any other badge, including empty, gives null.
        return when (badge) {
            "blue" -> R.drawable.icon_accreditation_active
            "black" -> R.drawable.icon_accreditation_training
            "gray" -> R.drawable.icon_accreditation
            else -> null
        }
    }
}
