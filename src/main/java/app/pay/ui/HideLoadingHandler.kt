/*
 * Click callback that turns the checkout screen's pay type switch off and then sends one
 * check-result report with two fixed labels.
 */
package app.pay.ui

import android.view.View
import app.report2.ReportSender
import app.signup.CheckoutActivity as SignupActivity
import app.strings.ReviewConfig

class HideLoadingHandler(
    private val activity: SignupActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.switchPayType(false)
        ReportSender.sendCheckResult(
            ReviewConfig.decodeString("gpmgo"),
            ReviewConfig.decodeString("viwippiv")
        )
    }
}
