package com.obtefen.apen.model.api.data

import cn.jiguang.imui.commons.models.IUser

/**
 * A chat member as the message list shows it.
 */
class DefaultChatUser(override val id: String, val displayName: String, override val avatarFilePath: String?) : IUser
