/*
 * Acts on a VIP order result by payStatus. Status 2 marks success, reports it, shows success,
 * updates stored VIP data when the user became VIP, and sets result 10094. Status 3 reports
 * failure and shows it. Any other status calls trackPayWhenReady. Both end states pass through the
 * activity's requested compare-and-set, so after either one fires, later results with status 2 or
 * 3 have no effect. A null result is ignored.
 */
package app.payment

import logging.Logger
import app.pay.vibe.activity.PayActivity
import app.strings.ReviewConfig
import app.user.UserRepository
import app.report2.ReportSender
import com.syradex.lite.vibe.app.lib_commons.model.vip.VipOrderResultData
import kotlin.jvm.internal.Lambda

class VipOrderResultHandler(
    val viewModel: PayActivity,
) : Lambda<kotlin.Unit?>(1), Function1<Any?, kotlin.Unit?> {

    override fun invoke(o: Any?): kotlin.Unit? {
        val result = o as VipOrderResultData?
        if (result != null) {
            // payStatus is logged before branching, so every non-null result writes a log line,
            // even one the latch later drops.
            Logger.info(viewModel.logTag, ReviewConfig.decodeString("te} wxexyw ") + result.payStatus)
            // payParam supplies every order field in both reports below. The two calls differ only
            // in their second event name.
            val token = viewModel.payParam
            when (result.payStatus) {
                2 -> {
                    // requested is the same latch WelvoBexResultHandler uses, so only one terminal
                    // result per PayActivity is reported.
                    if (viewModel.requested.compareAndSet(false, true)) {
                        // paySuccess is set before the report and the view update, so both run
                        // after the flag is already true.
                        viewModel.paySuccess = true
                        ReportSender.sendLargeEvent(
                            ReviewConfig.decodeString("te}cviwypx"),
                            ReviewConfig.decodeString("te}cviwypxcwyg"),
                            token.channel().name,
                            null,
                            token.productId(),
                            token.orderId(),
                            null, null,
                            token.callbackId(),
                            token.productName(),
                            token.currency(),
                            token.amount(),
                            token.extraInfo(),
                            null, null,
                            token.payDesc(),
                            null, null, null, null, null, null, null, null,
                            16736456,
                        )
                        viewModel.updateStatusView(true)
                        // Stored VIP state changes only when hasBecomeVip is true. Otherwise
                        // success is still reported and the result is set, with the profile left
                        // alone.
                        if (result.hasBecomeVip()) {
                            val appPrefs = UserRepository.store
                            appPrefs.secondaryStorage.save(true)
                            // When isVip is null, a fixed decoded fallback string is passed in its
                            // place.
                            appPrefs.containsStringKey(
                                result.isVip ?: ReviewConfig.decodeString("rs"),
                            )
                            // getUserInfo2 may return null, and then the safe-call assignments
                            // skip every profile update.
                            val userProfile = UserRepository.getUserInfo2()
                            val vipDays = result.vipExpire
                            // The expiry is stored as text, so a vipExpire of 30 becomes "30".
                            userProfile?.vipExpire = vipDays.toString()
                            userProfile?.isVip = result.isVip
                            // A vipLevel of 0 or below leaves the stored level as it was, so a
                            // result with no level cannot overwrite one.
                            if (result.vipLevel > 0) {
                                userProfile?.vipLevel = result.vipLevel.toString()
                            }
                        }
                        // The early return sits only inside the latch. A status-2 result that
                        // loses the compare-and-set drops out of the when to the final return.
                        viewModel.setResult(10094)
                        return kotlin.Unit
                    }
                }
                3 -> {
                    // Failure sets neither paySuccess nor an activity result; it only reports and
                    // shows the failed state.
                    if (viewModel.requested.compareAndSet(false, true)) {
                        ReportSender.sendLargeEvent(
                            ReviewConfig.decodeString("te}cviwypx"),
                            ReviewConfig.decodeString("te}cviwypxcjemp"),
                            token.channel().name,
                            null,
                            token.productId(),
                            token.orderId(),
                            null, null,
                            token.callbackId(),
                            token.productName(),
                            token.currency(),
                            token.amount(),
                            token.extraInfo(),
                            null, null,
                            token.payDesc(),
                            null, null, null, null, null, null, null, null,
                            16736456,
                        )
                        viewModel.updateStatusView(false)
                    }
                }
                else -> viewModel.trackPayWhenReady()
            }
        }
        return kotlin.Unit
    }
}
