/*
 * Picks which specialty-verification dialog to show from a user's submitted specialty records and
 * category, and maps badge colour strings to drawable icons. handleMySpecialApplication reduces
 * the list to one tag plus the id and certificate of the first non-passed record, then passes them
 * to DialogLogic.showSpecialVerifyingDialogFragment.
 */
package com.obtefen.apen.utils

import androidx.fragment.app.FragmentActivity
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.model.api.data.SubmitSpecialResp
import com.obtefen.apen.view.special.SpecialVerifyingDialogFragment

object ApenSpecialtyUtils {
    /**
     * 我的专科申请
     */
    fun handleMySpecialApplication(context: FragmentActivity, type: CategoryType, list: List<SubmitSpecialResp>) {
        // Dialog tag: SPECIAL_TYPE_VERIFIED_FAILED if that entry is rejected, SPECIAL_TYPE_VERIFYING
        // for any other non-passed status, and SPECIAL_TYPE_CLINIC for CLINIC or
        // SPECIAL_TYPE_DEPARTMENT otherwise when nothing is unpassed.
        var tag = 0
        // id and certificates stay empty unless a non-passed record exists, so the clinic and
        // department dialogs receive empty strings.
        var id = ""
        var certificates = ""
        if (list.isNotEmpty()) {
            // Only the first record not marked "passed" is used; for example statuses [passed,
            // rejected, pending] pick the rejected one and yield SPECIAL_TYPE_VERIFIED_FAILED.
            var unpassed = list.filter { it.review_status != "passed" }
            if (unpassed.isNotEmpty()) {
                id = unpassed[0].id
                certificates = unpassed[0].certificate

                tag = if (unpassed[0].review_status == "rejected") {
                    SpecialVerifyingDialogFragment.SPECIAL_TYPE_VERIFIED_FAILED
                } else {
                    SpecialVerifyingDialogFragment.SPECIAL_TYPE_VERIFYING
                }
            } else {
                tag = if (type == CategoryType.CLINIC) {
                    SpecialVerifyingDialogFragment.SPECIAL_TYPE_CLINIC
                } else {
                    SpecialVerifyingDialogFragment.SPECIAL_TYPE_DEPARTMENT
                }
            }
        } else {
            // An empty list falls back to the same category choice as an all-passed list.
            tag = if (type == CategoryType.CLINIC) {
                SpecialVerifyingDialogFragment.SPECIAL_TYPE_CLINIC
            } else {
                SpecialVerifyingDialogFragment.SPECIAL_TYPE_DEPARTMENT
            }
        }
        DialogLogic.showSpecialVerifyingDialogFragment(context, tag, type, id, certificates)
    }

    /**
     * 获取资质认证图标
     */
    fun getSpecialtyVerificationIcon(badge: String): Int? {
        // Badge values other than blue, black and gray return null.
        return when (badge) {
            "blue" -> R.drawable.icon_accreditation_active
            "black" -> R.drawable.icon_accreditation_training
            "gray" -> R.drawable.icon_accreditation
            else -> null
        }
    }
}
