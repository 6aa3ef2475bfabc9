/*
 * Shows an image message in the chat list: its time, the sender's avatar and the image from
 * mediaFilePath, all loaded through the list's image loader. It builds on the library's voice
 * holder but uses only its loader and its click listeners. Taps on the image or the avatar are
 * passed on with the bound message.
 */
package com.obtefen.apen.view.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter
import cn.jiguang.imui.messages.VoiceViewHolder
import com.obtefen.apen.R
import com.obtefen.apen.model.api.data.MyMessage

class ChatImageViewHolder(itemView: View, private val mIsSender: Boolean) : VoiceViewHolder<MyMessage>(itemView, mIsSender), MsgListAdapter.DefaultMessageViewHolder {

    private val imgProfile: ImageView = itemView.findViewById(R.id.img_profile)
    private val txtTime: TextView = itemView.findViewById(R.id.txt_time)
    private val img:ImageView = itemView.findViewById(R.id.img)

    override fun onBind(message: MyMessage) {
        txtTime.text = message.timeString
        val avatarPath = message.fromUser?.avatarFilePath
        // An empty or missing path leaves the avatar view untouched.
        if (!avatarPath.isNullOrEmpty()) {
            mImageLoader.loadAvatarImage(imgProfile, avatarPath)
        }

        val path = message.mediaFilePath
        if (!path.isNullOrEmpty()) {
            mImageLoader.loadImage(img, path)
        }

        // The listeners are set again on every bind, so a tap reports the message now in the row.
        // A null listener makes the tap do nothing.
        img.setOnClickListener {
            mMsgClickListener?.onMessageClick(message)
        }

        imgProfile.setOnClickListener {
            mAvatarClickListener?.onAvatarClick(message)
        }
    }

    /**
     * The list's style is ignored.
     */
    override fun applyStyle(style: MessageListStyle) {

    }

}
