package config

import android.content.pm.ApplicationInfo
import app.core3.AppApplication

/** Whether this is a debuggable build: the debug-only logs and settings are on only then. */
object DebugConfig {
    @JvmStatic
    fun isDebug(): Boolean =
        AppApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
