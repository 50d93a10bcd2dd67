@file:JvmName("RapidClickAlt2")

package app.ext

import android.content.Context
import android.os.SystemClock

/** When the last tap that [isRapidClickAlt2] let through happened (uptime millis). */
private var lastAcceptedClick = 0L

/**
 * True when a tap comes within 800 ms (the app's click window) of the last one let through; a
 * tap that is not rapid becomes the new last one. Only the time counts, so the receiver may be
 * null (the context of a detached fragment).
 */
fun Context?.isRapidClickAlt2(): Boolean {
    val now = SystemClock.uptimeMillis()
    if (lastAcceptedClick != 0L && now - lastAcceptedClick < 800L) return true
    lastAcceptedClick = now
    return false
}
