/*
 * Wraps a receiver as a no-argument function reference whose invocation passes that receiver to
 * PayDialogFragment.reportAndDismiss.
 */
package app.account3

import com.syradex.lite.vibe.app.internal.activity.pay.PayDialogFragment
import app.strings.ReviewConfig
import kotlin.jvm.internal.FunctionReference

class RefreshFunctionRef(receiver: Any?) : FunctionReference(
    0,
    receiver,
    PayDialogFragment::class.java,
    ReviewConfig.decodeString("lerhpiUymxTe}"),
    ReviewConfig.decodeString("lerhpiUymxTe},-Z"),
    0
), Function0<Unit> {
    override fun invoke() {
        // A null receiver, or one that is not a PayDialogFragment, makes this cast throw.
        PayDialogFragment.reportAndDismiss(receiver as PayDialogFragment)
    }
}
