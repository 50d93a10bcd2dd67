package app.activity

import android.content.pm.ApplicationInfo
import app.core3.AppApplication

/**
 * Whether the app's screens may be captured. The activities that ask (calls, the ready gate)
 * mark their windows secure when this is false: so do all but a debuggable build.
 */
object ConnectionStatus {
    @JvmStatic
    fun isAvailable(): Boolean =
        AppApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
