/*
 * Handles a click on the splash ad. It routes by the ad's jump target, then reports one analytics
 * event. Joining a room is gated by a stored boolean flag per room kind. When the join is not
 * allowed, or the target is another kind, the pending ad job is cancelled first. The event carries
 * the ad id and the host's counter as elapsed time.
 */
package app.room

import android.view.View
import androidx.lifecycle.coroutineScope
import analytics.AnalyticsTracker
import app.experience.SplashActivity
import app.fragment.PrefsStore
import app.guide.ChatLinkOpener
import app.proto.splash.RoomJumpType
import app.strings.StringTable
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as EventParams
import app.utils.CoroutineLauncher
import app.utils.Q5

class GameJumpHandler(
    private val host: SplashActivity,
) : Function1<View?, Unit> {

    override fun invoke(it: View?) {
        val splash = host.splashAd
        // With no splash ad loaded, the click does nothing at all, not even the analytics report.
        if (splash != null) {
            when (splash.jumpObject) {
                RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM, RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM -> {
                    // Each room kind checks its own flag. If the flag is unset or false, the code
                    // falls back to opening the deeplink instead of joining.
                    if ((splash.jumpObject == RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM &&
                            PrefsStore.getBooleanOrFalse(shiftDecode("wls{cpmzicxef"))) ||
                        (splash.jumpObject == RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM &&
                            PrefsStore.getBooleanOrFalse(shiftDecode("wls{ctevx}cxef")))
                    ) {
                        // The join runs as a coroutine tied to the activity lifecycle, so it stops
                        // if the activity is destroyed.
                        CoroutineLauncher.launch(host.lifecycle.coroutineScope, Q5.fg, RoomJoin(host, splash, null))
                    } else {
                        // The ad job is cancelled before the deeplink opens, so it cannot continue
                        // once navigation starts.
                        host.adJob?.cancel(null)
                        ChatLinkOpener.open(host, splash.jumpRule?.deeplink)
                    }
                }
                // A NONE target still falls through to the analytics report below.
                RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE -> {}
                else -> {
                    host.adJob?.cancel(null)
                    CoroutineLauncher.launch(host.lifecycle.coroutineScope, DelayedCheck(host, splash, null))
                }
            }

            // This report runs for every non-null splash ad, whichever branch was taken above.
            val action = shiftDecode("gpmgo")
            val adId = splash.id.toString()
            val elapsed = host.counter.toString()

            val event = TrackEvent(StringTable.decode("wtpewlcwgviir"))
            EventParams.putTwo("izirxcegxmsr", event, action, "ferrivcmh", adId)
            event.put(StringTable.decode("wls{cxmqi"), elapsed)
            AnalyticsTracker.report(event, false, 3)
        }
    }
}

// Rotates printable ASCII characters back by four positions.
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes 33 through 127 are shifted; anything else is copied unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
