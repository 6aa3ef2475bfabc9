/*
 * Shows editable poll options in a RecyclerView, followed by one trailing row that adds a blank
 * option up to a settable cap. Every row inflates the same layout, and binding toggles the edit
 * field, delete icon and add button by view type. Typing writes back into the PollOption at the
 * index stored in the EditText's tag, while a shared flag skips that write-back during the
 * adapter's own setText. Adds and deletes change the internal list directly, tell the caller
 * through OnPollOptionListener, and rebind rows so tags, hints and delete icons stay in step.
 */
package com.obtefen.apen.helper.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.obtefen.apen.R
import com.obtefen.apen.helper.extens.clickWithTrigger
import com.obtefen.apen.view.article.data.PollOption

import es.dmoral.toasty.Toasty

import java.util.ArrayList

/**
 * 上傳文章-投票選項
 */
class PollAdapter(private val mPollOptionListener: OnPollOptionListener) :
    RecyclerView.Adapter<PollAdapter.ViewHolder>() {
    /**
     * Internal option list; setData copies into it and getData hands out this same list, so
     * changes made through either are what the rows show.
     */
    private val mPollOptionList = ArrayList<PollOption>()
    /**
     * Cap checked only when the add row is clicked; lowering it does not trim options already in
     * the list.
     */
    private var mMaxSize = MAX_SIZE
    /**
     * Shared by all rows: false makes the next onTextChanged skip its write-back, after which it
     * turns true again.
     */
    private var isTextChanging = true

    fun getData() = mPollOptionList

    /**
     * Replaces the contents by copying the given elements, so the caller's list is not kept, then
     * redraws every row.
     */
    fun setData(list: ArrayList<PollOption>) {
        mPollOptionList.clear()
        mPollOptionList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra row always follows the options for the add button; an empty list gives only
        // that row.
        return if (mPollOptionList.size != 0) mPollOptionList.size + 1 else 1
    }

    fun setMaxOptionSize(size: Int) {
        mMaxSize = size
    }

    override fun getItemViewType(position: Int): Int {
        // The add row sits at index size, so with 3 options positions 0 to 2 are TYPE_OPTION and
        // position 3 is TYPE_ADD; with no options position 0 is TYPE_ADD.
        return if (position != mPollOptionList.size && mPollOptionList.size != 0) TYPE_OPTION else TYPE_ADD
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Both row types use the same layout; onBindViewHolder hides the parts a type does not
        // use.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_poll, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int
    ) {
        // Reset at the start of each bind; the option branch lowers it again just before setText.
        isTextChanging = true
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.optionEdit.visibility = View.GONE
            viewHolder.imgDelete.visibility = View.GONE
            viewHolder.btnAdd.visibility = View.VISIBLE

            viewHolder.btnAdd.clickWithTrigger {
                // With the default cap of 5, a click at 4 options adds a fifth, and a click at 5
                // shows the warning toast instead; after an add every row rebinds.
                if (mPollOptionList.size < mMaxSize) {
                    mPollOptionListener.onAddOption()
                    mPollOptionList.add(PollOption())
                    notifyDataSetChanged()
                } else {
                    Toasty.warning(
                        viewHolder.optionEdit.context,
                        "已達最大選項數量",
                        Toast.LENGTH_SHORT,
                        true
                    ).show()
                }
            }
        } else {
            viewHolder.btnAdd.visibility = View.GONE
            viewHolder.optionEdit.visibility = View.VISIBLE

            // update hint
            viewHolder.optionEdit.hint = "選項" + (position + 1) + "(選填)"

            // addTag 給OptionEdit, 才知道現在改變Content的是第幾個選項
            val tagIndex = position
            // The watcher reads this tag rather than a captured position, and each rebind
            // refreshes it.
            viewHolder.optionEdit.setTag(R.id.poll_option_position, tagIndex);

            // setupDelete
            if (mPollOptionList.size > 2) {
                // Shown only with more than two options, e.g. hidden at two and shown at three.
                viewHolder.imgDelete.visibility = View.VISIBLE
            } else {
                viewHolder.imgDelete.visibility = View.GONE
            }
            viewHolder.imgDelete.setOnClickListener {
                // Position read at click time, since earlier deletions may have shifted this row
                // since it was bound; NO_POSITION means the row is already leaving and the click
                // is ignored.
                val pos = viewHolder.adapterPosition

                if (pos != RecyclerView.NO_POSITION) {
                    mPollOptionListener.onDeleteOption(mPollOptionList[pos])
                    mPollOptionList.removeAt(pos)
                    notifyItemRemoved(pos)
                    // Every row rebinds: later rows take their new position tags and hints, and
                    // delete icons follow the new option count.
                    notifyItemRangeChanged(0, itemCount)
                }
            }

            // A recycled row drops the watcher of its earlier bind, so one watcher runs per row.
            viewHolder.watcher?.let { viewHolder.optionEdit.removeTextChangedListener(it) }
            // Kept on the holder so the next bind can detach it.
            viewHolder.watcher = object : TextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // 獲取最新的Content
                    val realIndex = viewHolder.optionEdit.getTag(R.id.poll_option_position) as Int

                    // Skips the write caused by the adapter's own setText, then re-arms the flag
                    // for real typing.
                    if (isTextChanging) {
                        // Sets content on the option at the tagged index and stores that option
                        // back at the same index.
                        getData()[realIndex].apply {
                            content = text.toString()
                        }.let {
                            getData()[realIndex] = it
                        }
                    }
                    isTextChanging = true
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            }
            viewHolder.optionEdit.addTextChangedListener(viewHolder.watcher)

            val option = mPollOptionList[position]

            // update Content
            // setText 期間不將內容寫回資料
            isTextChanging = false
            viewHolder.optionEdit.setText(option.content)

            // Attached only if a listener was set before this bind; it receives the adapter
            // position at click time.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener { view ->
                    val pos = viewHolder.adapterPosition
                    mItemClickListener!!.onItemClick(pos, view)
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var optionEdit: EditText = view.findViewById<EditText>(R.id.edt)
        var imgDelete: ImageView = view.findViewById(R.id.imgDelete)
        var btnAdd: Button = view.findViewById(R.id.btnAdd)
        /**
         * Watcher from the last bind, null until the holder's first option bind.
         */
        var watcher: TextWatcher? = null
    }

    companion object {
        /**
         * Default cap on options, used until setMaxOptionSize is called.
         */
        const val MAX_SIZE = 5

        private var TYPE_ADD = 1
        private var TYPE_OPTION = 2
    }

    interface OnItemClickListener {
        fun onItemClick(
            position: Int,
            v: View
        )
    }

    protected var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mItemClickListener = listener
    }

    /**
     * Caller hooks: onAddOption runs before the blank option is appended, and onDeleteOption
     * receives the option just before it is removed.
     */
    interface OnPollOptionListener {
        fun onAddOption()
        fun onDeleteOption(media: PollOption)
    }
}
