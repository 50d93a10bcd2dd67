/*
 * Click callback that switches the checkout screen's pay type on, but only while the note view is
 * not GONE.
 */
package app.pay.ui

import android.view.View
import app.binding2.ContentBinding
import app.signup.CheckoutActivity as SignupActivity

class BannerVisibilityHandler(
    private val binding: ContentBinding,
    private val activity: SignupActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // INVISIBLE counts as shown here, so only GONE skips the switch.
        if (binding.note.visibility != View.GONE) {
            activity.switchPayType(true)
        }
    }
}
