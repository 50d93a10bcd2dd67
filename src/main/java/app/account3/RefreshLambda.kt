/*
 * Keeps a PayDialogFragment and hands it to PayDialogFragment.reportAndDismiss whenever invoked.
 */
package app.account3

import com.syradex.lite.vibe.app.internal.activity.pay.PayDialogFragment

class RefreshLambda(val activity: PayDialogFragment) : Function0<Unit> {
    override fun invoke() {
        PayDialogFragment.reportAndDismiss(activity)
    }
}
