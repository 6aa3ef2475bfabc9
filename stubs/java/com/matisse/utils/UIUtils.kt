// Stand-in for Matisse's com.matisse.utils.UIUtils.
package com.matisse.utils

import android.content.Context

object UIUtils {
    fun dp2px(context: Context, dp: Float) = dp * context.resources.displayMetrics.density
}
