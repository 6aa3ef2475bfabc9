// Stand-in for Aurora IMUI's message and user models (cn.jiguang.imui.commons.models).
package cn.jiguang.imui.commons.models

interface IMessage {
    /** Sent and received kinds come in pairs, SEND_ first: MsgListAdapter relies on it. */
    enum class MessageType {
        SEND_TEXT, RECEIVE_TEXT, SEND_IMAGE, RECEIVE_IMAGE, SEND_VIDEO, RECEIVE_VIDEO, SEND_LOCATION, RECEIVE_LOCATION
    }

    val fromUser: IUser

    /** A [MessageType] ordinal. */
    val type: Int
}

interface IUser {
    val id: String

    val avatarFilePath: String?
}
