/*
 * One class serves three unrelated callback interfaces, and each casts owner and payload
 * differently. As a future resolver, it publishes the completer through an AtomicReference and
 * labels the future with a tag. As an ExoPlayer listener event, it forwards an event time and
 * exception to a static collector method. As a billing consume listener, it drives retry and
 * reporting for a PurchaseManager purchase. The constructor arguments must match the interface
 * that is called, or the first cast throws ClassCastException.
 */
package app.callbacks4;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.atomic.AtomicReference;

import app.billing4.PurchaseManager;
import app.store.Logger;
import app.storage4.OrderGooglePlayResponse;
import app.payprefs.PayEvents;
import strings.StringTable;
import unnamed.TextUtil;

public final class PurchaseCallback implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, ConsumeResponseListener {
    public final Object owner;
    public final Object payload;

    public PurchaseCallback(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference atomicReference = (AtomicReference) this.owner;
        String tag = (String) this.payload;
        atomicReference.set(completer);
        return tag + "-status";
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // ListenerSet calls this once per registered listener, passing that listener as obj
        // together with the stored event time and exception.
        DefaultAnalyticsCollector.tl((AnalyticsListener.EventTime) this.owner, (Exception) this.payload, (AnalyticsListener) obj);
    }

    @Override // com.android.billingclient.api.ConsumeResponseListener
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        PurchaseManager purchaseManager = (PurchaseManager) this.owner;
        Purchase purchase = (Purchase) this.payload;
        // The purchase leaves handledPurchases before the response is checked, so it is removed on
        // every outcome.
        purchaseManager.handledPurchases.remove(purchase);
        int responseCode = result.getResponseCode();
        Logger.LogTag logTag = PurchaseManager.LOGGER;
        int index = 0;
        // Response code 0 is the billing OK code. The order is reported, the failure counter is
        // reset and the purchase is sent to the server.
        if (responseCode == 0) {
            Logger.debug(logTag, StringTable.decodeString("gsrwyqi wyg2"));
            String orderNo = purchaseManager.orderNo;
            String accountId = purchaseManager.accountId;
            OrderGooglePlayResponse userSession = purchaseManager.userSession;
            String productId = (String) purchase.getProducts().get(0);
            String purchaseId = purchase.getPurchaseToken();
            String productType = purchaseManager.getProductType((String) purchase.getProducts().get(0));
            PayEvents.EventHelper.reportOrder(orderNo, accountId, StringTable.decodeString("fmppmrkcgsrwyqicwyg"), userSession, productId, purchaseId, productType, StringTable.decodeString(""), StringTable.decodeString(""));
            purchaseManager.pendingCount = 0;
            purchaseManager.sendPurchaseInfoToServer(purchase);
        } else if (++purchaseManager.pendingCount < 3) {
            Logger.debug(logTag, "consume fail and retry, code: " + responseCode + " msg: " + result.getDebugMessage());
            purchaseManager.consumePurchase(purchase);
        } else {
            // Reset so the next consume starts its retry count from zero.
            purchaseManager.pendingCount = 0;
            Logger.debug(logTag, "consume fail, code: " + responseCode + " msg: " + result.getDebugMessage());
            String orderNo = purchaseManager.orderNo;
            String accountId = purchaseManager.accountId;
            OrderGooglePlayResponse userSession = purchaseManager.userSession;
            String productId = (String) purchase.getProducts().get(0);
            String purchaseId = purchase.getPurchaseToken();
            String productType = purchaseManager.getProductType((String) purchase.getProducts().get(0));
            String code = String.valueOf(result.getResponseCode());
            String message = result.getDebugMessage();
            // Shifts each printable ASCII character back by 37 within the 94-character printable range
            char[] chars = new char[20];
            // The loop bound and array size both match the 20-character source string. Characters
            // outside the 33 to 127 range are copied unchanged.
            for (; index < 20; index++) {
                int ch = "fmppmrkcgsrwyqicjemp".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    // Java's remainder keeps the sign of the dividend, so negative results are
                    // lifted back into 0 to 93. For example, 33 - 37 = -4, and -4 % 94 = -4, which
                    // becomes 90 and then 123.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[index] = (char) ch;
            }
            // Unlike the success report, this one carries the response code as text and the debug
            // message in its last two arguments.
            PayEvents.EventHelper.reportOrder(orderNo, accountId, new String(chars), userSession, productId, purchaseId, productType, code, message);
            // Even after the final failure, the purchase is still sent to the server. The pay
            // result is then reported with status 6 and the same code and message.
            purchaseManager.sendPurchaseInfoToServer(purchase);
            purchaseManager.notifyPayResult(6, TextUtil.concat("consume fail, code: ", result.getResponseCode(), " msg: ", result.getDebugMessage()));
        }
    }
}
