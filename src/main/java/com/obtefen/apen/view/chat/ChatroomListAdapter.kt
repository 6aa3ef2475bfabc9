/*
 * Binds each chatroom in a load-more list to one row: the other member's avatar and name, the
 * latest message's short time, an unread dot and a preview line. A data binding is attached to
 * each row view when its holder is created. convert sets the views by hand and then hands the item
 * to that binding. The logged-in user's id and each chat's stored read time come from
 * PreferenceLogic.
 */
package com.obtefen.apen.view.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ItemChatroomBinding
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.loadAvatarImageFromUrl
import com.obtefen.apen.model.api.data.Chatroom
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.utils.TimeUtils

class ChatroomListAdapter(private val user: User) : BaseQuickAdapter<Chatroom, BaseViewHolder>(R.layout.item_chatroom), LoadMoreModule {

    /**
     * Attaching the binding here, once per holder, is what lets convert fetch it through
     * getBinding.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: Chatroom) {
        // With null members the method returns before any view is set.
        if(item.members == null) {
            return
        }
        val imgProfile = helper.getView<ImageView>(R.id.img_profile)
        // The row shows the first member other than the logged-in user
        for(member in item.members) {
            if(member.member_id != PreferenceLogic.getInstance().user.userId) {
                loadAvatarImageFromUrl(imgProfile, member.picture)
                val textName = helper.getView<TextView>(R.id.txt_name)
                // This search finds the same member as the loop's current one, because the loop
                // stops at the first member who is not the logged-in user.
                item.members.first { it.member_id != PreferenceLogic.getInstance().user.userId }.apply { textName.text = username }
                if(item.latest_message != null) {
                    helper.getView<TextView>(R.id.txt_time).text = TimeUtils.getShortTime(item.latest_message.created_at)
                }
                // The dot shows when the stored read time for chat_id is earlier than the latest
                // message's created_at. For example, read time 100 and created_at 150 shows it,
                // while 150 and 150 hides it. With no latest message the dot is also hidden.
                if(item.latest_message != null && PreferenceLogic.getInstance().getChatRoomReadTime(item.chat_id) < item.latest_message.created_at) {
                    helper.getView<View>(R.id.img_unread).visibility = View.VISIBLE
                } else {
                    helper.getView<View>(R.id.img_unread).visibility = View.GONE
                }
                if (item.latest_message != null && item.members.isNotEmpty()) {
                    // Blank text is treated as an image message. If the logged-in user sent it, a
                    // fixed first-person caption is shown. Otherwise the sender's username comes
                    // first, and it is empty when the sender is not among the members.
                    if(item.latest_message?.text.isNullOrBlank()) {
                        if(item.latest_message?.member_id == PreferenceLogic.getInstance().user.userId) {
                            helper.getView<TextView>(R.id.txt_msg).text = "我傳送了圖片"
                        } else {
                            helper.getView<TextView>(R.id.txt_msg).text = "${item.members.firstOrNull { item.latest_message?.member_id == it.member_id }?.username ?: ""}傳送了圖片"
                        }
                    } else {
                        helper.getView<TextView>(R.id.txt_msg).text = item.latest_message?.text
                    }
                } else {
                    // Reached only when latest_message is null, since members cannot be empty once
                    // the loop has found a member, so the preview text is set to null.
                    helper.getView<TextView>(R.id.txt_msg).text = item.latest_message?.text
                }
                // executePendingBindings applies the item now rather than on a later frame, so the
                // row is complete when it is shown.
                helper.getBinding<ViewDataBinding>()?.apply {
                    (this as ItemChatroomBinding).item = item
                    executePendingBindings()

                }
                return
            }
        }
        // No member other than the logged-in user: the row is left unfilled, as with no members.
    }

}
