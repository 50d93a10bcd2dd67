/*
 * On click, starts the default payment flow with the task recharge guide scene, but only while the
 * dialog is attached to an activity. It then logs an event whose name is rebuilt by the
 * shift-back-by-37 loop. The log call runs even when there is no activity.
 */
package app.signin3

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.diag.PaymentLauncher

internal class RechargeGuideClickAction(private val host: PayResultDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        host.activity?.let { activity ->
            PaymentLauncher.startDefaultPay(
                activity,
                EventScene.TaskRechargeGuide,
                null
            )
        }
        // Shift each printable character back by 37 within the printable ASCII range
        val chars = CharArray(12)
        for (i in 0 until 12) {
            var code = "xetcviglevki"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        PayResultDialog.logEvent(String(chars))
    }
}
