package com.obtefen.apen.view.profile.data

/**
 * What EditProfileInfoActivity edits (school, work, department or level) and the current key,
 * passed as JSON under "serializable".
 */
class ProfileInfoData(var type: String = "", var defaultKey: String? = null)
