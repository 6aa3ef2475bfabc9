package com.obtefen.apen.helper.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid that measures all of its rows, so a wrap_content list shows every item inside the
 * screen's own scrolling instead of scrolling on its own.
 */
class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    init {
        isAutoMeasureEnabled = true
    }

    override fun canScrollVertically(): Boolean = false
}
