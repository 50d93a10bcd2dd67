/*
 * Opens a notification-type context, tagged MomentSource.Moment, when either of two marker extras
 * equals "moment_notice". It reports in a KeyFlag whether a marker matched. The first marker is
 * checked first, so an intent carrying both is launched only from the first branch.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as fR_2
import app.activation.CoroutineHelper
import logging.Logger
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.diag.MatchType
import app.diag.MomentSource
import app.strings.ReviewConfig
import com.netease.nim.base.common.constant.AVChatExtras

class MomentNoticeIntentHandler2 : IntentHandler {
    override suspend fun handle(activity: fR_2, intent: Intent, fromBackground: Boolean): KeyFlag {
        // This branch takes the id from AVChatExtras.EXTRA_ACCOUNT. The second branch takes it
        // from the key NimMessageIntentHandler fills with the session id. Neither marker is
        // removed from the intent.
        val result = if (intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr")) == "moment_notice") {
            intent.getStringExtra(AVChatExtras.EXTRA_ACCOUNT)
                ?.let { CoroutineHelper.launchWithContext(activity, it, MatchType.Notification, source = MomentSource.Moment) }
            // The result is true once a marker matches, even when the id extra is missing and
            // nothing is launched.
            true
        } else if (intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti")) == "moment_notice") {
            intent.getStringExtra(ReviewConfig.decodeString("i|xvecxevkixcymh"))
                ?.let {
                    CoroutineHelper.launchWithContext(
                        activity,
                        it, MatchType.Notification, source = MomentSource.Moment
                    )
                }
            true
        } else false
        Logger.debug(ReviewConfig.decodeString("QsqirxRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("mrxivgitx ") + result)
        return KeyFlag(ReviewConfig.decodeString("qsqirx"), result)
    }
}
