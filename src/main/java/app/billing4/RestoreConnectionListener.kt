/*
 * Connection callback that asks the owner to query SKU details for the stored user and token once
 * the billing client connects. A disconnect resets every listener. A failed setup sends a
 * CONNECTION event to all listeners, flagged true where the tag equals userId, not token.
 */
package app.billing4

import com.android.billingclient.api.BillingResult

class RestoreConnectionListener(
    owner: PurchaseManager,
    userId: String?, token: String?
) : PurchaseManager.PurchaseSetupCallback {
    val owner = owner
    val userId = userId
    val token = token
    override fun onDisconnected() {
        synchronized(owner.listeners) {
            for (listener in owner.listeners) {
                listener.reset()
            }
        }
    }

    override fun onSetupFailed(billingResult: BillingResult) {
        synchronized(owner.listeners) {
            for (listener in owner.listeners) {
                listener.dispatchEvent(
                    Frame.CONNECTION,
                    billingResult.responseCode,
                    userId == listener.tag
                )
            }
        }
    }

    override fun onConnected() {
        owner.querySkuDetails(userId, token)
    }
}
