/*
 * Handles the billing library's reply to an acknowledge request for one purchase. On success it
 * reports an order event, clears the owner's shared errorCount and hands syncPurchaseToServer a
 * Row built from the purchase token, first SKU and owner's order number. On failure it asks the
 * owner to acknowledge again until errorCount reaches three. It then reports the failure and
 * notifies every listener while holding the listeners lock. The counter lives on PurchaseManager,
 * so all acknowledgements routed through the same owner share one retry budget.
 */
package app.billing4

import app.payprefs.PayEvents
import app.storage3.Row
import app.store.Logger
import app.strings.StringDecoder
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * 确认交易回调监听器。
 */
class PurchaseAckCallback(owner: PurchaseManager, purchase: Purchase,ptoken: String?) : AcknowledgePurchaseResponseListener {
    val owner = owner
    val purchase = purchase
    /**
     * The payload is passed on to the retry and to the sync, and compared with each listener's tag
     * to mark which listener a failure belongs to.
     */
    val developerPayload = ptoken
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (BillingResponseCode.OK == billingResult.responseCode) {
            Logger.debug(PurchaseManager.LOGGER, StringDecoder.decodeString("eyxs egors{pihki tyvglewi wyg2"))
            // Reading skus[0] here and below requires the purchase to carry at least one SKU.
            PayEvents.reportOrder(owner.orderNo, owner.accountId,
                StringDecoder.decodeString("fmppmrkceyxscegors{pihkicwyg"),
                null,
                purchase.skus[0],
                purchase.purchaseToken,
                owner.getProductType(purchase.skus[0]),
                StringDecoder.decodeString(""), StringDecoder.decodeString("")
            )
            // Resetting on success gives the next acknowledgement a fresh retry budget.
            owner.errorCount = 0
            //自动调用ack成功后再去上报订单
            owner.syncPurchaseToServer(Row(purchase.purchaseToken, purchase.skus[0], owner.orderNo, StringDecoder.decodeString("")), developerPayload,purchase)
        } else {
            // 自动调用ack失败尝试重新ack 三次
            if (++owner.errorCount<3) {
                // errorCount is pre-incremented, so the first failure (count 1) and second failure
                // (count 2) retry here, and the third (count 3) falls to the else branch; at most
                // two retries follow the first attempt.
                owner.acknowledgePurchase(purchase, developerPayload)
            } else {
                // Cleared after giving up so a later acknowledgement starts counting from zero.
                owner.errorCount = 0
                Logger.debug(PurchaseManager.LOGGER, "auto acknowledge fail. code: ${billingResult
                    .responseCode} msg: ${billingResult.debugMessage}")
                // 解码字符串
                val encoded = "fmppmrkceyxscegors{pihkicjemp"
                val chars = CharArray(29)
                // Each character with code 33..127 is shifted down by 37 and wrapped modulo 94
                // back into 33..126; others are copied unchanged. Example: code 33 gives -4, which
                // wraps to 90 and becomes 123.
                for (index in 0 until 29) {
                    var ch = encoded[index].code
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37
                        var shifted = ch % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        ch = shifted + 33
                    }
                    chars[index] = ch.toChar()
                }
                PayEvents.reportOrder(owner.orderNo, owner.accountId,
                    String(chars),
                    null,
                    purchase.skus[0],
                    purchase.purchaseToken,
                    owner.getProductType(purchase.skus[0]),
                    billingResult.responseCode.toString(), billingResult.debugMessage)
                // Every listener gets the message; the final argument is true only for the
                // listener whose tag equals the payload.
                synchronized(owner.listeners) {
                    for (listener in owner.listeners) {
                        listener.dispatch(
                            Frame.ACKNOWLEDGE,
                            "auto acknowledge fail. code: ${billingResult.responseCode} msg: ${billingResult.debugMessage}",
                            developerPayload == listener.tag
                        )
                    }
                }
            }

        }
    }
}
