package app.billing4

import app.store.Logger
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Answer to PurchaseManager.acknowledgeNewPurchase, the acknowledge twin of the consume callback
 * of a new purchase (app.callbacks4.PurchaseCallback): once acknowledged the purchase goes to the
 * server, which tells the pay callback; a failure is retried up to three attempts in all, and the
 * last one still sends the purchase to the server before the pay callback hears status 6.
 */
class NewPurchaseAckCallback(
    private val manager: PurchaseManager,
    private val purchase: Purchase
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.responseCode == BillingResponseCode.OK) {
            Logger.debug(PurchaseManager.LOGGER, "acknowledge purchase suc")
            manager.errorCount = 0
            manager.sendPurchaseInfoToServer(purchase)
        } else if (++manager.errorCount < 3) {
            Logger.debug(PurchaseManager.LOGGER, "acknowledge fail and retry, code: " + result.responseCode + " msg: " + result.debugMessage)
            manager.acknowledgeNewPurchase(purchase)
        } else {
            manager.errorCount = 0
            Logger.debug(PurchaseManager.LOGGER, "acknowledge fail, code: " + result.responseCode + " msg: " + result.debugMessage)
            manager.sendPurchaseInfoToServer(purchase)
            manager.notifyPayResult(6, "acknowledge fail, code: " + result.responseCode + " msg: " + result.debugMessage)
        }
    }
}
