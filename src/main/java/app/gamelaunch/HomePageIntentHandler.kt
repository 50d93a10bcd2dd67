/*
 * Detects a "home_page" action extra, removes it and logs it. It returns a KeyFlag telling the
 * caller whether the intent asked for the home page, and starts nothing itself.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as fR_2
import logging.Logger
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.strings.ReviewConfig

class HomePageIntentHandler : IntentHandler {
    override suspend fun handle(activity: fR_2, intent: Intent, fromBackground: Boolean): KeyFlag {
        val shouldSelectHome = intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr")) == "home_page"
        if (shouldSelectHome) {
            // Because the extra is removed, a later pass over the same intent yields false.
            intent.removeExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
            Logger.info(ReviewConfig.decodeString("QemrLsqiTekiRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("tevwiMrxirx wxe} lsqiteki"))
        }
        // Logged for every intent, matched or not, together with the activity's string form.
        Logger.debug(ReviewConfig.decodeString("QemrLsqiTekiRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("gsrxi|x ") + activity + ReviewConfig.decodeString(" viwypx ") + shouldSelectHome)
        return KeyFlag(ReviewConfig.decodeString("qemrclsqi"), shouldSelectHome)
    }
}
