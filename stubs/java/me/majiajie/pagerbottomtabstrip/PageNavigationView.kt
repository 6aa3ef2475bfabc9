// Stand-in for PagerBottomTabStrip's PageNavigationView and NavigationController (me.majiajie.pagerbottomtabstrip).
package me.majiajie.pagerbottomtabstrip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

/** Bottom bar: its tab items share one row equally. */
class PageNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun custom() = CustomBuilder()

    inner class CustomBuilder {
        private val items = ArrayList<BaseTabItem>()

        fun addItem(item: BaseTabItem?) = apply { items += item!! }

        fun build(): NavigationController {
            removeAllViews()
            orientation = HORIZONTAL
            items.forEach { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
            return NavigationController(items)
        }
    }
}

/** Keeps one tab checked: a tap on another tab selects it, a tap on the checked one repeats. */
class NavigationController internal constructor(private val items: List<BaseTabItem>) {
    private val listeners = ArrayList<OnTabItemSelectedListener>()
    private var selected = 0

    init {
        items.forEachIndexed { index, item ->
            item.setChecked(index == selected)
            item.setOnClickListener { select(index) }
        }
    }

    /**
     * Tabs change here only on a tap, whereas the library's NavigationController can also select a
     * tab from code and follow a ViewPager.
     */
    private fun select(index: Int) {
        val old = selected
        if (index == old) {
            listeners.forEach { it.onRepeat(index) }
            return
        }
        selected = index
        items[old].setChecked(false)
        items[index].setChecked(true)
        listeners.forEach { it.onSelected(index, old) }
    }

    fun setHasMessage(index: Int, hasMessage: Boolean) = items[index].setHasMessage(hasMessage)

    fun addTabItemSelectedListener(listener: OnTabItemSelectedListener) {
        listeners += listener
    }
}
