/*
 * Casts its argument to a nullable FailureInfo and ignores it. Its only effect is a
 * trackPayWhenReady call on the held PayActivity.
 */
package app.payment

import app.pay.vibe.activity.PayActivity
import app.result.FailureInfo
import kotlin.jvm.internal.Lambda

class RetryAction(
    val viewModel: PayActivity,
) : Lambda<kotlin.Unit?>(1), Function1<Any?, kotlin.Unit?> {

    override fun invoke(o: Any?): kotlin.Unit? {
        val detail = o as FailureInfo?
        viewModel.trackPayWhenReady()
        return kotlin.Unit
    }
}
