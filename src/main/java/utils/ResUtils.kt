package utils

import androidx.annotation.StringRes
import app.context.ContextHolder

/** Reads the app's resources. */
object ResUtils {
    /** The text of string resource [id]. */
    @JvmStatic
    fun getString(@StringRes id: Int): String = ContextHolder.context!!.getString(id)

    @JvmStatic
    fun getStringById(@StringRes id: Int): String = getString(id)
}
