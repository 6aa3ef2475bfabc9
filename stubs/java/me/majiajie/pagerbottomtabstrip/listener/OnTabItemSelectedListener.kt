// Stand-in for PagerBottomTabStrip's OnTabItemSelectedListener.
package me.majiajie.pagerbottomtabstrip.listener

interface OnTabItemSelectedListener {
    fun onSelected(index: Int, old: Int)

    fun onRepeat(index: Int)
}
