/*
 * Shows the user's chatrooms in a pull-to-refresh list, reloading them from ChatroomViewModel on
 * every resume and on each pull and replacing the adapter's data with the result. Tapping a row
 * opens ChatActivity for the other member under REQUEST_CHAT; an OK result carrying a "chat" extra
 * stores that room's read time and redraws its row. A long-press opens a ban dialog that blocks
 * the other member and removes the row once the block succeeds. Between onStart and onStop, a
 * local broadcast receiver on action "chat" turns pushed JSON messages into Chatroom entries
 * placed at the top of the list.
 */
package com.obtefen.apen.view.chat

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityChatListBinding
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.navigateToActivityForResult
import com.obtefen.apen.model.api.data.ChatMedia
import com.obtefen.apen.model.api.data.ChatMember
import com.obtefen.apen.model.api.data.ChatMessage
import com.obtefen.apen.model.api.data.Chatroom
import com.obtefen.apen.model.api.data.PushChatMessage
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.chat.viewmodel.ChatroomViewModel
import com.obtefen.apen.view.dialog.ChatBanDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatListActivity : BaseActivity<ActivityChatListBinding>() {
    companion object {
        /**
         * Passed when opening ChatActivity and matched again in onActivityResult.
         */
        const val REQUEST_CHAT = 99
    }
    private val mViewModel by viewModel<ChatroomViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_list
    }

    override fun loadData(isRefresh: Boolean) {
        // On error only the refresh spinner is stopped, so the rows already shown stay in place.
        mViewModel.loadData(isRefresh).bindLifeCycle(this)
                .subscribe({
                    showChatrooms(it)
                }, {
                   mBinding.layoutRefresh.isRefreshing = false
                })
    }

    override fun onResume() {
        super.onResume()
        loadData(true)
    }

    override fun initView() {
        initToolbar()
        // 重新整理觸發
        mBinding.layoutRefresh.setOnRefreshListener {
            loadData(true)
        }
        // 設定列表
        mBinding.list.layoutManager = LinearLayoutManager(this)
        mBinding.list.setHasFixedSize(true)
        mBinding.list.adapter = mAdapter
        // The other member is the first member whose id differs from the current user. Kotlin's
        // first with a predicate throws when no member matches, and that exception is swallowed by
        // the empty catch, so such a tap does nothing.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            try {
                if (mAdapter.getItem(position) != null) {
                    mAdapter.setData(position, mAdapter.getItem(position)!!)
                    navigateToActivityForResult(this@ChatListActivity, ChatActivity::class.java, (adapter.getItem(position) as Chatroom).members?.first { it.member_id != PreferenceLogic.getInstance().user.userId }?.member_id, ChatListActivity.REQUEST_CHAT)

                }
            } catch (ex: Exception) {
            }
        }
        mAdapter.setOnItemLongClickListener { adapter, _, position ->
            try {
                val chatroom = adapter.getItem(position) as Chatroom
                // The same other-member lookup as for a tap; a null or blank id skips the dialog
                // entirely.
                val memberId = chatroom.members?.first { it.member_id != PreferenceLogic.getInstance().user.userId }?.member_id
                if(mAdapter.getItem(position) != null && !memberId.isNullOrBlank()){
                    DialogLogic.showChatBanDialogFragment(this@ChatListActivity,chatroom, object: ChatBanDialogFragment.OnBanListener{
                        override fun onBanClicked() {
                            // Once the ban succeeds the row goes by the item long-pressed, so it is the
                            // right one even if the list has shifted while the dialog was open.
                            mViewModel.blockUser(memberId, { mAdapter.remove(chatroom) }, { toastFailure(it) })
                        }
                    })
                }
            } catch (ex: Exception) {
            }
            // Returning true consumes the long-press even when no dialog was shown.
            return@setOnItemLongClickListener true
        }
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.text = "訊息"
    }

    /**
     * Built lazily with the user read from preferences at first access, which happens in initView.
     */
    internal val mAdapter: ChatroomListAdapter by lazy {
        ChatroomListAdapter(PreferenceLogic.getInstance().user)
    }


    /**
     * Replaces the whole list rather than merging, so rows added by pushes are overwritten by the
     * server result.
     */
    private fun showChatrooms(result: List<Chatroom>) {
        mAdapter.setNewData(result.toMutableList())
        mBinding.layoutRefresh.isRefreshing = false
    }

    /**
     * Moves a pushed room to the top. For example, if the room sits at index 3, that row is
     * removed and the new entry inserted at 0. At index 0 it is replaced in place, and if no row
     * has that chat_id it is inserted at 0.
     */
    private fun handlePN(chatroom: Chatroom) {
        var isExist = false
        var index = 0
        for (item in mAdapter.data) {
            if (item.chat_id == chatroom.chat_id) {
                if (index == 0) {
                    mAdapter.setData(0, chatroom)
                } else {
                    mAdapter.remove(index)
                    mAdapter.addData(0, chatroom)
                }
                isExist = true
                break
            }
            index++
        }
        if (!isExist) {
            mAdapter.addData(0, chatroom)
        }
    }

    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (!intent.extras?.getString("KEY_FCM_CHAT").isNullOrBlank()) {

                    // The Chatroom is built only from the push: its single member is the sender,
                    // and missing ids or names become empty strings. Parse or toLong failures are
                    // swallowed, so a malformed push leaves the list unchanged.
                    var message = Gson().fromJson(intent.extras!!.getString("KEY_FCM_CHAT"), PushChatMessage::class.java)
                    handlePN(Chatroom(chat_id = message.chat_id
                            ?: "", created_at = message.created_at.toLong(), latest_message = ChatMessage(
                            message.chat_id
                                    ?: "", message.created_at.toLong(), emptyList<ChatMedia>(), message.member_id
                            ?: "", message.message_id, message.text, message.updated_at.toLong()), members = listOf(ChatMember("", "", "", "", "", message.member_id
                            ?: "", message.image
                            ?: "", "", message.sender ?: "")), title = message.title, updated_at = message.updated_at.toLong()))
                }
            } catch (ex: Exception) {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pushes that arrive while the activity is stopped do not reach this list; the reload in
        // onResume runs after onStart.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                IntentFilter("chat"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results that carry an Intent are handled; cancelled or empty results change
        // nothing.
        if (requestCode == ChatListActivity.REQUEST_CHAT && resultCode == Activity.RESULT_OK && data != null) {
            var chatId: String? = null
            try {
                if (data.extras != null) {
                    chatId = data.extras!!.getString("chat")
                    var index = 0
                    for (item in mAdapter.data) {
                        if (item.chat_id == chatId) {
                            // The read time is the current clock in milliseconds, keyed by the
                            // room id. The row is then set to its own item so the adapter can
                            // redraw it. Only the first row with a matching chat_id is updated.
                            PreferenceLogic.getInstance().setChatRoomReadTime(System.currentTimeMillis(), item.chat_id)
                            mAdapter.setData(index, item)
                            break
                        }
                        index++
                    }
                }
            } catch (ex: Exception) {
            }

        }
    }
}
