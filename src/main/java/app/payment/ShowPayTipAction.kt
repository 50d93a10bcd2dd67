/*
 * A callback that acts only when its argument is non-null. It then logs a fixed decoded message
 * under the activity's tag and applies a flag through FlagHelpers.DefaultFlags, built from an
 * AnalyticsTracker, false and 3.
 */
package app.payment

import analytics.AnalyticsTracker
import logging.Logger
import app.di.FlagHelpers
import app.pay.vibe.activity.PayActivity
import app.strings.ReviewConfig
import kotlin.jvm.internal.Lambda

class ShowPayTipAction(
    val viewModel: PayActivity,
) : Lambda<kotlin.Unit?>(1), Function1<Any?, kotlin.Unit?> {

    override fun invoke(o: Any?): kotlin.Unit? {
        val val0 = o as Void?
        if (val0 != null) {
            Logger.info(viewModel.logTag, ReviewConfig.decodeString("te} gergip gepp"))
            FlagHelpers.DefaultFlags.applyFlag(
                AnalyticsTracker(ReviewConfig.decodeString("te}cgergipcgepp")),
                false,
                3,
            )
        }
        return kotlin.Unit
    }
}
