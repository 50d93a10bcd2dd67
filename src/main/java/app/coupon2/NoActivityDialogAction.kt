/*
 * When the fragment's activity is no longer alive, shows an informational confirm dialog built
 * from two string resources. Its confirm action is NoOpAction, so closing the dialog has no
 * further effect.
 */
package app.coupon2

import android.os.Handler
import androidx.fragment.app.Fragment
import app.activity.AppResources
import app.fragment.DeviceUtils
import app.ui.dialog3.ConfirmDialogs
import com.syradex.lite.vibe.app.R

class NoActivityDialogAction(private val owner: CouponListFragment) : () -> Unit {
    override fun invoke() {
        val fragment: Fragment = owner
        val handler: Handler = DeviceUtils.mainHandler

        // The dialog still uses the fragment's context, so the fragment must be attached when this
        // runs.
        if (!DeviceUtils.isActivityAlive(fragment.activity)) {
            val title = AppResources.getStringById(R.string.n9l)
            val message = AppResources.getStringById(R.string.n5t)
            ConfirmDialogs.showConfirmDialog(
                fragment.requireContext(),
                title,
                message,
                NoOpAction,
                0,
                8388611,
                // Flags 528 show no cancel button, so this callback is never run.
                UnitSupplier,
                528,
            )
        }
    }
}
