/*
 * Opens the VIP card screen for monthly-card notifications. A match is either the action extra
 * equal to "monthly_card" or, failing that, the notification-type extra equal to
 * "monthly_card_remind", which is also removed and logged. Both paths call openVipCard, which
 * starts VipCardActivity with a one-character argument and the VipNotification event scene.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

internal class MonthlyCardHandler : IntentHandler {

    private fun openVipCard(activity: AppCompatActivity) {
        val tempArg = VipCardActivity.DEFAULT_INDEX
        // the argument is shifted back within the printable range before use
        var code = "<"[0].code
        // Only codes from 33 to 127 are transformed: 37 is subtracted, the result is wrapped
        // modulo 94 with a negative remainder corrected, and 33 is added, so the output always
        // lands in 33..126.
        if (code <= 127 && code >= 33) {
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        VipCardActivity.Starter.start(
            activity,
            String(charArrayOf(code.toChar())),
            EventScene.VipNotification
        )
    }
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, affectHoroscope: Boolean): KeyFlag {
        val value = intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
        // On the "monthly_card" path the action extra is left on the intent, so it still matches
        // on a later pass.
        var openedVipCard = value == "monthly_card"

        if (openedVipCard) {
            openVipCard(activity)
        } else {
            val key = intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti"))
            if (key == "monthly_card_remind") {
                intent.removeExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti"))
                Logger.debug(ReviewConfig.decodeString("ZmtGevhRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("stir JVSQcQSRXLP]cGEVHcVIQMRH"))
                openVipCard(activity)
                openedVipCard = true
            }
        }

        return KeyFlag(ReviewConfig.decodeString("zmtcgevh"), openedVipCard)
    }

}
