package app.locale

import android.content.Context
import app.room.util.AppUtils

/** The app's language setting. */
object LocaleUtils {
    /** True when the app shows Arabic (the stored language, else the device's). */
    @JvmStatic
    fun isArabicLocale(context: Context): Boolean = AppUtils.isArabicLocale(context)
}
