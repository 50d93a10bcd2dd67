/*
 * Resends stored purchase rows for the current order. It loads every row from the billing database
 * and syncs those whose tertiary value is non-empty and equals orderNo, passing productType and no
 * Purchase.
 */
package app.billing4

import app.store.Logger

/**
 * 处理未同步的订单
 */
fun PurchaseManager.handleUnuploadedOrders(productType: String) {
    // If the database or DAO is null, list is null and nothing is synced.
    val list = billingDatabase?.getDao()?.getAll()
    Logger.debug(PurchaseManager.LOGGER, "handleUnUploadOrder size = ${list?.size}")
    list?.forEach {
        Logger.debug(PurchaseManager.LOGGER,
            "handleUnUploadOrder uid = ${it.tertiary}  mUid = $orderNo " +
                    "condition = ${(!it.tertiary.isNullOrEmpty() && it.tertiary == orderNo)}")
        // The non-empty check keeps a row with a null or empty tertiary from being synced.
        if (!it.tertiary.isNullOrEmpty() && it.tertiary == orderNo) {
            Logger.debug(PurchaseManager.LOGGER, "handleUnUploadOrder id = ${it.secondary}  token = ${it
                .primary}")
            syncPurchaseToServer(it, productType,null)
        }
    }
}
