/*
 * Opens a link carried by a "common_push" notification. The match holds when either the action
 * extra or the notification-type extra equals "common_push". On a match the action extra is
 * dropped, the link extra is passed to ChatLinkOpener and then removed, and the result is logged
 * and returned as a KeyFlag.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.guide.ChatLinkOpener
import app.strings.ReviewConfig

internal class CommonPushHandler : IntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, shouldUseDboWidgets: Boolean): KeyFlag {
        val action = intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
        val notificationKey = intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti"))
        
        // Either extra may carry the marker; when both are null or different, the result is false
        // and nothing is removed.
        val commonPushHandled = action == "common_push" ||
                               notificationKey == "common_push"

        if (commonPushHandled) {
            intent.removeExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
            val url = intent.getStringExtra(ReviewConfig.decodeString("i|xvecrezmkexichiitpmro"))
            ChatLinkOpener.open(activity, url)
            // The link is read before its extra is removed, so the opener receives the value,
            // possibly null, before the intent is cleaned.
            intent.removeExtra(ReviewConfig.decodeString("i|xvecrezmkexichiitpmro"))
        }

        Logger.debug(ReviewConfig.decodeString("GsqqsrTywlRsxmjmgexmsrMrxirx"), "${ReviewConfig.decodeString("mrxivgitx ")}$commonPushHandled")
        
        return KeyFlag(ReviewConfig.decodeString("gsqqsr"), commonPushHandled)
    }

}
