package com.obtefen.apen.helper.extens

import android.app.Activity
import com.google.gson.Gson
import com.obtefen.apen.view.profile.EditProfileInfoActivity

/**
 * Opens the picker for one profile field (school, work, department, level) with its current key, as the
 * JSON of a ProfileInfoData.
 */
fun navigateToEditProfileInfoActivity(activity: Activity, type: String, defaultKey: String?) =
    navigateToActivity(activity, EditProfileInfoActivity::class.java, Gson().toJson(mapOf("type" to type, "defaultKey" to defaultKey)))
