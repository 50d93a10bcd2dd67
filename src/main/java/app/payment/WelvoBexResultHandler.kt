/*
 * Acts on a coin purchase result for a PayActivity. It shares the requested latch with
 * VipOrderResultHandler, so only the first success or failure counts. isPaySuc is checked before
 * isPayFail, so a result with both flags counts as success, and a result with neither calls
 * trackPayWhenReady. On success it also stores the display coin count, posts it as an IntBox, and
 * saves the callback id in a holder. A null result does nothing.
 */
package app.payment

import logging.Logger
import app.call.model.IntBox
import eventbus.EventBus
import app.pay.vibe.activity.PayActivity
import app.prefs.HolderHost
import app.report2.ReportSender
import app.strings.ReviewConfig
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinResult
import kotlin.jvm.internal.Lambda

class WelvoBexResultHandler(
    val viewModel: PayActivity,
) : Lambda<kotlin.Unit?>(1), Function1<Any?, kotlin.Unit?> {

    override fun invoke(o: Any?): kotlin.Unit? {
        val result = o as CoinResult?
        if (result != null) {
            val looksLikePaid = result.isPaid
            // The paid flag is saved only when no session is cached and isPaid is true. This runs
            // before the latch, so it applies even to results that are later ignored.
            if (!UserRepository.hasCachedSession() && looksLikePaid) {
                UserRepository.store.saveFlag(looksLikePaid)
            }
            // Logged before branching, so results the latch drops still write a log line.
            Logger.info(viewModel.logTag, ReviewConfig.decodeString("te} wxexyw ") + result.payStatus)
            val token = viewModel.payParam
            if (result.isPaySuc) {
                if (viewModel.requested.compareAndSet(false, true)) {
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
                    val displayCoins = result.displayCoins
                    // The coin count is stored in the repository before the IntBox is posted, so
                    // the repository already holds the new count when the event goes out.
                    UserRepository.setDisplayCoins(displayCoins)
                    EventBus.post(IntBox(displayCoins))
                    // A null callbackId is replaced by a decoded fallback string, so putString
                    // never receives null here.
                    HolderHost.holder.value.putString(
                        ReviewConfig.decodeString("pewxcgsmrcte}cmh"),
                        token.callbackId() ?: ReviewConfig.decodeString(""),
                    )
                    // Coin success sets the same result code, 10094, as VIP success. The failure
                    // branch below sets none.
                    viewModel.setResult(10094)
                }
            } else if (result.isPayFail) {
                // The same latch as the success branch, so a failure that arrives after a success
                // has no effect.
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
            } else {
                // A result that is neither success nor failure leaves the latch untouched, so a
                // later result can still settle the payment.
                viewModel.trackPayWhenReady()
            }
        }
        return kotlin.Unit
    }
}
