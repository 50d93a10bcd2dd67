/*
 * Launches a live stream for "super_win" notifications along two paths, passing true as the fourth
 * launch argument in both. An action extra of "super_win" is consumed, and the ids come from one
 * pair of keys. Otherwise a notification type of "super_win_countdown" reads ids from a second
 * pair and leaves the extras intact. The KeyFlag reports whether either path launched.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import app.bridge5.CallLauncher
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.strings.ReviewConfig

internal class SuperWinHandler : IntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, affectHoroscope: Boolean): KeyFlag {
        val reporter = intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
        // reportPageId records only that the action matched and its extra was removed; the launch
        // itself happens in the next step.
        val reportPageId = if (reporter == "super_win") {
            intent.removeExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
            true
        } else {
            false
        }

        val gate = if (reportPageId) {
            val liveId = intent.getStringExtra(ReviewConfig.decodeString("pmzicmh"))
            val ownerUid = intent.getStringExtra(ReviewConfig.decodeString("erglsvcmh"))
            CallLauncher.handleLiveStreamLaunch(activity, ownerUid, liveId, true)
            true
        } else {
            val notificationKey = intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti"))
            // Checked only when the action did not match, so the action path takes priority when
            // both extras are set.
            if (notificationKey == "super_win_countdown") {
                val liveId = intent.getStringExtra(ReviewConfig.decodeString("i|xvecpmzicmh"))
                val ownerUid = intent.getStringExtra(ReviewConfig.decodeString("i|xvecpmzics{rivcymh"))
                CallLauncher.handleLiveStreamLaunch(activity, ownerUid, liveId, true)
                true
            } else {
                false
            }
        }

        Logger.debug(ReviewConfig.decodeString("Wytiv[mrRsxmjmgexmsrMrxirx"), "$activity${ReviewConfig.decodeString(" mrxivgitx ")}$gate")
        return KeyFlag(ReviewConfig.decodeString("wytivc{mr"), gate)
    }

}
