// Stand-in for Aurora IMUI's MessageList and MessageListStyle (cn.jiguang.imui.messages).
package cn.jiguang.imui.messages

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.imui.commons.models.IMessage

/** Display choices handed to every holder that applies a style. */
class MessageListStyle {
    var showSenderDisplayName = false
    var showReceiverDisplayName = false
}

/** Newest message at the bottom; reaching the top asks the adapter for older ones. */
class MessageList(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val style = MessageListStyle()

    fun setShowSenderDisplayName(show: Boolean) {
        style.showSenderDisplayName = show
    }

    fun setShowReceiverDisplayName(show: Boolean) {
        style.showReceiverDisplayName = show
    }

    fun <M : IMessage> setAdapter(adapter: MsgListAdapter<M>) {
        val manager = LinearLayoutManager(context, VERTICAL, true)
        layoutManager = manager
        adapter.layoutManager = manager
        adapter.style = style
        super.setAdapter(adapter)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, state: Int) {
                if (state == SCROLL_STATE_IDLE && adapter.itemCount > 0 && !canScrollVertically(-1)) adapter.loadMore()
            }
        })
    }
}
