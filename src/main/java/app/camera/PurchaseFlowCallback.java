package app.camera;

import app.fields.TextFormatter.StringFieldAppender;

import app.strings.StringTable.ReviewConfig;

import app.billing4.PurchaseManager;
import app.callbacks4.LogTagFormatter;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import app.payprefs.PayEvents;
import app.payprefs.SecurePrefs;
import app.pay.PaySdk;
import app.store.Logger;
import app.storage4.OrderGooglePlayResponse;
import app.text.Charsets;
import app.ui2.Tracker2;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.netease.nimlib.biz.sendack.SessionAckHandler;
import com.netease.nimlib.util.f;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One class serves several callback interfaces. Each method casts first and second to the types
 * its interface expects, so an instance works only for the interface it was built for.
 */
public final class PurchaseFlowCallback implements androidx.concurrent.futures.aK.bD, ListenerSet.Event, Continuation, ProductDetailsResponseListener, f.a {
    public final Object first;
    public final Object second;

    public PurchaseFlowCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.concurrent.futures.aK.bD
    public Object dx(androidx.concurrent.futures.aK.g completer) {
        androidx.camera.view.eI implementation = (androidx.camera.view.eI) this.first;
        Surface surface = (Surface) this.second;
        implementation.getClass();
        Log.d(LogTagFormatter.formatTag("TextureViewImpl"), "Surface set on Preview.", null);
        implementation.cN.u(surface, CameraXExecutors.directExecutor(), new ContextHolder(completer, 0));
        // The returned string only describes the completer for debugging. The completer itself is
        // handed to ContextHolder.
        return "provideSurface[request=" + implementation.cN + " surface=" + surface + "]";
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.qh((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second, (AnalyticsListener) listener);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return ConfigRealtimeHttpClient.u((ConfigRealtimeHttpClient) this.first, (Task) this.second, task);
    }

    @Override // com.netease.nimlib.p.f.a
    public Object transform(Object obj) {
        return SessionAckHandler.matchesSession((String) this.first, (SessionTypeEnum) this.second, (SessionAckInfo) obj);
    }

    /**
     * Receives the product query result and, on success, launches the purchase flow for the first
     * product on hostActivity.
     */
    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
        try {
            PurchaseManager manager = (PurchaseManager) this.first;
            Activity hostActivity = (Activity) this.second;
            int responseCode = result.getResponseCode();

            Logger.LogTag logTag = PurchaseManager.LOGGER;
            // A non-zero response or an empty list is reported to the manager as result 6, and the
            // method returns before any billing call.
            if (responseCode != 0 || productDetailsList.isEmpty()) {
                String errorMsg = "query sku detail error before purchase. code: " + result.getResponseCode() + " msg: " + result.getDebugMessage();
                Logger.error(logTag, errorMsg);
                manager.notifyPayResult(6, errorMsg);
                return;
            }

            // Joins the account and order with an underscore, for example accountId "a1" and
            // orderNo "o9" give "a1_o9".
            String accountInfo = StringFieldAppender.concat(manager.accountId, "_", manager.orderNo);
            SecurePrefs.EncryptedPrefs securePrefs = SecurePrefs.instance;
            String cipherKey = securePrefs != null ? securePrefs.getString(ReviewConfig.decodeString("ktcte}coi}"), ReviewConfig.decodeString("")) : null;
            // Falls back to an empty string when the prefs instance is absent or holds no value.
            // The IV below uses the same fallback.
            if (cipherKey == null) {
                char[] charArray = new char[0];
                cipherKey = new String(charArray);
            }
            SecurePrefs.EncryptedPrefs securePrefs2 = SecurePrefs.instance;
            String cipherIV = securePrefs2 != null ? securePrefs2.getString(ReviewConfig.decodeString("ktcte}cmz"), ReviewConfig.decodeString("")) : null;
            if (cipherIV == null) {
                char[] charArray2 = new char[0];
                cipherIV = new String(charArray2);
            }
            byte[] keyBytes = cipherKey.getBytes(Charsets.DEFAULT);
            byte[] ivBytes = cipherIV.getBytes(Charsets.DEFAULT);
            Cipher cipher = Cipher.getInstance(ReviewConfig.decodeString("EIW3GFG3TOGW9Tehhmrk"));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, ReviewConfig.decodeString("EIW")), new IvParameterSpec(ivBytes));
            byte[] encrypted = cipher.doFinal(accountInfo.getBytes(Charset.forName(ReviewConfig.decodeString("yxj1<"))));
            // Flag 2 is Base64.NO_WRAP, so the value has no line breaks. It becomes
            // purchaseParams.aK and is later sent as the "accountId" extra.
            String encryptedBase64 = Base64.encodeToString(encrypted, 2);

            // Only the first returned product is used. Any further entries in productDetailsList
            // are ignored. The builder takes the one-time offer token from the product itself.
            BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).build();
            BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(productParams)).setObfuscatedAccountId(encryptedBase64).build();

            // Logs the encrypted value, not the plain account id.
            Logger.debug(logTag, "launch billing flow. accountId = " + encryptedBase64);
            int eventType = PayEvents.EMPTY_CODE;
            String orderNo = manager.orderNo;
            String accountId = manager.accountId;
            OrderGooglePlayResponse orderInfo = manager.userSession;

            Tracker2 tracker = Tracker2.getInstance();
            Application application = PaySdk.getApplication();
            String eventName = ReviewConfig.decodeString("fmppmrkcpeyrglcjps{");
            // Null order fields are replaced by the decoded fallback, so the tracker never
            // receives null values.
            String finalOrderNo = orderNo != null ? orderNo : ReviewConfig.decodeString("");
            String finalAccountId = accountId != null ? accountId : ReviewConfig.decodeString("");

            String mOrderId;
            if (orderInfo == null || (mOrderId = orderInfo.getMOrderId()) == null) {
                mOrderId = ReviewConfig.decodeString("");
            }
            String orderId;
            if (orderInfo == null || (orderId = orderInfo.getOrderId()) == null) {
                orderId = ReviewConfig.decodeString("");
            }
            String productId;
            if (orderInfo == null || (productId = orderInfo.getProductId()) == null) {
                productId = ReviewConfig.decodeString("");
            }
            String skuType;
            if (orderInfo == null || (skuType = orderInfo.getSkuType()) == null) {
                skuType = ReviewConfig.decodeString("");
            }
            String amount;
            if (orderInfo == null || (amount = orderInfo.getAmount()) == null) {
                amount = ReviewConfig.decodeString("");
            }
            String unit;
            if (orderInfo == null || (unit = orderInfo.getUnit()) == null) {
                unit = ReviewConfig.decodeString("");
            }

            // Read as alternating name/value pairs: 18 entries, 9 pairs. Keep names and values
            // adjacent when editing.
            Object[] trackArgs = new Object[]{
                    ReviewConfig.decodeString("keqicte}cqmh"), finalAccountId,
                    ReviewConfig.decodeString("te}cglerrip"), ReviewConfig.decodeString("ksskpictpe}"),
                    ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"),
                    ReviewConfig.decodeString("qcsvhivcmh"),
                    mOrderId,
                    ReviewConfig.decodeString("svhivcmh"),
                    orderId,
                    ReviewConfig.decodeString("tvshygxcmh"),
                    productId,
                    ReviewConfig.decodeString("woycx}ti"),
                    skuType,
                    ReviewConfig.decodeString("eqsyrx"),
                    amount,
                    ReviewConfig.decodeString("yrmx"),
                    unit
            };
            tracker.track(application, eventName, finalOrderNo, trackArgs);

            // The client reports a failed launch to its PurchasesUpdatedListener, as before.
            manager.billingClient.launchBillingFlow(hostActivity, purchaseParams);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, which lets a checked Throwable pass
     * through. This method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
            throws T {
        throw (T) paramThrowable;
    }
}
