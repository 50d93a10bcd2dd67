package common

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.context.ContextHolder

/** The app's resources, read through the application context. */
object ResourceUtils {
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ContextHolder.context!!, id)
}
