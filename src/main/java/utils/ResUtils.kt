package utils

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.context.ContextHolder

/** Reads the app's resources. */
object ResUtils {
    /** The text of string resource [id]. */
    @JvmStatic
    fun getString(@StringRes id: Int): String = ContextHolder.context!!.getString(id)

    @JvmStatic
    fun getStringById(@StringRes id: Int): String = getString(id)

    /** The colour of colour resource [id]. */
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ContextHolder.context!!, id)

    /** The texts of string-array resource [id]. */
    @JvmStatic
    fun getStringArrayById(@ArrayRes id: Int): Array<String> = ContextHolder.context!!.resources.getStringArray(id)
}
