/*
 * Processes the result of a purchase-history query and forwards recent, completed purchases to the
 * owner's server sync. On success it logs and sends a tracking event tagged with order number,
 * account, product type and reason. It then rebuilds each record as a Purchase and syncs those in
 * the PURCHASED state whose purchase time lies within RETENTION_MILLIS of now. On failure it
 * tracks the response code and message. It then notifies each listener under the listeners lock,
 * flagging the one whose tag equals productType.
 */
package app.billing4

import app.pay.PaySdk
import app.storage3.Row
import app.store.Logger
import app.strings.StringDecoder
import app.ui2.Tracker2
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

/**
 * 订单同步监听器。
 */
class PurchaseHistoryCallback(owner: PurchaseManager, productType: String?,reason: String?) {
    val owner = owner
    val productType = productType
    val reason = reason

    /**
     * A null list on success syncs nothing; only the log and tracking event are produced.
     */
    fun onPurchaseHistoryResponse(billingResult: BillingResult, mutableList: List<PurchaseHistoryRecord>?) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            Logger.debug(PurchaseManager.LOGGER, "query history purchase suc. size = ${mutableList?.size}")

            Tracker2.getInstance()
                .track(PaySdk.getApplication(), StringDecoder.decodeString("fmppmrkclmwxsv}cwyg"),
                    owner.orderNo ?: StringDecoder.decodeString(""),
                    StringDecoder.decodeString("keqicte}cqmh"),
                    owner.accountId ?: StringDecoder.decodeString(""),
                    StringDecoder.decodeString("te}cglerrip"),
                    StringDecoder.decodeString("ksskpictpe}"),
                    StringDecoder.decodeString("te}cwhocerq"),
                    StringDecoder.decodeString("te}cwho"),
                    StringDecoder.decodeString("qwk"), productType,
                    StringDecoder.decodeString("woycx}ti"), reason)
            mutableList?.forEach { it ->
                val purchase = Purchase(it.originalJson, it.signature)
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val purchaseTime = purchase.purchaseTime
                        Logger.info(PurchaseManager.LOGGER, "queryHistoryPurchase purchase time = $purchaseTime")
                        // Age is now minus purchaseTime in milliseconds. A purchase exactly
                        // RETENTION_MILLIS old fails the strict comparison and is skipped, while
                        // one 1 ms younger is synced.
                        if (System.currentTimeMillis() - purchaseTime < PurchaseManager.RETENTION_MILLIS) { //查询订单的时候，只上报时限内的订单
                            val orderId = purchase.purchaseToken
                            val sku = purchase.skus[0]
                            val uid = owner.orderNo
                            val token = ""
                            // productType fills the argument that PurchaseAckCallback fills with
                            // its developer payload; skus[0] above requires at least one SKU.
                            owner.syncPurchaseToServer(Row(orderId, sku,uid, token), productType, purchase)
                        }
                    }
                }
        } else {
            Logger.debug(PurchaseManager.LOGGER, "query $reason history err. code: ${billingResult
                .responseCode} msg: ${billingResult.debugMessage}")

            Tracker2.getInstance()
              .track(PaySdk.getApplication(), StringDecoder.decodeString("fmppmrkclmwxsv}cjemp"),
                    owner.orderNo ?: StringDecoder.decodeString(""),
                    StringDecoder.decodeString("keqicte}cqmh"),
                    owner.accountId ?: StringDecoder.decodeString(""),
                    StringDecoder.decodeString("te}cglerrip"),
                    StringDecoder.decodeString("ksskpictpe}"),
                    StringDecoder.decodeString("te}cwhocerq"),
                    StringDecoder.decodeString("te}cwho"),
                    StringDecoder.decodeString("qwk"), productType,
                    StringDecoder.decodeString("woycx}ti"), reason,
                    StringDecoder.decodeString("ivvcgshi"), billingResult.responseCode.toString(),
                    StringDecoder.decodeString("qwk"), billingResult.debugMessage)

            // Every listener receives the response code; the boolean is true only where the
            // listener's tag equals productType.
            synchronized(owner.listeners){
                for(listener in owner.listeners) {
                    listener.dispatchEvent(
                        Frame.HISTORY,
                        billingResult.responseCode,
                        productType == listener.tag
                    )
                }

            }
        }
    }
}
