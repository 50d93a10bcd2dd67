package modifiers

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Taps closer together than this are dropped when the click is throttled. */
private const val THROTTLE_MS = 500L

/**
 * Makes the element clickable without the ripple. With [throttle], a tap within THROTTLE_MS of
 * the last one handled is dropped, so a double tap runs [onClick] once.
 */
fun Modifier.noRippleClickable(throttle: Boolean = true, onClick: () -> Unit): Modifier {
    var lastClick = 0L
    return clickable(interactionSource = MutableInteractionSource(), indication = null) {
        val now = SystemClock.elapsedRealtime()
        if (!throttle || now - lastClick >= THROTTLE_MS) {
            lastClick = now
            onClick()
        }
    }
}
