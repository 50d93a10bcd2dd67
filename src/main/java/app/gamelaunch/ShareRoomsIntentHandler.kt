/*
 * Starts a live stream through CallLauncher when the marker extra equals "share_rooms", passing
 * two further string extras. It reports in a KeyFlag whether the marker matched.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as fR_2
import logging.Logger
import app.bridge5.CallLauncher
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.strings.ReviewConfig

class ShareRoomsIntentHandler : IntentHandler {
    override suspend fun handle(activity: fR_2, intent: Intent, fromBackground: Boolean): KeyFlag {
        val shouldHandle = if (intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti")) == "share_rooms") {
            // Neither extra is null-checked. Both nullable values go straight to
            // handleLiveStreamLaunch with a fixed false fourth argument. The marker is not
            // removed.
            val liveId = intent.getStringExtra(ReviewConfig.decodeString("i|xvecpmzicmh"))
            CallLauncher.handleLiveStreamLaunch(
                activity,
                intent.getStringExtra(ReviewConfig.decodeString("i|xvecpmzics{rivcymh")),
                liveId,
                false
            )
            // True once the marker matches, whatever the launch call does with missing ids.
            true
        } else false
        Logger.debug(ReviewConfig.decodeString("WleviPmziVssqRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("mrxivgitx ") + shouldHandle)
        return KeyFlag(ReviewConfig.decodeString("wlevicpmzi"), shouldHandle)
    }
}
