/*
 * Opens a push-notification context for an account id when the "user_info" action extra is present
 * and the id under AVChatExtras.EXTRA_ACCOUNT is non-empty. It removes the action extra on a match
 * and returns the outcome in a KeyFlag.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as fR_2
import app.activation.CoroutineHelper
import logging.Logger
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.diag.MatchType
import app.strings.ReviewConfig
import com.netease.nim.base.common.constant.AVChatExtras

class UserInfoIntentHandler : IntentHandler {
    override suspend fun handle(activity: fR_2, intent: Intent, fromBackground: Boolean): KeyFlag {
        val userId = intent.getStringExtra(AVChatExtras.EXTRA_ACCOUNT)
        // Both conditions must hold. An empty or missing id leaves the action extra in place and
        // returns false.
        val shouldShow = intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr")) == "user_info" && !userId.isNullOrEmpty()
        if (shouldShow) {
            intent.removeExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
            // The !! cannot throw, because shouldShow is true only when userId is non-null and
            // non-empty. This handler uses MatchType.Push_Notification, unlike the Notification
            // type used by the anchor and moment handlers.
            CoroutineHelper.launchWithContext(activity, userId!!, MatchType.Push_Notification)
        }
        Logger.debug(ReviewConfig.decodeString("YwivMrjsRsxmjmgexmsrMrxirx"), activity.toString() + ReviewConfig.decodeString(" mrxivgitx ") + shouldShow)
        return KeyFlag(ReviewConfig.decodeString("qemrcywivcmrjs"), shouldShow)
    }
}
