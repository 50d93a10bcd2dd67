/*
 * Opens the default payment flow from the given context, tagged with the LiveWallLock event scene
 * and with no extra argument.
 */
package app.banner2

import android.content.Context
import app.diag.PaymentLauncher
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

internal class LiveWallLockAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        PaymentLauncher.startDefaultPay(context, EventScene.LiveWallLock, null)
    }
}
