/*
 * Shows a text message in the chat list: its time, its text and the sender's avatar. getAvatar and
 * getMsgTextView hand this layout's views to the library's base holder. A long press on the text
 * is passed to the list's long-click listener.
 */
package com.obtefen.apen.view.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter
import cn.jiguang.imui.messages.TxtViewHolder
import com.obtefen.apen.R
import com.obtefen.apen.model.api.data.MyMessage

class ChatTextViewHolder(itemView: View, private val mIsSender: Boolean) : TxtViewHolder<MyMessage>(itemView, mIsSender), MsgListAdapter.DefaultMessageViewHolder {

    private val imgProfile:ImageView = itemView.findViewById(R.id.img_profile)
    private val txtTime:TextView = itemView.findViewById(R.id.txt_time)
    private val txtMsg:TextView = itemView.findViewById(R.id.txt_msg)

    override fun getAvatar(): ImageView {
        return imgProfile
    }

    override fun onBind(message: MyMessage) {
        txtTime.text = message.timeString
        txtMsg.text = message.text

        txtMsg.setOnLongClickListener {
            mMsgLongClickListener?.onMessageLongClick(it, message)
            // Returning true consumes the long press, so no ordinary click follows it.
            return@setOnLongClickListener true
        }

        val path = message.fromUser?.avatarFilePath
        // The avatar is loaded only for a non-empty path.
        if(!path.isNullOrEmpty()) {
            mImageLoader.loadAvatarImage(imgProfile, path)
        }

    }

    /**
     * The list's style is ignored.
     */
    override fun applyStyle(style: MessageListStyle) {

    }

    override fun getMsgTextView(): TextView {
        return txtMsg
    }

}
