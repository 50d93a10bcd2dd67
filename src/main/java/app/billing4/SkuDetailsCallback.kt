/*
 * Receives SKU detail query results for a PurchaseManager passed in as an untyped owner and fans
 * them out to its listeners. On success it logs and tracks an event carrying the list's text form.
 * It then gives each listener its own copy of the list, along with the listener field cast to
 * String, flagged where the listener's tag equals skuList. On failure it tracks the code and
 * message and sends a QUERY event instead. The same three constructor fields are also passed by
 * transform to c_2.aK, cast to other types there.
 */
package app.billing4

import app.pay.PaySdk
import app.store.Logger
import app.strings.StringDecoder
import app.ui2.Tracker2
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.netease.nimlib.util.f
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.session.b.c_2
import com.netease.nimlib.session.b.d
import java.io.Serializable

class SkuDetailsCallback(owner: Any, listener: Any?, skuList: Serializable?) : SkuDetailsResponseListener, f.a {

    val owner = owner
    val listener = listener
    val skuList = skuList

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: List<SkuDetails>?
    ) {
        // The cast throws if owner is not a PurchaseManager, so onSkuDetailsResponse needs one as
        // owner.
        val manager = owner as PurchaseManager
        val responseCode = billingResult.responseCode
        if (responseCode == BillingResponseCode.OK) {
            Logger.debug(PurchaseManager.LOGGER,
                StringDecoder.decodeString("uyiv} woy hixempw wyg2"))

            Tracker2.getInstance().track(PaySdk.getApplication(),
                StringDecoder.decodeString("fmppmrkcuyiv}cwoycwyg"),
                manager.orderNo ?: StringDecoder.decodeString(""),
                StringDecoder.decodeString("keqicte}cqmh"),
                manager.accountId ?: StringDecoder.decodeString(""),
                StringDecoder.decodeString("te}cglerrip"),
                StringDecoder.decodeString("ksskpictpe}"),
                StringDecoder.decodeString("te}cwhocerq"),
                StringDecoder.decodeString("te}cwho"),
                StringDecoder.decodeString("viwypx"),
                skuDetailsList.toString())
            synchronized(manager.listeners) {
                for (listener in manager.listeners) {
                    listener.notifyList(
                        this.listener as String,
                        skuDetailsList?.let { ArrayList(it) },
                        skuList as String? == listener.tag)
                }
            }
        } else {
            Logger.debug(
                PurchaseManager.LOGGER, "query sku details fail. code: $responseCode, msg: ${billingResult
                    .debugMessage}")

            Tracker2.getInstance().track(
                PaySdk.getApplication(),
                StringDecoder.decodeString("fmppmrkcuyiv}cwoycjemp"),
                manager.orderNo ?: StringDecoder.decodeString(""),
                StringDecoder.decodeString("keqicte}cqmh"),
                manager.accountId ?: StringDecoder.decodeString(""),
                StringDecoder.decodeString("te}cglerrip"),
                StringDecoder.decodeString("ksskpictpe}"),
                StringDecoder.decodeString("te}cwhocerq"),
                StringDecoder.decodeString("te}cwho"),
                StringDecoder.decodeString("ivvcgshi"),
                billingResult.responseCode.toString(),
                StringDecoder.decodeString("qwk"), billingResult.debugMessage ?: StringDecoder.decodeString("")
            )
            synchronized(manager.listeners) {
                for (listener in manager.listeners) {
                    // Only the response code reaches listeners on failure; the debug message goes
                    // solely to the log and tracker.
                    listener.dispatchEvent(
                        Frame.QUERY, billingResult.responseCode, skuList as String? == listener.tag
                    )
                }
            }
        }
    }

    /**
     * Casts owner, listener, skuList and item to the parameter types of c_2.aK and returns its
     * result unchanged.
     */
    override fun transform(item: Any?): Any? {
        return c_2.aK(
            owner as d,
            listener as d, skuList as ArrayList<*>, item as IMMessage)
    }
}
