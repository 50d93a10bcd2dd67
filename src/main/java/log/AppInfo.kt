package log

import android.content.Context

/** Facts about the running app that reports carry. */
object AppInfo {
    /** The app's package name. */
    @JvmStatic
    fun describe(context: Context): String = context.packageName
}
