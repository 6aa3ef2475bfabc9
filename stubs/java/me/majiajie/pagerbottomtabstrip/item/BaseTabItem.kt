// Stand-in for PagerBottomTabStrip's BaseTabItem: the view one bottom tab is drawn with.
package me.majiajie.pagerbottomtabstrip.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseTabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** Draws the tab as the selected one or not. */
    abstract fun setChecked(checked: Boolean)

    /** Shows or hides the tab's unread mark. */
    abstract fun setHasMessage(hasMessage: Boolean)
}
