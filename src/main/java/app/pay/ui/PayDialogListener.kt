package app.pay.ui

import app.signup.CheckoutActivity as SignupActivity

/**
 * Action of the pay screen's leave dialog (ActionDialogs): leaves the screen the way the back key
 * and the coupon dialog's proceed action do, with the exit report.
 */
class PayDialogListener(
    private val activity: SignupActivity
) : () -> Unit {

    override fun invoke() {
        activity.exitWithTracking()
    }
}
