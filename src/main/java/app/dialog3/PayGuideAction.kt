package app.dialog3

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.diag.PaymentLauncher
import app.ui5.FullBleedDialog
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * The button of the home screen's recharge-activity guide (HomeActivity's startup task): the guide
 * closes and the payment opens under the guide's scene, which always shows the pay page.
 */
class PayGuideAction(
    private val activity: FragmentActivity,
    private val dialog: FullBleedDialog,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
        PaymentLauncher.startPayment(activity, PayExtraInfo(), EventScene.PayActGuide, null)
    }
}
