/*
 * Runs a one-to-one chat screen. It loads the other user named by the "serializable" extra, opens
 * the chatroom shared with the signed-in user, and then pages message history into a
 * MsgListAdapter. Sent text and picked images are posted through ChatViewModel and also drawn
 * locally at once. Pushes on the local broadcast action "chat" add incoming messages while the
 * screen is started. mUser and mChatroom are lateinit and set only inside initView's callbacks, so
 * adapter setup, sending and pushes all depend on that chain having finished.
 */
package com.obtefen.apen.view.chat

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.jiguang.imui.commons.ImageLoader
import cn.jiguang.imui.commons.models.IMessage.MessageType
import cn.jiguang.imui.messages.MsgListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.matisse.Matisse
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obtefen.apen.Constants
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityChatBinding
import com.obtefen.apen.helper.adapter.MultiMediaAdapter
import com.obtefen.apen.helper.annotation.ChatMessageType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.dispatchFailure
import com.obtefen.apen.helper.extens.loadAvatarImageFromUrl
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.helper.view.mediaslider.MediaViewerActivity
import com.obtefen.apen.model.api.data.ChatMedia
import com.obtefen.apen.model.api.data.ChatMessage
import com.obtefen.apen.model.api.data.Chatroom
import com.obtefen.apen.model.api.data.DefaultChatUser
import com.obtefen.apen.model.api.data.MyMessage
import com.obtefen.apen.model.api.data.PushChatMessage
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.GlideUtils
import com.obtefen.apen.utils.PictureSelectorUtils
import com.obtefen.apen.utils.TimeUtils
import com.obtefen.apen.view.article.data.MediaEntity
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.chat.viewholder.ChatImageViewHolder
import com.obtefen.apen.view.chat.viewholder.ChatTextViewHolder
import com.obtefen.apen.view.chat.viewmodel.ChatViewModel
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatActivity : BaseActivity<ActivityChatBinding>(), MultiMediaAdapter.OnAddMediaListener {

    /**
     * Shown at the start of initView and dismissed when the chatroom request succeeds or fails.
     */
    private var mProgressDialog: ProgressDialogFragment? = null

    /**
     * Guards the load-more listener so only one history request is in flight at a time.
     */
    var isLoading = false

    private val mUserId by lazy { autoWired<String>("serializable") }
    private lateinit var mUser: User
    val mAuthor by lazy { PreferenceLogic.getInstance().user }
    private lateinit var mChatroom: Chatroom
    val mViewModel: ChatViewModel by viewModel()
    private val rxPermission by lazy { RxPermissions(this) }
    private var filePath: String? = null
    private var mFileName: String? = null

    /**
     * Starts at 1 and goes up once per non-empty history page; loadNextPage reads it to decide
     * whether to scroll.
     */
    private var mPages: Int = 1
    /**
     * Cleared once a page comes back with fewer than Constants.API_COUNT items, which stops
     * further load-more requests.
     */
    private var isLoadMore = true

    private lateinit var mAdapter: MsgListAdapter<MyMessage>

    fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.text = mUser.username
    }

    /**
     * An empty page changes nothing, so mPages, isLoadMore and the paging cursor keep their old
     * values.
     */
    fun onFetchMessages(response: List<ChatMessage>) {
        if (response.isEmpty()) return

        // 畫面
        mBinding.layoutEmpty.visibility = View.GONE
        mPages += 1
        // A full page suggests more history remains. For example, if API_COUNT were 20, a 20-item
        // page keeps paging on and a 7-item page ends it.
        isLoadMore = response.size == Constants.API_COUNT

        val reversed = response.asReversed()
        // Each item maps to one of four types, chosen by whether it has media and whether
        // member_id equals the signed-in user's id. Sender name and picture are looked up in the
        // chatroom members; an unknown member gets an empty name.
        val data = reversed.map { it ->
            val containMedia = it.media.isNotEmpty()
            val isMine = it.member_id == mAuthor.userId
            val content =
                if (containMedia) it.media[0].url else it.text ?: ""
            MyMessage(
                if (containMedia) it.media[0].url else it.text ?: "",
                if (containMedia && isMine){
                    MessageType.SEND_IMAGE.ordinal
                } else if (containMedia && !isMine){
                    MessageType.RECEIVE_IMAGE.ordinal
                } else if (!containMedia && isMine){
                    MessageType.SEND_TEXT.ordinal
                } else {
                    MessageType.RECEIVE_TEXT.ordinal
                },
                DefaultChatUser(
                    it.member_id,
                    mChatroom.members?.firstOrNull { user -> user.member_id == it.member_id }?.username
                        ?: "",
                    mChatroom.members?.firstOrNull { user -> user.member_id == it.member_id }?.picture
                ),
                TimeUtils.getShortTime(it.created_at)
            ).apply {
                // Image rows keep their URL in mediaFilePath because the click handler opens the
                // viewer only when that field is non-empty.
                if (type == MessageType.SEND_IMAGE.ordinal
                    || type == MessageType.RECEIVE_IMAGE.ordinal){
                    mediaFilePath = content
                }
            }
        }
        loadNextPage(data)

        // reversed.last() is the first item of the response as received. Its created_at is stored
        // on the view model as the cursor that the next loadData call relies on.
        mViewModel.before = reversed.last().created_at.toString()
    }

    private fun loadNextPage(data: List<MyMessage>) {
        // Rows are appended after a 500 ms delay. The list scrolls to position 0 only while mPages
        // < 3: the first page raises mPages to 2 and scrolls, and the second page raises it to 3
        // and does not.
        Handler().postDelayed({
            mAdapter.addToEnd(data)
            if (mPages < 3) {
                mBinding.listMsg.scrollToPosition(0)
            }
        }, 500)
    }

    override fun getLayoutId(): Int = R.layout.activity_chat

    /**
     * The requests are nested so each step has what it needs: the user first, then the chatroom
     * for both ids, then the message list that needs mChatroom. If the user request fails, the
     * screen closes.
     */
    override fun initView() {
        mProgressDialog = DialogLogic.showProgressDialogFragment(this)

        // (0)取user
        if (mUserId != null) {
            mViewModel.getUser(mUserId!!)
                .bindLifeCycle(this)
                .subscribe({ user ->
                    mUser = user
                    initToolbar()

                    // (1)取chat id
                    mViewModel.initChat(arrayListOf(mUser.userId, mAuthor.userId))
                        .bindLifeCycle(this)
                        .subscribe({ chatroom ->
                            mChatroom = chatroom

                            // (2)拿訊息
                            initChatMessages()
                            mProgressDialog?.dismissAllowingStateLoss()

                            // 清除未讀
                            try {
                                // 紀錄這次進入時間
                                PreferenceLogic.getInstance().setChatRoomReadTime(
                                    System.currentTimeMillis(),
                                    mChatroom.chat_id
                                )

                                val intent = Intent()
                                intent.putExtra("chat", mChatroom.chat_id)
                                setResult(RESULT_OK, intent)
                            } catch (e: Exception) {

                            }
                        }, {
                            mProgressDialog?.dismissAllowingStateLoss()
                            (this).dispatchFailure(it)

                        })

                }, {
                    toastError()
                    finish()
                })
        }
    }

    fun initChatMessages() {
        initMsgAdapter()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mBinding.listMsg.setShowSenderDisplayName(false)
        mBinding.listMsg.setShowReceiverDisplayName(true)
    }

    override fun loadData(isRefresh: Boolean) {

    }

    /**
     * Builds the adapter keyed on the signed-in user's id, so messages from that id use the sender
     * layouts. It also wires the click handlers, starts the first history load and then the
     * load-more paging.
     */
    private fun initMsgAdapter() {
        val imageLoader = object : ImageLoader {
            override fun loadAvatarImage(avatarImageView: ImageView, string: String) {
                avatarImageView.loadAvatarImageFromUrl(string)
            }

            override fun loadImage(imageView: ImageView, string: String) {
                Glide.with(this@ChatActivity)
                    .load(string)
                    .apply(GlideUtils.optionsImImage)
                    .into(imageView)
            }

            override fun loadVideo(imageCover: ImageView, uri: String) {
                Glide.with(this@ChatActivity)
                    .asBitmap()
                    .load(uri)
                    .apply(RequestOptions().frame(5000000).override(200, 400))
                    .into(imageCover)
            }
        }

        val holdersConfig = MsgListAdapter.HoldersConfig()
        mAdapter =
            MsgListAdapter(mAuthor.userId, holdersConfig, imageLoader)
        holdersConfig.setSenderTxtMsg(ChatTextViewHolder::class.java, R.layout.chat_message_right)
        holdersConfig.setSendPhotoMsg(ChatImageViewHolder::class.java, R.layout.chat_message_image_right)
        holdersConfig.setReceiverTxtMsg(ChatTextViewHolder::class.java, R.layout.chat_message_left)
        holdersConfig.setReceivePhotoMsg(ChatImageViewHolder::class.java, R.layout.chat_message_image_left)

        // Only image messages react to a click. Their mediaFilePath is sent to MediaViewerActivity
        // as a one-item JSON array of MediaEntity, starting at position 0; a failure to launch is
        // ignored.
        mAdapter.setOnMsgClickListener { message ->
            if (message.type == MessageType.RECEIVE_VIDEO.ordinal || message.type == MessageType.SEND_VIDEO.ordinal) {
                if (!TextUtils.isEmpty(message.mediaFilePath)) {
                }
            } else if (message.type == MessageType.RECEIVE_IMAGE.ordinal || message.type == MessageType.SEND_IMAGE.ordinal) {
                if (!TextUtils.isEmpty(message.mediaFilePath)) {
                    try {
                        val intent = Intent()
                        intent.putExtra(
                            "serializable",
                            Gson().toJson(
                                arrayOf(
                                    MediaEntity(message.mediaFilePath ?: "", 0)
                                )
                            )
                        )

                        intent.putExtra(
                            "start_position",
                            0
                        )
                        intent.setClass(mContext, MediaViewerActivity::class.java)
                        mContext.startActivity(intent)
                    } catch (e: Exception) {

                    }
                }
            } else if (message.type == MessageType.RECEIVE_LOCATION.ordinal || message.type == MessageType.SEND_LOCATION.ordinal) {
            } else if (message.type == MessageType.RECEIVE_TEXT.ordinal) {
            } else if (message.type == MessageType.SEND_TEXT.ordinal) {
            }
        }

        // A long press copies the message text, and the toast appears only when the copy reports
        // success.
        mAdapter.setMsgLongClickListener { view, data ->
            if (ApenUtils.getInstance().copyToClipboard(this, data.text)) {
                toast("訊息已複製")
            }
        }

        mAdapter.setOnAvatarClickListener {
        }

        mAdapter.setMsgStatusViewClickListener { message ->
        }

        // 拿訊息
        mViewModel
            .loadData(false, mChatroom.chat_id)
            .bindLifeCycle(this)
            .subscribe({
                // The empty view is shown only here, because onFetchMessages returns early on an
                // empty list before it can touch the view.
                if (it.isEmpty()){
                    mBinding.layoutEmpty.visibility = View.VISIBLE
                } else {
                    mBinding.layoutEmpty.visibility = View.GONE
                }
                onFetchMessages(it)
            }, { toastFailure(it) })

        // Both calls pass the same arguments. Between calls this class changes only
        // mViewModel.before, so each request continues from the cursor set by the previous page.
        // isLoading is reset on success and on failure.
        mAdapter.setOnLoadMoreListener(MsgListAdapter.OnLoadMoreListener { page, totalCount ->
            if (!isLoading && isLoadMore) {
                isLoading = true

                mViewModel
                    .loadData(false, mChatroom.chat_id)
                    .bindLifeCycle(this)
                    .subscribe({
                        isLoading = false
                        onFetchMessages(it)
                    }, {
                        isLoading = false
                    })
            }
        })

        mBinding.listMsg.setAdapter(mAdapter)
        mAdapter.layoutManager.scrollToPosition(0)
    }

    /**
     * Only a successful result for code 100 is handled, and only once the chatroom exists. The
     * first picked path is uploaded and then sent as an image message, while a local preview is
     * added at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 100 is handled here, once the chatroom has loaded.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && ::mChatroom.isInitialized) {
            data?.let { it1 ->
                try {
                    val result = Matisse.obtainPathResult(it1)
                    if (result?.isNotEmpty() == true) {
                        filePath = Matisse.obtainPathResult(it1)!![0]
                        val path = Matisse.obtainPathResult(it1)!![0]
                        val file = File(path)
                        // 檔案名稱用隨機碼
                        mFileName = ApenUtils.getUUIDString() + path.substring(path.lastIndexOf("."))

                        val bitmap =
                            ApenUtils.getInstance().adjustImage(mContext, path)
                        val requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file)

                        val body =
                            MultipartBody.Part.createFormData("file", mFileName, requestFile)
                        val name = MultipartBody.Part.createFormData("fileName", mFileName)

                        // The message is sent only after the upload returns its URL. Because the
                        // local preview below does not wait, it appears whether or not the upload
                        // succeeds.
                        mViewModel
                            .upload(body, name)
                            .bindLifeCycle(this)
                            .subscribe({
                                mViewModel
                                    .sendMessage(
                                        chatId = mChatroom.chat_id,
                                        media = listOf(
                                            ChatMedia(
                                                "",
                                                "image",
                                                it.url
                                            )
                                        )
                                    )
                                    .subscribe({}, { toastFailure(it) })
                            }, { toastFailure(it) })

                        // The preview row is added only when adjustImage returns a bitmap. The row
                        // shows the local file URI, not the uploaded URL.
                        bitmap?.let { it2 ->
                            addChatMessage(
                                authorId = mAuthor.userId,
                                type = ChatMessageType.IMAGE.value,
                                content = Uri.fromFile(file).toString(),
                                picture = bitmap
                            )
                        }
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Builds a row for text or an image and adds it to the start of the list after 500 ms on the
     * UI thread. Whether it is an image is decided by isPicture(content); the type argument does
     * not affect the row.
     */
    private fun addChatMessage(
        authorId: String,
        type: Int,
        content: String,
        picture: Bitmap? = null
    ) {
        if (!::mChatroom.isInitialized) return

        // (0) 宣告
        var stage = MessageType.SEND_TEXT.ordinal
        // Any id other than the other user's id is drawn with the signed-in user's name and
        // picture. This includes an empty id from a push.
        val author = if (authorId == mUser.userId) mUser else mAuthor
        val message = MyMessage(
            content,
            stage,
            DefaultChatUser(
                author.userId,
                if (authorId == mUser.userId) mUser.username else mAuthor.username,
                if (authorId == mUser.userId) mUser.picture else mAuthor.picture
            ),
            TimeUtils.getShortTime(System.currentTimeMillis())
        )

        // (1) 圖片 or 文字
        val isImage = ApenUtils.getInstance().isPicture(content)
        // Send versus receive is decided against mAuthor, while the name and picture above are
        // chosen against mUser.
        if (isImage) {
            message.mediaFilePath = content
            message.type =
                if (authorId == mAuthor.userId) MessageType.SEND_IMAGE.ordinal else MessageType.RECEIVE_IMAGE.ordinal
        } else {
            message.type =
                if (authorId == mAuthor.userId) MessageType.SEND_TEXT.ordinal else MessageType.RECEIVE_TEXT.ordinal
        }

        // 更新畫面
        runOnUiThread {
            Handler().postDelayed({
                mAdapter.addToStart(message, true)
            }, 500)
        }
    }

    override fun onDeletePicClick(media: MediaEntity) {

    }

    override fun onAddMedia() {
        PictureSelectorUtils.pictureForChat(this)
    }

    /**
     * The send button reads the input text before clearing it. The request is fire-and-forget and
     * the local row is added regardless of its result; blank input sends nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.txt_send -> {
                if (mBinding.inputBox.text.isBlank()) return

                mViewModel.sendMessage(chatId = mChatroom.chat_id, content = mBinding.inputBox.text.toString() )
                    .subscribe({}, { toastFailure(it) })

                // (2) 畫面
                addChatMessage(
                    authorId = mAuthor.userId,
                    type = ChatMessageType.TEXT.value,
                    content = mBinding.inputBox.text.toString()
                )

                mBinding.inputBox.setText("")
            }
            // Opens the picture selector only after the camera permission is granted.
            R.id.img_picture -> {
                rxPermission
                    .requestEachCombined(Manifest.permission.CAMERA)
                    .subscribe {
                        if (it.granted)
                            onAddMedia()
                    }
            }
        }
    }

    /**
     * 定义广播接收器，监听生产者推送的消息
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The push payload is JSON under KEY_FCM_CHAT and is applied only when its chat_id matches
        // the open room. Any exception is swallowed, including one from reading mChatroom before
        // it is set.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (intent.extras!!.getString("KEY_FCM_CHAT")
                        .isNullOrBlank()
                ) return
                val response =
                    Gson().fromJson(
                        intent.extras!!.getString("KEY_FCM_CHAT"),
                        PushChatMessage::class.java
                    )

                if (response.chat_id == mChatroom.chat_id) {
                    // (1)是否有圖片
                    val type =
                        if (response.has_media == "1") MessageType.RECEIVE_IMAGE.ordinal
                        else {
                            MessageType.RECEIVE_TEXT.ordinal
                        }

                    // A push with has_media "1" carries no image URL, so the room's latest message
                    // is fetched. The first media URL of that message is used, or an empty string
                    // if there is none.
                    if (type == MessageType.RECEIVE_IMAGE.ordinal && response.chat_id != null) {
                        // (2)打api拿圖片網址
                        mViewModel
                            .getChatMessage(response.chat_id)
                            .bindLifeCycle(this@ChatActivity)
                            .subscribe({

                                // (3)畫面
                                addChatMessage(
                                    authorId = response.member_id ?: "",
                                    type = type,
                                    content = if (it.latest_message == null) "" else it.latest_message!!.media.firstOrNull()?.url ?: ""
                                )

                            }, {})

                    } else {
                        // 純文字
                        addChatMessage(
                            authorId = response.member_id ?: "",
                            type = type,
                            content = response.text
                        )
                    }

                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The receiver is registered here and unregistered in onStop, so pushes reach this screen only
     * while it is started.
     */
    override fun onStart() {
        super.onStart()

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(
            mMessageReceiver,
            IntentFilter("chat")
        )

    }

    override fun onStop() {
        super.onStop()


        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(mMessageReceiver)
    }

}
