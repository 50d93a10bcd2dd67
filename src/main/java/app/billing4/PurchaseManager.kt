/*
 * Wraps a Play Billing client for a payment SDK. It starts the purchase flow, queries purchases,
 * purchase history and SKU details, and consumes or acknowledges purchases. It then uploads
 * purchase data to the server with a signed request and stores failed uploads in a local database,
 * which the next in-app sync retries. The methods share the session fields (orderNo, accountId,
 * userSession), the SKU lists, handledPurchases, retryCount and the reconnecting flag. When the
 * client exists but is not ready, the operation reconnects first and resumes from the setup
 * callback; billingClient and the SKU lists must be filled before any query or consume call.
 */
package app.billing4

import android.app.Activity
import app.camera.PurchaseFlowCallback
import app.callbacks4.PurchaseCallback
import app.network.ResponseCallback
import app.pay.PaySdk
import pay.config.PaymentResultResponse
import app.pay.flow.PayCallback
import app.pay.flow.PayFlow
import app.pay.flow.PayFlowCallback
import app.pay.request.SignedRequest
import app.payprefs.PayEvents
import app.storage3.Row
import app.storage4.OrderGooglePlayResponse
import app.store.DeviceInfo2
import app.store.Logger
import app.text.StringDecoder
import app.ui2.Tracker2
import billing.query.PurchaseQueryCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import org.json.JSONObject
import com.base.paysdk.pay.model.TypedValue2
import com.base.paysdk.pay.util.PayLauncher
import com.syradex.pay3.old.googleplay.billing.db.BillingDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class PurchaseManager {

    /**
     * IO-dispatched scope for database work; SupervisorJob keeps one failing child from cancelling
     * the others, and JobErrorHandler logs anything uncaught.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + JobErrorHandler(CoroutineExceptionHandler.Key))

    /**
     * Registered listeners, each carrying a tag. Every dispatch goes to all of them, with a flag
     * telling whether the listener's tag matches the caller's tag. Loops over them are wrapped in
     * synchronized(listeners).
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<EventLogger>()

    /**
     * Nullable; several entry points check it for null and isReady before use, but others
     * dereference it with !! and throw if it is unset.
     */
    @JvmField
    var billingClient: BillingClient? = null

    /**
     * Every use casts this to PayFlowCallback, so any other implementation makes those casts throw
     * ClassCastException.
     */
    @JvmField
    var payCallback: PayCallback? = null

    // purchases currently being consumed or acknowledged, to avoid handling them twice
    @JvmField
    val handledPurchases = HashSet<Purchase>()

    /**
     * Products that getProductType and querySkuDetails treat as the in-app type.
     */
    @JvmField
    val inAppSkus = ArrayList<String>()

    /**
     * Products that getProductType and querySkuDetails treat as the subscription type.
     */
    @JvmField
    val subsSkus = ArrayList<String>()

    /**
     * Products handlePurchaseList treats as consumable when choosing between acknowledging and
     * consuming.
     */
    @JvmField
    val consumableSkus = ArrayList<String>()

    /**
     * Sent with every report and appended to the transaction id built in the upload methods.
     */
    @JvmField
    var accountId: String? = null

    @JvmField
    var userSession: OrderGooglePlayResponse? = null

    @JvmField
    var billingDatabase: BillingDatabase? = null

    /**
     * Attached to reports and sent to the server; the empty-string fallback is used where it is
     * null.
     */
    @JvmField
    var orderNo: String? = null

    /**
     * Failure counter for sendPurchaseInfoToServer. It is reset to 0 on any upload success,
     * including in syncPurchaseToServer, and when retries are exhausted.
     */
    @JvmField
    var retryCount = 0
    @JvmField
    var pendingCount = 0
    @JvmField
    var errorCount = 0
    /**
     * True between reconnect() calling startConnection and either setup callback. While it is set,
     * ensureAcknowledged and consumePurchaseWhenReady return without doing anything.
     */
    @JvmField
    var reconnecting = false

    /**
     * Creates the PurchaseUpdateListener for this manager only on first access to the lazy value.
     */
    @JvmField
    val handlerLazy = lazy {
        PurchaseUpdateListener(this)
    }

    /**
     * Lets reconnect report back to the operation that asked for it. onConnected resumes that
     * operation, onSetupFailed receives a non-OK result, and onDisconnected runs when the service
     * connection drops.
     */
    interface PurchaseSetupCallback {
        fun onDisconnected()
        fun onSetupFailed(result: BillingResult)
        fun onConnected()
    }

    /**
     * Acknowledges a purchase found by a sync, reporting without a user session. The result goes
     * to PurchaseAckCallback together with the tag. The caller must make sure billingClient is set
     * and ready, which ensureAcknowledged does.
     */
    fun acknowledgePurchase(purchase: Purchase, tag: String?) {
        Logger.debug(LOGGER, StringDecoder.decode("eyxs egors{pihki tyvglewi2"))
        PayEvents.EventHelper.reportOrder(orderNo, accountId, StringDecoder.decode("fmppmrkceyxscegors{pihki"), null, purchase.products[0], purchase.purchaseToken, getProductType(purchase.products[0]), StringDecoder.decode(""), StringDecoder.decode(""))
        // The report above has already been sent when a null token throws here.
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        billingClient!!.acknowledgePurchase(params, PurchaseAckCallback(this, purchase, tag))
    }

    /**
     * For each purchase in the PURCHASED state, decides whether it is acknowledged or consumed.
     * Purchases in any other state only produce a SYNC dispatch to the listeners.
     */
    fun handlePurchaseList(tag: String?, purchaseList: List<Purchase>) {

        for (purchase in purchaseList) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                Logger.debug(LOGGER, "autoHandlePurchaseList purchase info = $purchase")
                // A purchase counts as mixed only when a non-consumable product comes after a
                // consumable one in its list. For example, [coins, premium] with only coins
                // consumable is mixed, while [premium, coins] is not.
                var hasConsumable = false
                var mixed = false
                for (sku in purchase.products) {
                    if (consumableSkus.contains(sku)) {
                        hasConsumable = true
                    } else {
                        if (hasConsumable) {
                            Logger.error(LOGGER, "Purchase cannot contain a mixture of consumable and non-consumable items: " + purchase.products)
                            mixed = true
                            break
                        }
                    }
                }
                // The acknowledged field defaults to true when it is absent, so only an explicit
                // false routes a consumable purchase to acknowledging. Everything else is
                // consumed, including mixed purchases and purchases with no consumable product.
                if (!mixed && hasConsumable && !JSONObject(purchase.originalJson).optBoolean("acknowledged", true)) {
                    ensureAcknowledged(purchase, tag)
                } else {
                    consumePurchaseWhenReady(purchase, tag)
                }
            } else {
                // Every listener hears about the unfinished purchase state; the boolean marks the
                // ones registered under the caller's tag.
                synchronized(listeners) {
                    for (listener in listeners) {
                        listener.dispatch(BillingOp.SYNC, "purchase state is " + purchase.purchaseState + ".", tag == listener.tag)
                    }
                }
                Logger.debug(LOGGER, "purchase state is " + purchase.purchaseState)
            }
        }
    }

    /**
     * Forwards a status code and message with the current session's order id. It does nothing when
     * no pay callback is set.
     */
    fun notifyPayResult(payStatus: Int, message: String?) {
        val callback = payCallback
        if (callback != null) {
            (callback as PayFlowCallback).onPayResult(TypedValue2(payStatus, message), userSession?.orderId)
        }
    }

    /**
     * Consumes a purchase for the active session and returns early if the same purchase is already
     * in handledPurchases. It requires a non-null billingClient.
     */
    fun consumePurchase(purchase: Purchase) {
        if (handledPurchases.contains(purchase)) {
            Logger.debug(LOGGER, unshift("tyvglewi mw gsrwyqmrk mr tvsgiww2"))
            return
        }
        Logger.debug(LOGGER, StringDecoder.decode("gsrwyqi tyvglewi2"))
        PayEvents.EventHelper.reportOrder(orderNo, accountId, StringDecoder.decode("fmppmrkcgsrwyqi"), userSession, purchase.products[0], purchase.purchaseToken, getProductType(purchase.products[0]), StringDecoder.decode(""), StringDecoder.decode(""))
        // The purchase is marked before the async consume starts, so a second call made while the
        // first is in flight is skipped.
        handledPurchases.add(purchase)
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val params = ConsumeParams.newBuilder().setPurchaseToken(token).build()
        billingClient!!.consumeAsync(params, PurchaseCallback(this, purchase))
    }


    /**
     * Looks up the product first in inAppSkus, then in subsSkus, and returns null for an unknown
     * or null id. A product listed in both lists gets the in-app type.
     */
    fun getProductType(sku: String?): String? {
        return if (inAppSkus.contains(sku)) {
            unshift("mrett")
        } else if (subsSkus.contains(sku)) {
            unshift("wyfw")
        } else null
    }

    /**
     * Queries details for the session's product. PurchaseFlowCallback receives the answer along
     * with the activity that should show the flow.
     */
    fun launchBillingFlow(activity: Activity, type: String?) {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        // A missing product id or type becomes an empty string rather than stopping the request.
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(userSession?.productId ?: "").setProductType(type ?: "").build())
        Logger.debug(LOGGER, unshift("uyiv} woy hixempw fijsvi tyvglewi2"))
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient!!.queryProductDetailsAsync(params, PurchaseFlowCallback(this, activity))
    }

    /**
     * Same as consumePurchase, except that it reports without a session and passes the tag on to
     * the consume callback. It silently skips purchases that are already handled.
     */
    fun autoConsumePurchase(purchase: Purchase, tag: String?) {
        if (handledPurchases.contains(purchase)) {
            return
        }
        Logger.debug(LOGGER, StringDecoder.decode("eyxs gsrwyqi tyvglewi2"))
        PayEvents.EventHelper.reportOrder(orderNo, accountId, StringDecoder.decode("fmppmrkceyxscgsrwyqi"), null, purchase.products[0], purchase.purchaseToken, getProductType(purchase.products[0]), StringDecoder.decode(""), StringDecoder.decode(""))
        handledPurchases.add(purchase)
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val params = ConsumeParams.newBuilder().setPurchaseToken(token).build()
        // The consume result goes to uZ together with this manager, the purchase and the tag.
        billingClient!!.consumeAsync(params, com.google.android.exoplayer2.analytics.uZ(this, purchase, tag))
    }

    /**
     * Builds the ordered upload payload from the first product of the purchase; a purchase with an
     * empty product list throws here.
     */
    fun buildPurchaseParams(purchase: Purchase): LinkedHashMap<String, Any?> {
        val result = LinkedHashMap<String, Any?>()
        val productId = purchase.products[0]
        result[StringDecoder.decode("tegoekiReqi")] = DeviceInfo2.getPackageName(PaySdk.getApplication())
        // The product id is stored under two different keys, here and two lines below.
        result[StringDecoder.decode("tvshygxMh")] = productId
        result[StringDecoder.decode("tyvglewiXsoir")] = purchase.purchaseToken
        result[StringDecoder.decode("woycx}ti")] = getProductType(productId)
        result[StringDecoder.decode("woy")] = productId
        result[StringDecoder.decode("tyvglewiWxexi")] = purchase.purchaseState.toString()
        result[StringDecoder.decode("tyvglewiXmqi")] = purchase.purchaseTime.toString()
        result[StringDecoder.decode("tyvglewiTegoekiReqi")] = purchase.packageName
        result[StringDecoder.decode("svhivMh")] = purchase.orderId
        // The order number falls back to the decoded empty string when it is unset.
        result[StringDecoder.decode("ymh")] = orderNo ?: StringDecoder.decode("")
        return result
    }

    /**
     * Queries owned purchases of one type; PurchaseQueryCallback handles the result with the tag.
     * It requires billingClient to be set.
     */
    fun refreshPurchase(type: String?, tag: String?) {
        Logger.debug(LOGGER, "refresh purchase. $type")
        // The tracking event is sent before the null check below, so a call with a null type is
        // still tracked before it throws.
        Tracker2.getInstance().track(PaySdk.getApplication(), StringDecoder.decode("fmppmrkcuyiv}ctyvglewi"), orderNo
            ?: StringDecoder.decode(""), StringDecoder.decode("keqicte}cqmh"), accountId
            ?: StringDecoder.decode(""), StringDecoder.decode("te}cglerrip"), StringDecoder.decode("ksskpictpe}"), StringDecoder.decode("te}cwhocerq"), StringDecoder.decode("te}cwho"), StringDecoder.decode("qwk"), tag, StringDecoder.decode("woycx}ti"), type)
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val client = billingClient!!
        val callback = PurchaseQueryCallback(this, tag, type)
        // purchase query run on the billing client (it answers the callback itself when not
        // ready, for an empty type, or after its 30 second timeout)
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), callback)
    }

    /**
     * Entry point for the history query. With no client it logs, reports and sends a HISTORY
     * dispatch to the listeners. With a client that is not ready it reconnects through
     * ResumeConnectionListener; otherwise it queries right away.
     */
    fun queryHistoryPurchases(tag: String?) {
        // The type is fixed here; this entry point never queries subscriptions.
        val productType = StringDecoder.decode("mrett")
        if (billingClient == null) {
            Logger.error(LOGGER, StringDecoder.decode("fmppmrk gpmirx mw rypp {lir uyiv} lmwxsv}2"))
            PayEvents.EventHelper.reportResult(orderNo, accountId, StringDecoder.decode("fmppmrk gpmirx mw rypp {lir uyiv} lmwxsv}2"))
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.dispatch(BillingOp.HISTORY, unshift("fmppmrk gpmirx mw rypp fijsvi uyiv} lmwxsv}2"), tag == listener.tag)
                }
            }
            return
        }
        // Unlike the acknowledge and consume paths, this check ignores the reconnecting flag, so
        // it can start a second connection attempt.
        if (!billingClient!!.isReady) {
            Logger.debug(LOGGER, unshift("vigsrrigx fmppmrk gpmirx fijsvi uyiv} lmwxsv} tyvglewi2"))
            PayEvents.EventHelper.reportScreen(orderNo, accountId)
            reconnect(ResumeConnectionListener(this, productType, tag))
        } else {
            queryHistoryPurchase(productType, tag)
        }
    }

    /**
     * Runs the history query itself once the client is known to exist. A null type is sent as an
     * empty string.
     */
    fun queryHistoryPurchase(type: String?, tag: String?) {
        Logger.debug(LOGGER, "query history purchase. $type")
        Tracker2.getInstance().track(PaySdk.getApplication(), StringDecoder.decode("fmppmrkclmwxsv}"), orderNo
            ?: StringDecoder.decode(""), StringDecoder.decode("keqicte}cqmh"), accountId
            ?: StringDecoder.decode(""), StringDecoder.decode("te}cglerrip"), StringDecoder.decode("ksskpictpe}"), StringDecoder.decode("te}cwhocerq"), StringDecoder.decode("te}cwho"), StringDecoder.decode("qwk"), tag, StringDecoder.decode("woycx}ti"), type)
        val client = billingClient!!
        val callback = PurchaseHistoryCallback(this, tag, type)
        // purchase history query run on the billing client (it answers the callback itself when
        // not ready or after its 30 second timeout)
        client.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(type ?: "").build(), callback::onPurchaseHistoryResponse)
    }

    /**
     * Acknowledges a purchase only once the client is usable. With no client, listeners get an
     * ACKNOWLEDGE dispatch. A client that is not ready is reconnected first, and a ready client
     * acknowledges at once.
     */
    fun ensureAcknowledged(purchase: Purchase, tag: String?) {
        if (billingClient == null) {
            Logger.debug(LOGGER, StringDecoder.decode("fmppmrk gpmirx mw rypp fijsvi eyxs egors{pihki2"))
            PayEvents.EventHelper.reportResult(orderNo, accountId, StringDecoder.decode("fmppmrk gpmirx mw rypp fijsvi eyxs egors{pihki2"))
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.dispatch(BillingOp.ACKNOWLEDGE, unshift("fmppmrk gpmirx mw rypp fijsvi eyxs egors{pihki2"), tag == listener.tag)
                }
            }
        } else if (!billingClient!!.isReady) {
            // Returns without acting while another connection attempt is still running.
            if (reconnecting) {
                return
            }
            Logger.debug(LOGGER, unshift("vigsrrigx fmppmrk gpmirx fijsvi eyxs egors{pihki2"))
            PayEvents.EventHelper.reportScreen(orderNo, accountId)
            // The callback object holds the purchase and tag so the acknowledge can resume once
            // setup succeeds. A drop resets every listener, and a failed setup sends its response
            // code under CONNECTION.
            reconnect(object : PurchaseSetupCallback {
                override fun onDisconnected() {
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.reset()
                        }
                    }
                }

                override fun onConnected() {
                    acknowledgePurchase(purchase, tag)
                }

                override fun onSetupFailed(result: BillingResult) {
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.dispatchEvent(BillingOp.CONNECTION, result.responseCode,
                                tag == listener.tag)
                        }
                    }
                }
            })
        } else {
            acknowledgePurchase(purchase, tag)
        }
    }

    /**
     * Queries SKU details for all products of the given type; only the plain literals "inapp" and
     * "subs" select a list.
     */
    fun querySkuDetails(tag: String?, productType: String?) {
        Logger.debug(LOGGER, "query " + productType + " sku info from " + tag)
        Tracker2.getInstance().track(PaySdk.getApplication(), StringDecoder.decode("fmppmrkcuyiv}cwoy"), orderNo
            ?: StringDecoder.decode(""), StringDecoder.decode("keqicte}cqmh"), accountId
            ?: StringDecoder.decode(""), StringDecoder.decode("te}cglerrip"), StringDecoder.decode("ksskpictpe}"), StringDecoder.decode("te}cwhocerq"), StringDecoder.decode("te}cwho"))
        val productList = ArrayList<String>()
        if (productType == "inapp") {
            for (sku in inAppSkus) {
                productList.add(sku)
            }
        } else if (productType == "subs") {
            for (sku in subsSkus) {
                productList.add(sku)
            }
        }
        // An unknown or null type, or an empty list for that type, falls into the else branch and
        // produces a QUERY dispatch instead of a request.
        if (!productList.isEmpty()) {
            // The list can only be non-empty when productType matched one of the two literals, so
            // the !! cannot hit null here.
            val params = SkuDetailsParams.newBuilder().setSkusList(productList).setType(productType!!).build()
            billingClient!!.querySkuDetailsAsync(params, SkuDetailsCallback(this, productType, tag))
        } else {
            Logger.debug(LOGGER, StringDecoder.decode("uyiv} woy hixempw pmwx mw iqtx}2"))
            PayEvents.EventHelper.reportResult(orderNo, accountId, StringDecoder.decode("uyiv} woy hixempw pmwx mw iqtx}2"))
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.dispatch(BillingOp.QUERY, unshift("uyiv} woy hixempw pmwx mw iqtx}2"), tag == listener.tag)
                }
            }
        }
    }

    /**
     * Uploads a purchase to the server, either freshly bought or loaded from the local database.
     * On success the row is deleted and listeners are notified; on failure the row stays and is
     * retried at the next syncInAppOrder.
     */
    fun syncPurchaseToServer(purchase: Row, tag: String?, rawPurchase: Purchase?) {
        val params: LinkedHashMap<String, Any?>
        Logger.debug(LOGGER, "sync purchase to server. order id = " + purchase.quaternary
            + " product id = " + purchase.secondary + " uid = " + purchase.tertiary)
        val orderType = StringDecoder.decode("ksskpictpe}")
        // With the Play purchase available, the full payload is built. A stored row alone yields a
        // shorter payload, with secondary as the product id and primary as the token.
        if (rawPurchase != null) {
            params = buildPurchaseParams(rawPurchase)
        } else {
            params = LinkedHashMap()
            params[StringDecoder.decode("tegoekiReqi")] = DeviceInfo2.getPackageName(PaySdk.getApplication())
            params[StringDecoder.decode("tvshygxMh")] = purchase.secondary
            params[StringDecoder.decode("woy")] = purchase.secondary
            params[StringDecoder.decode("tyvglewiXsoir")] = purchase.primary
            params[StringDecoder.decode("woycx}ti")] = getProductType(purchase.secondary)
            params[StringDecoder.decode("ymh")] = orderNo ?: StringDecoder.decode("")
        }
        // Transaction id is the current milliseconds followed by the account id; for example,
        // 1700000000000 and account "42" give "170000000000042". A null accountId adds the text
        // "null".
        val tid = System.currentTimeMillis().toString() + accountId

        PayEvents.EventHelper.reportDetails(orderNo, accountId, StringDecoder.decode("fmppmrkcw}rgcwivziv"), purchase, getProductType(purchase.secondary), StringDecoder.decode(""))
        SignedRequest.create(PaySdk.getApplication(), accountId, purchase.quaternary
            ?: StringDecoder.decode(""), tid, orderType, params, orderNo, object : ResponseCallback<PaymentResultResponse> {
            override fun onSuccess(data: PaymentResultResponse?) {
                // Also clears the retry counter used by sendPurchaseInfoToServer, because the two
                // methods share it.
                retryCount = 0
                Logger.debug(LOGGER, unshift("w}rg tyvglewi xs wivziv wyg2"))
                PayEvents.EventHelper.reportDetails(orderNo, accountId, unshift("fmppmrkcw}rgcwyg"), purchase, getProductType(purchase.secondary), data?.toString())
                synchronized(listeners) {
                    for (listener in listeners) {
                        // Falls back to the in-app type when the stored product is in neither SKU
                        // list.
                        var type = getProductType(purchase.secondary)
                        if (type == null) type = unshift("mrett")
                        listener.notifyPair(type, purchase.secondary, tag == listener.tag)
                    }
                }
                // Deletion runs on the IO scope; it throws inside the coroutine (logged by
                // JobErrorHandler) if billingDatabase is null.
                scope.launch {
                    billingDatabase!!.dao.delete(purchase)
                }
            }

            // Only reports the failure; there is no retry here, and the row remains in the
            // database.
            override fun onError(e: Exception?) {
                Logger.debug(LOGGER, StringDecoder.decode("w}rg tyvglewi xs wivziv jemp2"))
                PayEvents.EventHelper.reportDetails(orderNo, accountId, unshift("fmppmrkcw}rgcjemp"), purchase, getProductType(purchase.secondary), e?.message ?: StringDecoder.decode("viwtsrwi jemp2"))
            }
        }).execute()
    }

    /**
     * Consume counterpart of ensureAcknowledged. With no client it sends CONSUME to listeners. A
     * client that is not ready reconnects and then runs autoConsumePurchase; a ready client
     * consumes at once.
     */
    fun consumePurchaseWhenReady(purchase: Purchase, tag: String?) {
        if (billingClient == null) {
            Logger.debug(LOGGER, StringDecoder.decode("fmppmrk gpmirx mw rypp fijsvi eyxs gsrwyqi2"))
            PayEvents.EventHelper.reportResult(orderNo, accountId, StringDecoder.decode("fmppmrk gpmirx mw rypp fijsvi eyxs gsrwyqi2"))
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.dispatch(BillingOp.CONSUME, unshift("fmppmrk gpmirx mw rypp fijsvi eyxs gsrwyqi2"), tag == listener.tag)
                }
            }
        } else if (!billingClient!!.isReady) {
            // Returns without acting while a reconnect is already in flight, so the purchase waits
            // for a later sync.
            if (reconnecting) {
                return
            }
            Logger.debug(LOGGER, unshift("vigsrrigx fmppmrk gpmirx fijsvi eyxs gsrwyqi2"))
            PayEvents.EventHelper.reportScreen(orderNo, accountId)
            reconnect(object : PurchaseSetupCallback {
                override fun onDisconnected() {
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.reset()
                        }
                    }
                }

                override fun onConnected() {
                    autoConsumePurchase(purchase, tag)
                }

                override fun onSetupFailed(result: BillingResult) {
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.dispatchEvent(BillingOp.CONNECTION, result.responseCode,
                                tag == listener.tag)
                        }
                    }
                }
            })
        } else {
            Logger.debug(LOGGER, "startAutoConsumePurchase = " + purchase.orderId)
            autoConsumePurchase(purchase, tag)
        }
    }

    /**
     * Starts a new connection and passes the outcome to the given callback. Response code 0 is
     * BillingResponseCode.OK and calls onConnected; any other code is reported and goes to
     * onSetupFailed.
     */
    fun reconnect(callback: PurchaseSetupCallback) {
        Logger.debug(LOGGER, unshift("vigsrrigxmsr"))
        // Set before the async call so that acknowledge and consume requests arriving meanwhile
        // return early instead of starting another connection.
        reconnecting = true
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                reconnecting = false
                // The flag is cleared before the callback runs, so work resumed by the callback
                // can reconnect again if needed.
                if (result.responseCode == 0) {
                    Logger.debug(LOGGER, StringDecoder.decode("vigsrrigx wyg2"))
                    Tracker2.getInstance().track(PaySdk.getApplication(), StringDecoder.decode("fmppmrkcvigsrrigxcwyg"), orderNo
                        ?: StringDecoder.decode(""), StringDecoder.decode("keqicte}cqmh"), accountId
                        ?: StringDecoder.decode(""), StringDecoder.decode("te}cglerrip"), StringDecoder.decode("ksskpictpe}"), StringDecoder.decode("te}cwhocerq"), StringDecoder.decode("te}cwho"), StringDecoder.decode("qwk"), StringDecoder.decode(""))
                    callback.onConnected()
                } else {
                    Logger.debug(LOGGER, "reconnect fail, code: " + result.responseCode + " msg: " + result.debugMessage)
                    PayEvents.EventHelper.reportFailure(orderNo, accountId, result.responseCode.toString(), result.debugMessage)
                    callback.onSetupFailed(result)
                }
            }

            // The flag is also cleared when the service drops, and every listener is reset through
            // the callback.
            override fun onBillingServiceDisconnected() {
                Logger.debug(LOGGER, StringDecoder.decode("vigsrrigx hmwgsrrigxih2"))
                reconnecting = false
                callback.onDisconnected()
                PayEvents.EventHelper.reportFailure(orderNo, accountId, null, StringDecoder.decode("vigsrrigx hmwgsrrigxih2"))
            }
        })
    }

    /**
     * Removes every listener whose tag equals the activity's localClassName.
     */
    fun removeListener(activity: Activity) {
        Logger.debug(LOGGER, "remove listener, activity: " + activity.localClassName)
        val tag = activity.localClassName
        // The CopyOnWriteArrayList iterator works on a snapshot, so removing entries inside this
        // loop doesn't throw ConcurrentModificationException.
        for (activityListener in listeners) {
            if (tag == activityListener.tag) {
                synchronized(listeners) { listeners.remove(activityListener) }
            }
        }
        PayEvents.EventHelper.reportPayment(orderNo, accountId, "remove listener, activity: " + activity.localClassName)
    }

    /**
     * Uploads a new purchase for the active session and interprets the server status. Failed
     * requests are retried, and after the last failure the purchase is saved locally for a later
     * sync.
     */
    fun sendPurchaseInfoToServer(purchase: Purchase) {
        Logger.debug(LOGGER, "send purchase info to server. skus size = " + purchase.products.size)
        PayEvents.EventHelper.reportOrder(orderNo, accountId, StringDecoder.decode("fmppmrkcwhocgf"), userSession, purchase.products[0], purchase.purchaseToken, getProductType(purchase.products[0]), StringDecoder.decode(""), StringDecoder.decode(""))
        val orderType = StringDecoder.decode("ksskpictpe}")
        val params = buildPurchaseParams(purchase)
        // Transaction id is milliseconds plus accountId; the reply must echo it back exactly.
        val tid = System.currentTimeMillis().toString() + accountId
        Logger.debug(LOGGER, "sendInfoToServer tid = " + tid + "}")
        SignedRequest.create(PaySdk.getApplication(), accountId, userSession?.orderId, tid, orderType, params, orderNo, object : ResponseCallback<PaymentResultResponse> {
            override fun onSuccess(data: PaymentResultResponse?) {
                retryCount = 0
                PayEvents.EventHelper.reportOrder(orderNo, accountId, unshift("fmppmrkcwhocgfcwyg"), userSession, purchase.products[0], purchase.purchaseToken, getProductType(purchase.products[0]), data?.status?.toString(), data?.toString())
                val responseTid = data?.transactionId
                // A reply whose transactionId differs from the one sent, including a null reply,
                // is treated as failure code 4.
                if (responseTid != tid) {
                    Logger.debug(LOGGER, "response's tid is not correct! tid = " + tid + " data = " + data?.toString())
                    notifyPayResult(4, unshift("viwtsrwi+w xmh mw rsx gsvvigx%"))
                } else {
                    Logger.debug(LOGGER, "sendInfoToServer pay status: " + data?.payStatus)
                    // Status 1 reports success and 3 reports failure with the server message. Any
                    // other value, including null, reports failure with the status in the text.
                    // Status 2 resubmits through PayLauncher.
                    when (data?.payStatus) {
                        1 -> {
                            val callback = payCallback
                            if (callback != null) {
                                (callback as PayFlowCallback).onPaySuccess(userSession?.orderId)
                            }
                        }
                        // Resubmits the order through PayLauncher with the flow's activity and pay
                        // result. It then sets the flow status to -1 and warns the flow's result
                        // sink with the order id, when both exist.
                        2 -> {
                            val callback = payCallback
                            if (callback != null) {
                                val orderId = userSession?.orderId
                                val flow: PayFlow = (callback as PayFlowCallback).payFlow
                                PayLauncher.submitPayment(flow.activity, flow.order, orderId, 1, null,
                                    PayLauncher.PayMethod2.of(flow.payResult), flow.payResult)
                                // -1 is written after the resubmission has already been started.
                                flow.status = -1
                                val orderListener = flow.resultSink
                                if (orderListener != null) {
                                    val order = flow.order
                                    if (order != null) {
                                        orderListener.onWarning(order.orderId)
                                    }
                                }
                            }
                        }
                        // data is known to be non-null here, because a null payStatus falls to the
                        // else branch.
                        3 -> notifyPayResult(4, data.resultMessage)
                        else -> notifyPayResult(4, "status: " + data?.payStatus + " msg: " + data?.resultMessage)
                    }
                }
            }

            override fun onError(e: Exception?) {
                // The counter goes up before the check, so there are three attempts in all. The
                // first and second failures (count 1 and 2) sleep 2000 ms and resend; the third
                // (count 3) gives up.
                retryCount++
                if (retryCount < 3) {
                    try {
                        Thread.sleep(2000L)
                    } catch (e1: InterruptedException) {
                        // Restores the interrupt flag that catching InterruptedException cleared.
                        Thread.currentThread().interrupt()
                        e1.printStackTrace()
                    }
                    Logger.debug(LOGGER, "send fail and retry. count: $retryCount")
                    sendPurchaseInfoToServer(purchase)
                } else {
                    retryCount = 0
                    Logger.debug(LOGGER, "callback failed, msg: " + e?.message)
                    PayEvents.EventHelper.reportOrder(orderNo, accountId, unshift("fmppmrkcwhocgfcjemp"), userSession, purchase.products[0], purchase.purchaseToken, getProductType(purchase.products[0]), StringDecoder.decode("4"), e?.message ?: StringDecoder.decode("viwtsrwi jempyvi2"))

                    // Row fields are token, first product, order number and session order id,
                    // matching what syncPurchaseToServer reads back.
                    val row = Row(purchase.purchaseToken, purchase.products[0], orderNo, userSession?.orderId)
                    Logger.debug(LOGGER, unshift("mrwivx svhiv xs hf"))
                    // The insert runs on the IO scope; it throws inside the coroutine (logged by
                    // JobErrorHandler) if billingDatabase is null.
                    scope.launch {
                        billingDatabase!!.dao.insert(row)
                    }
                    // Code 5 marks an upload failure; the callback is told even though the order
                    // is kept for a later retry.
                    notifyPayResult(5, "callback failed. msg: " + e?.message)
                }
            }
        }).execute()
    }

    /**
     * Full sync for an activity, using its localClassName as the tag. It refreshes in-app
     * purchases (reconnecting first if needed), retries locally stored uploads on the IO scope,
     * and then queries purchase history.
     */
    fun syncInAppOrder(activity: Activity) {
        val tag = activity.localClassName
        Logger.debug(LOGGER, "sync inapp order. tag: $tag")
        val productType = StringDecoder.decode("mrett")
        Tracker2.getInstance().track(PaySdk.getApplication(), StringDecoder.decode("fmppmrkcw}rg"), orderNo ?: StringDecoder.decode(""),
            StringDecoder.decode("keqicte}cqmh"), accountId ?: StringDecoder.decode(""), StringDecoder.decode("te}cglerrip"), StringDecoder.decode("ksskpictpe}"), StringDecoder.decode("te}cwhocerq"),
            StringDecoder.decode("te}cwho"), StringDecoder.decode("qwk"), tag, StringDecoder.decode("woycx}ti"), productType)
        if (billingClient == null) {
            Logger.error(LOGGER, StringDecoder.decode("fmppmrk gpmirx mw rypp {lir vijviwl tyvglewi2"))
            PayEvents.EventHelper.reportResult(orderNo, accountId, StringDecoder.decode("fmppmrk gpmirx mw rypp {lir vijviwl tyvglewi2"))
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.dispatch(BillingOp.SYNC, unshift("fmppmrk gpmirx mw rypp fijsvi vijviwl tyvglewi"), tag == listener.tag)
                }
            }
        } else if (!billingClient!!.isReady) {
            Logger.debug(LOGGER, unshift("vigsrrigx fmppmrk gpmirx fijsvi vijviwl tyvglewi2"))
            PayEvents.EventHelper.reportScreen(orderNo, accountId)
            reconnect(ReconnectConnectionListener(this, productType, tag))
        } else {
            refreshPurchase(productType, tag)
        }
        // retry uploading orders stored locally after earlier failures
        scope.launch {
            // With no database set, the safe calls yield null and the retry step is skipped.
            val rows = billingDatabase?.dao?.getAll()
            if (rows != null) {
                for (row in rows) {
                    syncPurchaseToServer(row, tag, null)
                }
            }
        }
        // Runs right after the launch without waiting for it, so the history query and the
        // stored-order uploads overlap.
        queryHistoryPurchases(tag)
    }

    /**
     * Acknowledges a purchase made in the current session; its result goes to
     * NewPurchaseAckCallback.
     */
    fun acknowledgeNewPurchase(purchase: Purchase) {
        Logger.debug(LOGGER, StringDecoder.decode("egors{pihki tyvglewi2"))
        // Unlike acknowledgePurchase, this reports with userSession and takes the new-purchase acknowledge callback.
        PayEvents.EventHelper.reportOrder(orderNo, accountId, StringDecoder.decode("fmppmrkcegors{pihki"), userSession, purchase.products[0], purchase.purchaseToken, getProductType(purchase.products[0]), StringDecoder.decode(""), StringDecoder.decode(""))
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        billingClient!!.acknowledgePurchase(params, NewPurchaseAckCallback(this, purchase))
    }

    /**
     * Shared constants and the string helper used by the instance methods.
     */
    companion object {
        @JvmField
        val LOGGER = Logger.LogTag(unshift("FmppmrkWivzmgi"))
        /**
         * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000.
         */
        @JvmField
        val RETENTION_MILLIS = TimeUnit.DAYS.toMillis(3L)

        // rotates each printable ASCII character within the range 33..126
        private fun unshift(encoded: String): String {
            // The output keeps the same length, with one character written per input character.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                // Codes outside 33..127, such as a space (32), are copied unchanged.
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var rest = c % 94
                    if (rest < 0) {
                        rest += 94
                    }
                    // In effect each code moves down by 4 with wrap-around. For example, 40 gives
                    // 3, then 3 mod 94 = 3, then 36; 33 gives -4, which is lifted to 90 and
                    // becomes 123.
                    c = rest + 33
                }
                chars[i] = c.toChar()
            }
            return String(chars)
        }
    }

    /**
     * Holds the single shared manager; the JVM creates it when the holder's companion is first
     * initialized.
     */
    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = PurchaseManager()
        }
    }

    /**
     * Built with CoroutineExceptionHandler.Key so the coroutine context finds it as the exception
     * handler of the scope.
     */
    class JobErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        /**
         * Only logs; the failed child coroutine is not restarted, and SupervisorJob keeps its
         * siblings running.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(LOGGER, "service job error: $exception")
        }
    }
}
