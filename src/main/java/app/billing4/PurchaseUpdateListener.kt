package app.billing4

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The billing client's purchase listener (PurchaseManager.purchasesListener): a purchase bought in
 * the flow that launchBillingFlow starts is consumed when its product is consumable and
 * acknowledged otherwise, and both paths then send it to the server. A failed or cancelled flow
 * is told to the pay callback with status 6, as a failed product query is.
 */
class PurchaseUpdateListener(private val manager: PurchaseManager) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode != BillingResponseCode.OK || purchases == null) {
            manager.notifyPayResult(6, "purchase fail, code: " + result.responseCode + " msg: " + result.debugMessage)
            return
        }
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                continue
            }
            if (manager.consumableSkus.contains(purchase.products[0])) {
                manager.consumePurchase(purchase)
            } else {
                manager.acknowledgeNewPurchase(purchase)
            }
        }
    }
}
