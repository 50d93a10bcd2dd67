/*
 * A one-argument callback that casts its input to a nullable FailureInfo, ignores it, and calls
 * trackPayWhenReady on the PayActivity it holds.
 */
package app.payment

import app.pay.vibe.activity.PayActivity
import app.result.FailureInfo
import kotlin.jvm.internal.Lambda

class DismissAction(
    val viewModel: PayActivity,
) : Lambda<kotlin.Unit?>(1), Function1<Any?, kotlin.Unit?> {

    override fun invoke(o: Any?): kotlin.Unit? {
        val detail = o as FailureInfo?
        viewModel.trackPayWhenReady()
        return kotlin.Unit
    }
}
