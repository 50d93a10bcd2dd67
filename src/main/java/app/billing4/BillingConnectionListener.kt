package app.billing4

import app.payprefs.PayEvents
import app.store.Logger
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The first connection of the billing client (BillingInitializer starts it): like
 * PurchaseManager.reconnect, it clears the pending-connection flag when the client answers and
 * reports a failed or lost connection, with no step waiting on it.
 */
class BillingConnectionListener(private val manager: PurchaseManager) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        manager.reconnecting = false
        if (result.responseCode == 0) {
            Logger.debug(PurchaseManager.LOGGER, "billing client connected")
        } else {
            Logger.debug(PurchaseManager.LOGGER, "connect fail, code: " + result.responseCode + " msg: " + result.debugMessage)
            PayEvents.EventHelper.reportFailure(manager.orderNo, manager.accountId, result.responseCode.toString(), result.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        manager.reconnecting = false
        Logger.debug(PurchaseManager.LOGGER, "billing client disconnected")
        PayEvents.EventHelper.reportFailure(manager.orderNo, manager.accountId, null, "billing client disconnected")
    }
}
