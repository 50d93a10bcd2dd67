/*
 * Opens a notification-type context for an id when the intent carries the marker value
 * "hq_anchor_recommend" under its first decoded key. It reads that id from the same key
 * NimMessageIntentHandler fills with the session id, and reports in a KeyFlag whether an id was
 * found.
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

class AnchorRecommendIntentHandler : IntentHandler {
    //推荐主播
    override suspend fun handle(activity: fR_2, intent: Intent, fromBackground: Boolean): KeyFlag {
        // ext stays null when the marker does not match, so the launch is skipped and the flag is
        // false. A matching marker with no id extra also gives false.
        val ext: String?;
        if (intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti")) == "hq_anchor_recommend") {
            ext = intent.getStringExtra(ReviewConfig.decodeString("i|xvecxevkixcymh"));
        } else {
            ext = null;
        }
        ext?.let {
            CoroutineHelper.launchWithContext(activity, it, MatchType.Notification)
        }
        // The logged boolean is the same value as ext != null, which is what the KeyFlag returns.
        Logger.debug(ReviewConfig.decodeString("VigsqqirhErglsvRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("mrxivgitx ") + (ext?.let { true } ?: false))
        return KeyFlag(ReviewConfig.decodeString("gsqqirhcerglsv"), ext != null)
    }
}
