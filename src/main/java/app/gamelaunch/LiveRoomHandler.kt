/*
 * Handles live-room notifications along two paths. When the action extra equals "live", that extra
 * is consumed, the live id and owner uid are read from one pair of keys, and the launch context
 * depends on whether the notification type is "start_live_anchor". Otherwise a notification type
 * of "chat_room_mic_take" launches with a different pair of keys and no context. Both extras are
 * logged at info level first, and the returned KeyFlag is true when either path ran.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import app.bridge5.CallLauncher
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.format.BooleanAppender
import app.strings.ReviewConfig

internal class LiveRoomHandler : IntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, affectHoroscope: Boolean): KeyFlag {
        val action = intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
        val notificationKey = intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti"))
        // The action check takes priority: an intent with action "live" and type
        // "chat_room_mic_take" takes the first branch.
        val liveLogGate = action == "live"
        Logger.info(
            ReviewConfig.decodeString("PmziRsxmjmgexmsrMrxirxMrxivgitxsv"),
            BooleanAppender.build("x}tiA", StringBuilder(), notificationKey, " jgqOi}EgxmsrA", action)
        )

        val handled = if (liveLogGate) {
            intent.removeExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
            val liveId = intent.getStringExtra(ReviewConfig.decodeString("pmzicmh"))
            val ownerUid = intent.getStringExtra(ReviewConfig.decodeString("erglsvcmh"))

            // Example: action "live" with type "start_live_anchor" picks the first context string,
            // while action "live" with any other type, or none, picks the second.
            val launchContext = when (notificationKey) {
                "start_live_anchor" -> ReviewConfig.decodeString("sjjpmricjgqctywlcjsvcpmzicrsxmjmgexmsrw")
                else -> ReviewConfig.decodeString("jvsqcrsxmjmgexmsr")
            }

            CallLauncher.handleLiveStreamLaunch(activity, ownerUid, liveId, false, launchContext)
            true
        } else if (notificationKey == "chat_room_mic_take") {
            // This branch reads ids from keys distinct from those of the "live" branch, and it
            // leaves the action extra in place.
            val liveId = intent.getStringExtra(ReviewConfig.decodeString("i|xvecpmzicmh"))
            val ownerUid = intent.getStringExtra(ReviewConfig.decodeString("i|xvecpmzics{rivcymh"))

            CallLauncher.handleLiveStreamLaunch(activity, ownerUid, liveId, false)
            true
        } else {
            false
        }

        Logger.debug(ReviewConfig.decodeString("PmziRsxmjmgexmsrMrxirx"), "${ReviewConfig.decodeString("mrxivgitx ")}$handled")
        
        return KeyFlag(ReviewConfig.decodeString("pmzi"), handled)
    }

}
