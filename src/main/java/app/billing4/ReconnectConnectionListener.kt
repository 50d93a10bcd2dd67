/*
 * Connection callback that asks the owner to refresh purchases for the stored user and token once
 * the billing client connects. A disconnect resets every listener. A failed setup sends a
 * CONNECTION event with the response code to all listeners, flagged true where the tag equals the
 * token.
 */
package app.billing4

import com.android.billingclient.api.BillingResult

class ReconnectConnectionListener(
    owner: PurchaseManager,
    userId: String?, token: String?
) : PurchaseManager.PurchaseSetupCallback {
    val owner = owner
    val userId = userId
    val token = token
    override fun onDisconnected() {
        synchronized(owner.listeners) {
            for (it in owner.listeners.iterator()) {
                it.reset()
            }
        }
    }

    override fun onSetupFailed(billingResult: BillingResult) {
        synchronized(owner.listeners) {
            for (listener in owner.listeners) {
                listener.dispatchEvent(
                    Frame.CONNECTION,
                    billingResult.responseCode,
                    token == listener.tag
                )
            }
        }
    }

    override fun onConnected() {
        owner.refreshPurchase(userId, token)
    }
}
