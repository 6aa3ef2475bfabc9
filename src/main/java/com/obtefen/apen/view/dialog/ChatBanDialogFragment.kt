/*
 * Shows a dialog for banning the other member of a chatroom. It fills the avatar, name and message
 * from the first member whose id differs from the stored user's. Callers pass the room through
 * setChatroom, and usually a listener through setListener, before showing it. Ban calls the
 * listener and dismisses; cancel only dismisses.
 */
package com.obtefen.apen.view.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogChatBanBinding
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.loadAvatarImageFromUrl
import com.obtefen.apen.model.api.data.Chatroom
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.base.BaseDialogFragment

import org.koin.android.ext.android.inject

class ChatBanDialogFragment : BaseDialogFragment<DialogChatBanBinding>() {

    /**
     * Resolved lazily from Koin on first access.
     */
    val mRepo by inject<ApenRepository>()

    private lateinit var mChatroom : Chatroom
    /**
     * When null, a ban click only dismisses the dialog.
     */
    private var mListener: OnBanListener? = null

    override fun loadData(isRefresh: Boolean) {
    }

    override fun initView() {
        // setChatroom must be called before this runs. Null members, or none but the current user,
        // leave the views unfilled.
        val chatMember = mChatroom.members?.firstOrNull { it.member_id != PreferenceLogic.getInstance().user.userId }
        chatMember?.let {
            mBinding.imgProfile.loadAvatarImageFromUrl(chatMember.picture)
            mBinding.txtName.text = chatMember.username
            // Without an attached activity the message keeps its layout default; otherwise the
            // username is put into the chat_ban_content format string.
            activity?.let {ctx ->
                mBinding.txtContent.text = String.format(ctx.resources.getString(R.string.chat_ban_content),chatMember.username)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_chat_ban

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window!!.setGravity(Gravity.CENTER)
            // Width is 85% of the inherited mDisplayMetrics width, so 1080 px gives 918 px.
            window!!.setLayout((mDisplayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // A tap outside closes the dialog without calling the listener.
            setCanceledOnTouchOutside(true)
        }
    }

    fun setChatroom(chatroom: Chatroom){
        mChatroom = chatroom
    }

    fun setListener(l: OnBanListener){
        mListener = l
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_ban -> {
                mListener?.onBanClicked()
                dismissAllowingStateLoss()
            }
            R.id.txt_cancel -> dismissAllowingStateLoss()
        }
    }


    interface OnBanListener {
        fun onBanClicked()
    }

}
