/*
 * Provides a run-once action that logs and, when a stored flag is set, turns on WebView content
 * debugging. It also provides a check for whether the app still lacks permission to draw overlays.
 * Any exception during the check is logged and makes it return true.
 */
package app.activity

import logging.Logger
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import app.core3.AppApplication
import app.device3.RomDetector
import app.prefs.PrefsAccess
import app.strings.StringTable
import availability.Availability
import com.syradex.lib.ralratia.RalraTia

object OverlayPermission {

    @JvmField
    val overlayPermissionLazy = OnceAction(kotlin.jvm.internal.xs()) {
        Logger.debug(StringTable.decodeString("ErhvsmhYxmp"), StringTable.decodeString("Xv} stir [ifZmi{ hifyk"))
        if (PrefsAccess.readFlagJ()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    @JvmStatic
    fun needsOverlayPermission(): Boolean {
        return try {
            // On a matching manufacturer with Availability reporting available, the answer is
            // simply whether overlays cannot be drawn, whatever the SDK level.
            if (RomDetector.matchesManufacturer() || RomDetector.matchesManufacturer()) {
                val avail = RalraTia.RalraTiaCompanion.resolveInstance(Availability::class.java)
                    ?: throw IllegalStateException(StringTable.decodeString("Riih mqtp ") + Availability::class.java.simpleName + StringTable.decodeString(" mrxivjegi"))
                if (avail.isAvailable) {
                    return !Settings.canDrawOverlays(AppApplication.instance)
                }
            }
            // Otherwise, permission is only considered needed on API 29 and later.
            val needsSdk = Build.VERSION.SDK_INT >= 29
            needsSdk && !Settings.canDrawOverlays(AppApplication.instance)
        } catch (e: Exception) {
            Logger.info(StringTable.decodeString("ErhvsmhYxmp"), StringTable.decodeString("gerRsxHve{Szivpe}w ivv>") + e)
            true
        }
    }
}
