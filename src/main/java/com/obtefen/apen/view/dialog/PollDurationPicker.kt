/*
 * Builds the dialog in code: a row of three NumberPickers for days (0 to 7), hours (0 to 23) and
 * minutes (0 to 59), each followed by its unit label, above a confirm button. setInitDuration
 * splits seconds across the pickers. The button folds the picked values back into seconds, hands
 * them to the listener and closes the dialog. show then applies width to the window.
 */
package com.obtefen.apen.view.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

/**
 * Picks how long a poll stays open, as days, hours and minutes; confirming hands the duration in
 * seconds to the listener.
 */
class PollDurationPicker(activity: Activity) : Dialog(activity) {

    interface DurationListener {
        fun onSetedUp(duration: Long)
    }

    /**
     * Read only in show, so it must be set before show is called to take effect.
     */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private var mListener: DurationListener? = null
    private val mDays = picker(activity, MAX_DAYS)
    private val mHours = picker(activity, 23)
    private val mMinutes = picker(activity, 59)

    init {
        val row = LinearLayout(activity).apply { gravity = Gravity.CENTER }
        listOf(mDays to "天", mHours to "時", mMinutes to "分").forEach { (picker, unit) ->
            row.addView(picker)
            row.addView(TextView(activity).apply { text = unit })
        }
        val confirm = Button(activity).apply {
            text = "確定"
            setOnClickListener {
                // Example: 1 day, 2 hours and 30 minutes gives 86400 + 7200 + 1800 = 91800
                // seconds; with no listener set, the button only dismisses.
                mListener?.onSetedUp(mDays.value * 86400L + mHours.value * 3600L + mMinutes.value * 60L)
                dismiss()
            }
        }
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(row)
            addView(confirm)
        })
    }

    /** Shows duration (seconds) as the picked value. */
    fun setInitDuration(duration: Long) {
        // Only days are clamped, while hours and minutes keep their remainders: 10 days 5 hours
        // (882000 s) shows as 7 days 5 hours 0 minutes.
        mDays.value = (duration / 86400).toInt().coerceAtMost(MAX_DAYS)
        mHours.value = (duration % 86400 / 3600).toInt()
        mMinutes.value = (duration % 3600 / 60).toInt()
    }

    fun setOnDurationListener(listener: DurationListener) {
        mListener = listener
    }

    override fun show() {
        super.show()
        // The window is sized after super.show(), once the dialog's window is up; the height
        // always wraps its content.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun picker(activity: Activity, max: Int) = NumberPicker(activity).apply {
        minValue = 0
        maxValue = max
    }

    companion object {
        private const val MAX_DAYS = 7
    }
}
