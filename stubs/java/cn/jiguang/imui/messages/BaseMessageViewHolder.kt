// Stand-in for Aurora IMUI's message holder base types (cn.jiguang.imui.messages).
package cn.jiguang.imui.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jiguang.imui.commons.ImageLoader
import cn.jiguang.imui.commons.ViewHolder
import cn.jiguang.imui.commons.models.IMessage

/** A row of the message list; MsgListAdapter hands it the image loader and the listeners before each onBind. */
abstract class BaseMessageViewHolder<M : IMessage>(itemView: View, val isSender: Boolean) : ViewHolder<M>(itemView) {
    lateinit var mImageLoader: ImageLoader
    var mMsgClickListener: MsgListAdapter.OnMsgClickListener<M>? = null
    var mMsgLongClickListener: MsgListAdapter.OnMsgLongClickListener<M>? = null
    var mAvatarClickListener: MsgListAdapter.OnAvatarClickListener<M>? = null
    var mMsgStatusViewClickListener: MsgListAdapter.OnMsgStatusViewClickListener<M>? = null
}

abstract class TxtViewHolder<M : IMessage>(itemView: View, isSender: Boolean) : BaseMessageViewHolder<M>(itemView, isSender) {
    abstract fun getAvatar(): ImageView

    abstract fun getMsgTextView(): TextView
}

abstract class VoiceViewHolder<M : IMessage>(itemView: View, isSender: Boolean) : BaseMessageViewHolder<M>(itemView, isSender)
