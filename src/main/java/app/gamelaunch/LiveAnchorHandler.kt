/*
 * Launches a live stream when the notification-type extra equals "start_live_anchor", reading the
 * live id and owner uid from two other extras. It removes no extra and returns a KeyFlag that is
 * true only on that match.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import app.bridge5.CallLauncher
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.strings.ReviewConfig

internal class LiveAnchorHandler : IntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, affectHoroscope: Boolean): KeyFlag {
        val key = intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti"))
        var affectTree = false

        if (key == "start_live_anchor") {
            val liveId = intent.getStringExtra(ReviewConfig.decodeString("i|xvecpmzicmh"))
            val ownerUid = intent.getStringExtra(ReviewConfig.decodeString("i|xvecxevkixcymh"))

            // Both ids come straight from getStringExtra and may be null; nothing is checked here
            // before the launch, and the fourth argument is false.
            CallLauncher.handleLiveStreamLaunch(activity, ownerUid, liveId, false)
            affectTree = true
        }

        Logger.debug(ReviewConfig.decodeString("WxevxPmziRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("mrxivgitx ") + affectTree)

        return KeyFlag(ReviewConfig.decodeString("wxevxcpmzi"), affectTree)
    }

}
