package utils

import androidx.annotation.StringRes
import app.context.ContextHolder

/** Reads and fills in the app's string resources. */
object ResUtil {
    @JvmStatic
    fun getString(@StringRes id: Int): String = ResUtils.getString(id)

    /** The text of string resource [id] with [args] put in its placeholders. */
    @JvmStatic
    fun format(@StringRes id: Int, vararg args: Any?): String = ContextHolder.context!!.getString(id, *args)
}
