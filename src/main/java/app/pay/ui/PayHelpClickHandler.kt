/*
 * Click callback that opens the web pay screen at its help URL, passing false as the third
 * argument, and then sends one optional trace report.
 */
package app.pay.ui

import android.view.View
import app.experience.WebPayActivity
import app.report2.ReportSender
import app.signup.CheckoutActivity as SignupActivity
import app.strings.ReviewConfig

internal class PayHelpClickHandler(
    private val activity: SignupActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        WebPayActivity.Launcher.launch(activity, WebPayActivity.helpUrl, false)
        ReportSender.sendOptionalTrace(
            ReviewConfig.decodeString("gpmgo"),
            ReviewConfig.decodeString("lipt"), null, 12
        )
    }
}
