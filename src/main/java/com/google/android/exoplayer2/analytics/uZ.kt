/*
 * Handles the result of consuming a billing purchase and also serves as a three-value analytics
 * event, holding untyped values that each entry point casts to the types it needs. In the consume
 * path a success reports the order, clears the shared retry counter and syncs the purchase to the
 * server. A failure retries the consume until the counter reaches three, then reports the failure
 * and tells every registered listener. The retry counter lives on the manager, so it is shared
 * across all purchases that manager consumes.
 */
package com.google.android.exoplayer2.analytics

import app.billing4.PurchaseManager
import app.billing4.BillingOp as PurchaseStage
import codec.StringCodec
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import logging.Logger as PayLog
import app.payprefs.PayEvents
import app.storage3.Row

/**
 * The meaning of first, second and third depends on the caller: a manager, purchase and product id
 * for consume results, or event time, load info and media data for listener events.
 */
class uZ(
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : ListenerSet.Event<Any>, ConsumeResponseListener {
    // Result of consuming a purchase
    override fun onConsumeResponse(i: BillingResult, purchaseToken: String) {
        val manager = first as PurchaseManager
        val purchases = second as Purchase
        val productId = third as String
        // The purchase leaves the handled set on every result, success or failure, before any
        // branch runs.
        manager.handledPurchases.remove(purchases)
        val code = i.responseCode
        // A response code of 0 is the Play Billing OK code; every other code takes the
        // retry-or-give-up path.
        when (code) {
            0 -> {
                PayLog.log(PurchaseManager.LOGGER.value, StringCodec.decode("eyxs gsrwyqi wyg2"))
                PayEvents.reportOrder(
                    manager.orderNo, manager.accountId, StringCodec.decode("fmppmrkceyxscgsrwyqicwyg"), null,
                    purchases.products[0] as String, purchases.purchaseToken,
                    manager.getProductType(purchases.products[0] as String),
                    StringCodec.decode(""), StringCodec.decode("")
                )
                // Resetting here means a later purchase starts its own count of three attempts
                // from zero.
                manager.pendingCount = 0
                manager.syncPurchaseToServer(
                    Row(
                        purchases.purchaseToken,
                        purchases.products[0] as String,
                        manager.orderNo,
                        StringCodec.decode("")
                    ), productId, purchases
                )
            }

            else -> {
                // With the counter at 0, the first and second failures give 1 and 2 and trigger a
                // retry; the third failure reaches 3 and gives up.
                manager.pendingCount++
                if (manager.pendingCount < 3) {
                    // The retry reuses the same purchase and product id, and its result comes back
                    // through this same callback.
                    manager.autoConsumePurchase(purchases, productId)
                } else {
                    // The counter is cleared before reporting so the next consume starts fresh
                    // even if reporting throws.
                    manager.pendingCount = 0
                    PayLog.log(PurchaseManager.LOGGER.value, "auto consume fail. code: $code msg: ${i.debugMessage}")
                    val productKey = purchases.products[0] as String
                    val purchaseValue = purchases.purchaseToken
                    val productType = manager.getProductType(purchases.products[0] as String)
                    val codeText = i.responseCode.toString()
                    val message = i.debugMessage
                    // Shifts printable ASCII characters back by 37 within a 94-character ring
                    val chars = CharArray(25)
                    // Codes from 33 to 127 move down 37 and wrap within 94 values, so code 40
                    // becomes 36 and code 33 becomes -4, wraps to 90, and ends as 123; other codes
                    // pass through unchanged.
                    for (index in 0 until 25) {
                        var charCode = "fmppmrkceyxscgsrwyqicjemp"[index].code
                        if (charCode <= 127 && charCode >= 33) {
                            charCode -= 37
                            var wrapped = charCode % 94
                            if (wrapped < 0) {
                                wrapped += 94
                            }
                            charCode = wrapped + 33
                        }
                        chars[index] = charCode.toChar()
                    }
                    PayEvents.reportOrder(
                        manager.orderNo, manager.accountId, String(chars), null,
                        productKey, purchaseValue, productType,
                        codeText, message
                    )
                    // Holding the listener list's lock keeps this loop from overlapping other code
                    // that locks the same list.
                    synchronized(manager.listeners) {
                        for (listener in manager.listeners) {
                            // The last argument is true only for the listener whose tag equals the
                            // failed product id, so that listener can tell the failure belongs to
                            // it.
                            listener.dispatch(
                                PurchaseStage.CONSUME, "auto consume fail. code: ${i.responseCode} msg: ${i.debugMessage}",
                                productId == listener.tag
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Casts the three held values and the listener to their analytics types and forwards them
     * together; a wrong type in any slot throws ClassCastException.
     */
    override fun invoke(listener: Any) {
        DefaultAnalyticsCollector.Uj(
            first as AnalyticsListener.EventTime,
            second as LoadEventInfo,
            third as MediaLoadData,
            listener as AnalyticsListener
        )
    }
}
