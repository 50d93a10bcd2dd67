/*
 * Handles a payment result given as a code and a message. It always dismisses the loading dialog.
 * Codes 4011 and 4012 post an event and finish the activity. Any other code shows its message as a
 * long toast, unless the message is empty.
 */
package app.pay.ui

import app.account3.UtilHolder
import app.activity.ToastUtils
import app.signup.CheckoutActivity as SignupActivity
import eventbus.AppEventBus as EventPoster

internal class PayResultHandler(
    private val activity: SignupActivity
) : (Pair<Int, String>) -> Unit {

    override fun invoke(result: Pair<Int, String>) {
        activity.loadingDialog?.dismiss()
        if (result.first == 4011 || result.first == 4012) {
            EventPoster.post(UtilHolder())
            activity.finish()
        } else if (!result.second.isNullOrEmpty()) {
            ToastUtils.showLongToast(result.second)
        }
    }
}
