/*
 * Implements three callback interfaces in one class, each casting the three constructor values to
 * the types its branch needs. As a SynchronizationGuard critical section it forwards to
 * DefaultScheduler.aK, and as a ListenerSet event it forwards to DefaultAnalyticsCollector.al with
 * the listener. As a PurchasesResponseListener it handles a Play Billing purchase query. On
 * success it tracks the query and passes the purchases to PurchaseManager.handlePurchaseList. On
 * failure it tracks the error and notifies the manager's listeners.
 */
package billing.query

import app.billing4.Frame
import app.billing4.PurchaseManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.util.ListenerSet
import app.store.Logger as Logger2
import app.pay.PaySdk
import strings.StringDecoder
import app.ui2.Tracker2

/**
 * The meaning of target, payload and extra depends on which interface method is called; values of
 * the wrong type make the casts throw ClassCastException.
 */
class PurchaseQueryCallback(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<AnalyticsListener>, PurchasesResponseListener {

    // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    override fun execute(): Any? {
        return DefaultScheduler.aK(target as DefaultScheduler, payload as TransportContext, extra as EventInternal)
    }

    // com.google.android.exoplayer2.util.ListenerSet.Event
    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.al(target as AnalyticsListener.EventTime, payload as Format, extra as DecoderReuseEvaluation, listener)
    }

    /**
     * On this path target must be a PurchaseManager, and payload and extra must be Strings;
     * payload is the query key matched against listener tags.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val purchaseManager = target as PurchaseManager
        val queryKey = payload as String
        val queryExtra = extra as String
        val responseCode = billingResult.responseCode
        // In Play Billing, response code 0 is BillingResponseCode.OK; any other code takes the
        // failure path.
        if (responseCode == 0) {
            Logger2.error(PurchaseManager.LOGGER, "query unFinish purchase suc. size = " + purchases.size)
            val orderNo = purchaseManager.orderNo
            val accountId = purchaseManager.accountId
            Tracker2.getInstance().track(
                PaySdk.getApplication(),
                StringDecoder.decode("fmppmrkcuyiv}ctyvglewicwyg"),
                orderNo ?: StringDecoder.decode(""),
                StringDecoder.decode("keqicte}cqmh"),
                accountId ?: StringDecoder.decode(""),
                StringDecoder.decode("te}cglerrip"),
                StringDecoder.decode("ksskpictpe}"),
                StringDecoder.decode("te}cwhocerq"),
                StringDecoder.decode("te}cwho"),
                StringDecoder.decode("qwk"),
                queryKey,
                StringDecoder.decode("woycx}ti"),
                queryExtra,
            )
            // Returning here means this method dispatches to listeners only on failure; after
            // success, any further handling is left to handlePurchaseList.
            purchaseManager.handlePurchaseList(queryKey, purchases)
            return
        }
        Logger2.error(PurchaseManager.LOGGER, "query purchase fail, code: " + responseCode + " msg: " + billingResult.debugMessage)
        val orderNo = purchaseManager.orderNo
        val accountId = purchaseManager.accountId
        // The failure event carries the same fields as the success event plus the response code
        // and debug message.
        Tracker2.getInstance().track(
            PaySdk.getApplication(),
            StringDecoder.decode("fmppmrkcuyiv}ctyvglewicjemp"),
            orderNo ?: StringDecoder.decode(""),
            StringDecoder.decode("keqicte}cqmh"),
            accountId ?: StringDecoder.decode(""),
            StringDecoder.decode("te}cglerrip"),
            StringDecoder.decode("ksskpictpe}"),
            StringDecoder.decode("te}cwhocerq"),
            StringDecoder.decode("te}cwho"),
            StringDecoder.decode("qwk"),
            queryKey,
            StringDecoder.decode("woycx}ti"),
            queryExtra,
            StringDecoder.decode("ivvcgshi"),
            billingResult.responseCode.toString(),
            StringDecoder.decode("qwk"),
            billingResult.debugMessage,
        )
        // The loop iterates under the collection's own lock, so other code that locks it cannot
        // change the set mid-loop. Each listener gets Frame.SYNC, the response code, and true only
        // when its tag equals the query key.
        synchronized(purchaseManager.listeners) {
            for (listener in purchaseManager.listeners) {
                listener.dispatchEvent(Frame.SYNC, billingResult.responseCode, queryKey == listener.tag)
            }
        }
    }
}
