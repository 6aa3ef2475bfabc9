// Stand-in for Toasty (es.dmoral.toasty): plain Toasts whose text starts with a mark for their kind.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    fun error(context: Context, message: CharSequence, duration: Int, withIcon: Boolean) = make(context, "✖", message, duration, withIcon)
    fun warning(context: Context, message: CharSequence, duration: Int, withIcon: Boolean) = make(context, "⚠", message, duration, withIcon)
    fun success(context: Context, message: CharSequence, duration: Int, withIcon: Boolean) = make(context, "✔", message, duration, withIcon)
    fun normal(context: Context, message: CharSequence, duration: Int, withIcon: Boolean) = make(context, "", message, duration, withIcon)

    private fun make(context: Context, icon: String, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, if (withIcon && icon.isNotEmpty()) "$icon $message" else message, duration)

    /** The app keeps Toasty's look as it is: there is nothing to change before apply(). */
    class Config private constructor() {
        fun apply() {}

        companion object {
            fun getInstance() = Config()
        }
    }
}
