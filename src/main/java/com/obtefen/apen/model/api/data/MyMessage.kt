package com.obtefen.apen.model.api.data

import cn.jiguang.imui.commons.models.IMessage

/**
 * One chat bubble: [type] is an IMessage.MessageType ordinal, [mediaFilePath] the picture of an image message.
 */
class MyMessage(
    val text: String,
    override var type: Int,
    override val fromUser: DefaultChatUser,
    val timeString: String
) : IMessage {
    var mediaFilePath: String? = null
}
