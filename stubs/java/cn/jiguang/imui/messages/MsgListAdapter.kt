// Stand-in for Aurora IMUI's MsgListAdapter (cn.jiguang.imui.messages).
package cn.jiguang.imui.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.imui.commons.ImageLoader
import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.commons.models.IMessage.MessageType

/**
 * Messages newest first, each shown by the holder class and layout that [HoldersConfig] gives its kind; a message
 * from [senderId] uses the SEND_ entry, any other the RECEIVE_ one.
 */
class MsgListAdapter<M : IMessage>(
    private val senderId: String,
    private val holders: HoldersConfig,
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<BaseMessageViewHolder<M>>() {

    /**
     * This stub's config starts empty and takes only text and photo holders, so any other kind
     * throws in onCreateViewHolder. Aurora IMUI's own HoldersConfig starts with default holders
     * for its kinds.
     */
    class HoldersConfig {
        internal val holders = HashMap<Int, Pair<Class<out BaseMessageViewHolder<*>>, Int>>()

        private fun put(type: MessageType, holder: Class<out BaseMessageViewHolder<*>>, layout: Int) {
            holders[type.ordinal] = holder to layout
        }

        fun setSenderTxtMsg(holder: Class<out BaseMessageViewHolder<*>>, layout: Int) = put(MessageType.SEND_TEXT, holder, layout)
        fun setReceiverTxtMsg(holder: Class<out BaseMessageViewHolder<*>>, layout: Int) = put(MessageType.RECEIVE_TEXT, holder, layout)
        fun setSendPhotoMsg(holder: Class<out BaseMessageViewHolder<*>>, layout: Int) = put(MessageType.SEND_IMAGE, holder, layout)
        fun setReceivePhotoMsg(holder: Class<out BaseMessageViewHolder<*>>, layout: Int) = put(MessageType.RECEIVE_IMAGE, holder, layout)
    }

    interface DefaultMessageViewHolder {
        fun applyStyle(style: MessageListStyle)
    }

    fun interface OnMsgClickListener<M : IMessage> {
        fun onMessageClick(message: M)
    }

    fun interface OnMsgLongClickListener<M : IMessage> {
        fun onMessageLongClick(view: View, message: M)
    }

    fun interface OnAvatarClickListener<M : IMessage> {
        fun onAvatarClick(message: M)
    }

    fun interface OnMsgStatusViewClickListener<M : IMessage> {
        fun onStatusViewClick(message: M)
    }

    fun interface OnLoadMoreListener {
        fun onLoadMore(page: Int, totalCount: Int)
    }

    private val items = ArrayList<M>()
    private var page = 1
    private var msgClick: OnMsgClickListener<M>? = null
    private var msgLongClick: OnMsgLongClickListener<M>? = null
    private var avatarClick: OnAvatarClickListener<M>? = null
    private var statusViewClick: OnMsgStatusViewClickListener<M>? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    lateinit var layoutManager: RecyclerView.LayoutManager
    internal var style = MessageListStyle()

    fun setOnMsgClickListener(listener: OnMsgClickListener<M>) { msgClick = listener }
    fun setMsgLongClickListener(listener: OnMsgLongClickListener<M>) { msgLongClick = listener }
    fun setOnAvatarClickListener(listener: OnAvatarClickListener<M>) { avatarClick = listener }
    fun setMsgStatusViewClickListener(listener: OnMsgStatusViewClickListener<M>) { statusViewClick = listener }
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) { loadMoreListener = listener }

    internal fun loadMore() = loadMoreListener?.onLoadMore(++page, items.size)

    /** Older messages, newest first, go after the ones shown (higher up the list). */
    fun addToEnd(messages: List<M>) {
        val start = items.size
        items.addAll(messages)
        notifyItemRangeInserted(start, messages.size)
    }

    /** A new message goes at the bottom. */
    fun addToStart(message: M, scrollToBottom: Boolean) {
        items.add(0, message)
        notifyItemInserted(0)
        if (scrollToBottom) layoutManager.scrollToPosition(0)
    }

    override fun getItemCount() = items.size

    // SEND_/RECEIVE_ pairs: the even ordinal of the pair, plus one when someone else sent it.
    override fun getItemViewType(position: Int) =
        items[position].let { it.type / 2 * 2 + if (it.fromUser.id == senderId) 0 else 1 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageViewHolder<M> {
        val (holder, layout) = holders.holders[viewType]
            ?: error("No holder set for ${MessageType.entries[viewType]}")
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        @Suppress("UNCHECKED_CAST")
        val created = holder.getConstructor(View::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(view, viewType % 2 == 0) as BaseMessageViewHolder<M>
        (created as? DefaultMessageViewHolder)?.applyStyle(style)
        return created
    }

    override fun onBindViewHolder(holder: BaseMessageViewHolder<M>, position: Int) {
        holder.mImageLoader = imageLoader
        holder.mMsgClickListener = msgClick
        holder.mMsgLongClickListener = msgLongClick
        holder.mAvatarClickListener = avatarClick
        holder.mMsgStatusViewClickListener = statusViewClick
        holder.onBind(items[position])
    }
}
