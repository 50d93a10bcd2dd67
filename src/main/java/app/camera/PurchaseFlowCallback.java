/*
 * Handles five unrelated callback interfaces with one class that holds two untyped slots, first
 * and second. Each interface method casts the slots to the types it needs. Most of the code is the
 * billing path. After a product-details query returns, it checks the result and encrypts an
 * account string built from the purchase manager's account id and order number. It then builds and
 * validates purchase parameters from the first product, records a tracking event, and checks the
 * billing client's readiness and feature flags. Finally it submits a buy-intent request and starts
 * a proxy activity with the returned pending intent. A failure at any step is reported through the
 * manager or the billing client and ends the method early.
 */
package app.camera;

import app.fields.StringFieldAppender;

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

import com.android.billingclient.api.GP_2;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.bD;
import com.android.billingclient.api.cD;
import com.android.billingclient.api.cD.aK;
import com.android.billingclient.api.cD.g;
import com.android.billingclient.api.eI;
import com.android.billingclient.api.eh;
import com.android.billingclient.api.jY;
import com.android.billingclient.api.x3;
import com.android.billingclient.api.zM;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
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
 * Whoever constructs this must fill first and second with the types the invoked interface method
 * expects; any other pairing fails with a ClassCastException at that method's cast.
 */
public final class PurchaseFlowCallback implements androidx.concurrent.futures.aK.bD, ListenerSet.Event, Continuation, eh, f.a {
    /**
     * Meaning depends on the method called: a preview implementation, event time, remote-config
     * client, session id or purchase manager.
     */
    public final Object first;
    /**
     * Paired with first: a Surface, media metadata, a Task, a session type or the host Activity.
     */
    public final Object second;

    public PurchaseFlowCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.concurrent.futures.aK.bD
    public Object dx(androidx.concurrent.futures.aK.g completer) {
        // The cast fixes the roles: first must be the TextureView implementation and second the
        // surface to hand over.
        androidx.camera.view.eI implementation = (androidx.camera.view.eI) this.first;
        Surface surface = (Surface) this.second;
        // Calling getClass() throws a NullPointerException if the implementation is null, before
        // anything is logged or handed over.
        implementation.getClass();
        Log.d(LogTagFormatter.formatTag("TextureViewImpl"), "Surface set on Preview.", null);
        // The completer is wrapped in ContextHolder with tag 0 and passed along with a direct
        // executor, so the request's callback runs on whatever thread delivers it.
        implementation.cN.u(surface, CameraXExecutors.directExecutor(), new ContextHolder(completer, 0));
        // The returned text is built from cN and the surface at the moment of the call.
        return "provideSurface[request=" + implementation.cN + " surface=" + surface + "]";
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Only the listener varies per call; the event time and metadata stay fixed for every
        // listener this event reaches.
        DefaultAnalyticsCollector.qh((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second, (AnalyticsListener) listener);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Passes the stored client, the stored task and the just-completed task to
        // ConfigRealtimeHttpClient.u, and returns whatever that produces.
        return ConfigRealtimeHttpClient.u((ConfigRealtimeHttpClient) this.first, (Task) this.second, task);
    }

    @Override // com.netease.nimlib.p.f.a
    public Object transform(Object obj) {
        // Each SessionAckInfo is tested against the stored session id and session type through
        // matchesSession.
        return SessionAckHandler.matchesSession((String) this.first, (SessionTypeEnum) this.second, (SessionAckInfo) obj);
    }

    @Override // com.android.billingclient.api.eh
    public void u(eI result, ArrayList productDetailsList) {
        try {
            PurchaseManager manager = (PurchaseManager) this.first;
            Activity hostActivity = (Activity) this.second;
            int responseCode = result.u;

            Logger.LogTag logTag = PurchaseManager.LOGGER;
            // A nonzero code or an empty list stops the purchase: the manager gets result 6 with a
            // message carrying the code and text. Passing this check also guarantees the get(0)
            // below has an element.
            if (responseCode != 0 || productDetailsList.isEmpty()) {
                String errorMsg = "query sku detail error before purchase. code: " + result.u + " msg: " + result.aK;
                Logger.error(logTag, errorMsg);
                manager.notifyPayResult(6, errorMsg);
                return;
            }

            // The plain account string joins accountId and orderNo with "_"; only its encrypted
            // form leaves this method.
            String accountInfo = StringFieldAppender.join(manager.accountId, "_", manager.orderNo);
            SecurePrefs.EncryptedPrefs securePrefs = SecurePrefs.instance;
            // The key is read from SecurePrefs under a decoded name. When no prefs instance exists
            // or the lookup yields null, a zero-length string takes its place.
            String cipherKey = securePrefs != null ? securePrefs.getString(ReviewConfig.decodeString("ktcte}coi}"), ReviewConfig.decodeString("")) : null;
            if (cipherKey == null) {
                char[] charArray = new char[0];
                cipherKey = new String(charArray);
            }
            SecurePrefs.EncryptedPrefs securePrefs2 = SecurePrefs.instance;
            // The IV is read the same way and gets the same zero-length fallback.
            String cipherIV = securePrefs2 != null ? securePrefs2.getString(ReviewConfig.decodeString("ktcte}cmz"), ReviewConfig.decodeString("")) : null;
            if (cipherIV == null) {
                char[] charArray2 = new char[0];
                cipherIV = new String(charArray2);
            }
            // The key and IV lengths must suit the cipher, or init throws, and the outer catch
            // rethrows that out of the callback.
            byte[] keyBytes = cipherKey.getBytes(Charsets.DEFAULT);
            byte[] ivBytes = cipherIV.getBytes(Charsets.DEFAULT);
            Cipher cipher = Cipher.getInstance(ReviewConfig.decodeString("EIW3GFG3TOGW9Tehhmrk"));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, ReviewConfig.decodeString("EIW")), new IvParameterSpec(ivBytes));
            byte[] encrypted = cipher.doFinal(accountInfo.getBytes(Charset.forName(ReviewConfig.decodeString("yxj1<"))));
            // Flag 2 is Base64.NO_WRAP, so the text has no line breaks; it becomes the purchase
            // params' aK and the bundle's accountId.
            String encryptedBase64 = Base64.encodeToString(encrypted, 2);

            ArrayList list = new ArrayList();
            g.g_2 productParamsBuilder = new g.g_2();
            // Only the first product in the query result is bought; any further entries are
            // ignored.
            jY productDetailsInfo = (jY) productDetailsList.get(0);
            productParamsBuilder.u = productDetailsInfo;

            // The token named offerToken is copied into the builder's aK only when u() is non-null
            // and that string is non-null. Otherwise aK stays unset.
            if (productDetailsInfo.u() != null) {
                String offerToken = productDetailsInfo.u().fg;
                if (offerToken != null) {
                    productParamsBuilder.aK = offerToken;
                }
            }
            // The two checks' messages name what must be present: details always, and a token
            // whenever fR is set.
            zzaa.zzc(productParamsBuilder.u,
                    "ProductDetails is required for constructing ProductDetailsParams.");
            if (productParamsBuilder.u.fR != null) {
                zzaa.zzc(productParamsBuilder.aK,
                        "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }

            list.add(new g(productParamsBuilder));

            // Here the list always holds exactly one element, so the type and package loops
            // compare that element with itself and pass. With more entries they would reject, for
            // example, an "inapp" product followed by a "subs" one, but allow "play_pass_subs" to
            // mix with either.
            ArrayList productDetailsParamsList = new ArrayList(list);
            boolean containsNotNull = !productDetailsParamsList.isEmpty();
            if (!containsNotNull) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            g param = (g) productDetailsParamsList.get(0);
            for (int i = 0; i < productDetailsParamsList.size(); i++) {
                g detailsParam = (g) productDetailsParamsList.get(i);
                if (detailsParam == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0) {
                    jY details1 = ((g) productDetailsParamsList.get(i)).u;
                    if (!details1.al.equals(param.u.al)
                            && !details1.al.equals("play_pass_subs")) {
                        throw new IllegalArgumentException(
                                "All products should have same ProductType.");
                    }
                }
            }

            // The first product's packageName is the reference each entry must match, unless
            // either side is "play_pass_subs".
            String pkgName = ((g) productDetailsParamsList.get(0)).u.aK.optString("packageName");
            Iterator it = productDetailsParamsList.iterator();
            while (it.hasNext()) {
                g detailsParam2 = (g) it.next();
                if (!param.u.al.equals("play_pass_subs") &&
                        !detailsParam2.u.al.equals("play_pass_subs") &&
                        !pkgName.equals(detailsParam2.u.aK.optString("packageName"))) {
                    throw new IllegalArgumentException(
                            "All products must have the same package name.");
                }
            }

            cD purchaseParams = new cD();
            // u becomes true when the first product has a non-empty packageName; the extra-params
            // support check further down tests it.
            purchaseParams.u = containsNotNull &&
                    !((g) productDetailsParamsList.get(0)).u.aK.optString("packageName").isEmpty();
            purchaseParams.aK = encryptedBase64;
            purchaseParams.fg = null;

            boolean isNullOrEmpty = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
            boolean hasOriginalTransactionId = !TextUtils.isEmpty(null);
            int hasOldSkuInfo = isNullOrEmpty ? 0 : 1;
            if (hasOldSkuInfo != 0 && hasOriginalTransactionId) {
                throw new IllegalArgumentException(
                        "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }

            // The update parameters are all unset (no token, mode 0, no transaction id), so the
            // bundle later gets no prorationMode, oldSkuPurchaseToken or
            // originalExternalTransactionId.
            aK subUpdateParams = new aK();
            subUpdateParams.u = null;
            subUpdateParams.fg = 0;
            subUpdateParams.aK = null;
            purchaseParams.al = subUpdateParams;
            // eI is set to a new empty list, so skuDetailsList below starts empty and the bundle
            // is built from the product-details branch.
            purchaseParams.eI = new ArrayList();
            purchaseParams.cN = false;
            purchaseParams.dx = zzai.zzj(productDetailsParamsList);

            // The log line carries the encrypted Base64 text, not the plain account id.
            Logger.debug(logTag, "launch billing flow. accountId = " + encryptedBase64);
            int eventType = PayEvents.EMPTY_CODE;
            String orderNo = manager.orderNo;
            String accountId = manager.accountId;
            OrderGooglePlayResponse orderInfo = manager.userSession;

            Tracker2 tracker = Tracker2.getInstance();
            Application application = PaySdk.getApplication();
            String eventName = ReviewConfig.decodeString("fmppmrkcpeyrglcjps{");
            // Order number, account id and each of the six order fields fall back to a decoded
            // default when the session or the field is null, so track never receives null values.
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

            // The array alternates decoded key names with values, so every key at an even index is
            // followed by its value.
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

            // The first client check reports code 12 and returns without calling Bh, unlike the
            // checks after it.
            bD billingClient = manager.billingClient;
            if (billingClient.nc == null || billingClient.nc.aK == null) {
                billingClient.FG(zM.u(12, 2, x3.nN));
                return;
            }

            // A client that is not ready reports code 2 and passes x3.jY to Bh.
            boolean isReady = billingClient.uZ();
            if (!isReady) {
                eI notReadyResult = x3.jY;
                billingClient.FG(zM.u(2, 2, notReadyResult));
                billingClient.Bh(notReadyResult);
                return;
            }

            ArrayList skuDetailsList = new ArrayList();
            skuDetailsList.addAll(purchaseParams.eI);
            List billingList = purchaseParams.dx;
            SkuDetails firstSkuDetails = (SkuDetails) zzan.zza(skuDetailsList, null);
            g firstDetailsParam = (g) zzan.zza(billingList, null);
            if (firstSkuDetails != null) {
                throw null;
            }

            jY productDetails2 = firstDetailsParam.u;
            // skuId and productType come from the first product and are handed to the request task
            // further down.
            String skuId = productDetails2.fg;
            String productType = productDetails2.al;

            // Support checks run in a fixed order: subscriptions (9), extra params (18),
            // multi-item (19), product details (20). Each failure logs, reports its code, passes a
            // result to Bh and returns.
            if (productType.equals("subs") && !billingClient.nN) {
                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                eI subsNotSupported = x3.kg;
                billingClient.FG(zM.u(9, 2, subsNotSupported));
                billingClient.Bh(subsNotSupported);
                return;
            }

            // purchaseParams.aK holds the Base64 text, which is never null, so this condition is
            // always true and reaching the code below requires m3.
            boolean hasExtraParams = purchaseParams.aK != null || purchaseParams.fg != null;
            aK subUpdateParams2 = purchaseParams.al;
            if (hasExtraParams || ((subUpdateParams2.aK != null || subUpdateParams2.fg != 0) || (purchaseParams.u || purchaseParams.cN))) {
                if (!billingClient.m3) {
                    zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                    eI extraParamsNotSupported = x3.eI_3;
                    billingClient.FG(zM.u(18, 2, extraParamsNotSupported));
                    billingClient.Bh(extraParamsNotSupported);
                    return;
                }
            }

            // With skuDetailsList empty, this size test is false here.
            if (skuDetailsList.size() > 1 && !billingClient.tl) {
                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                eI multiItemNotSupported = x3.hv;
                billingClient.FG(zM.u(19, 2, multiItemNotSupported));
                billingClient.Bh(multiItemNotSupported);
                return;
            }

            // billingList holds one entry, so vq must be true to get past this point.
            if (!billingList.isEmpty() && !billingClient.vq) {
                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                eI productDetailsNotSupported = x3.pw;
                billingClient.FG(zM.u(20, 2, productDetailsNotSupported));
                billingClient.Bh(productDetailsNotSupported);
                return;
            }

            Future startConnection = null;
            int feature;
            // Since m3 is required above, this branch builds the request bundle of extras for the
            // buy intent.
            if (billingClient.m3) {
                // Get pending flag
                boolean pendingPurchases = billingClient.q1;
                billingClient.AG.getClass();
                billingClient.AG.getClass();
                // Get alternative flag
                boolean useAlt = billingClient.uZ;
                String version = billingClient.i5;
                Bundle extra = new Bundle();
                // The library version string from i5 is always included; the remaining keys are
                // added only when their values are set.
                extra.putString("playBillingLibraryVersion", version);
                // Mode 0 means unset, so no prorationMode key is written for the zero value
                // assigned above.
                int replacementMode = purchaseParams.al.fg;
                if (replacementMode != 0) {
                    extra.putInt("prorationMode", replacementMode);
                }
                if (!TextUtils.isEmpty(purchaseParams.aK)) {
                    // Receives the encrypted Base64 account text.
                    extra.putString("accountId", purchaseParams.aK);
                }
                if (!TextUtils.isEmpty(purchaseParams.fg)) {
                    extra.putString("obfuscatedProfileId", purchaseParams.fg);
                }
                if (purchaseParams.cN) {
                    extra.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    extra.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(purchaseParams.al.u)) {
                    extra.putString("oldSkuPurchaseToken", purchaseParams.al.u);
                }
                if (!TextUtils.isEmpty(null)) {
                    extra.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(purchaseParams.al.aK)) {
                    extra.putString("originalExternalTransactionId", purchaseParams.al.aK);
                }
                if (!TextUtils.isEmpty(null)) {
                    extra.putString("paymentsPurchaseParams", null);
                }
                // q1 and uZ are read into locals first; each adds its flag only when true.
                if (pendingPurchases) {
                    extra.putBoolean("enablePendingPurchases", true);
                }
                if (useAlt) {
                    extra.putBoolean("enableAlternativeBilling", true);
                }
                // skuDetailsList is empty here, so control takes the else branch.
                if (!skuDetailsList.isEmpty()) {
                    ArrayList arr1 = new ArrayList();
                    ArrayList arr2 = new ArrayList();
                    ArrayList arr3 = new ArrayList();
                    ArrayList arr4 = new ArrayList();
                    ArrayList arr5 = new ArrayList();
                    Iterator it4 = skuDetailsList.iterator();
                    while (it4.hasNext()) {
                        it4.next();
                        throw null;
                    }
                    if (!arr1.isEmpty()) {
                        extra.putStringArrayList("skuDetailsTokens", arr1);
                    }
                    if (skuDetailsList.size() > 1) {
                        ArrayList additionalSkus = new ArrayList(skuDetailsList.size() - 1);
                        ArrayList additionalTypes = new ArrayList(skuDetailsList.size() - 1);
                        for (int i = 1; i < skuDetailsList.size(); i++) {
                            skuDetailsList.get(i);
                            throw null;
                        }
                        extra.putStringArrayList("additionalSkus", additionalSkus);
                        extra.putStringArrayList("additionalSkuTypes", additionalTypes);
                    }
                } else {
                    // The capacity billingList.size() - 1 would be -1 for an empty list and throw;
                    // the one-element guarantee above keeps it at 0.
                    ArrayList additionalSkuOffers = new ArrayList(billingList.size() - 1);
                    ArrayList additionalSkuTypes = new ArrayList(billingList.size() - 1);
                    ArrayList skuDetails = new ArrayList();
                    ArrayList offerTokens = new ArrayList();
                    ArrayList serializedInfo = new ArrayList();
                    boolean hasOffers = false;
                    // Each product adds its aK token, which may be null, to the offer list; its eI
                    // when non-empty; and its cN when non-empty. From index 1 on it also adds its
                    // fg and al. With two products, additionalSkus would hold the second product's
                    // fg.
                    for (int i = 0; i < billingList.size(); i++) {
                        g grd = (g) billingList.get(i);
                        jY jGrd = grd.u;
                        if (!jGrd.eI.isEmpty()) {
                            hasOffers = true;
                            skuDetails.add(jGrd.eI);
                        }
                        offerTokens.add(grd.aK);
                        if (!TextUtils.isEmpty(jGrd.cN)) {
                            serializedInfo.add(jGrd.cN);
                        }
                        if (i > 0) {
                            additionalSkuOffers.add(((g) billingList.get(i)).u.fg);
                            additionalSkuTypes.add(((g) billingList.get(i)).u.al);
                        }
                    }
                    // This key is always written on this path, so the sc check below applies
                    // whenever this branch ran.
                    extra.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                    if (hasOffers) {
                        extra.putStringArrayList("skuDetailsTokens", skuDetails);
                    }
                    if (!serializedInfo.isEmpty()) {
                        extra.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedInfo);
                    }
                    if (!additionalSkuOffers.isEmpty()) {
                        extra.putStringArrayList("additionalSkus", additionalSkuOffers);
                        extra.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                }
                // Without sc, the request stops with code 21 before any task is submitted.
                if (extra.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.sc) {
                    eI offerListNotSupported = x3.nu;
                    billingClient.FG(zM.u(21, 2, offerListNotSupported));
                    billingClient.Bh(offerListNotSupported);
                    return;
                }
                if (firstSkuDetails != null) {
                    throw null;
                }

                // From here on hasExtraParams records whether the package name was passed
                if (!TextUtils.isEmpty(firstDetailsParam.u.aK.optString("packageName"))) {
                    // The name is read twice from aK; both reads give the same value because
                    // nothing changes it in between.
                    extra.putString("skuPackageName", firstDetailsParam.u.aK.optString("packageName"));
                    hasExtraParams = true;
                } else {
                    hasExtraParams = false;
                }
                if (!TextUtils.isEmpty(null)) {
                    extra.putString("accountName", null);
                }

                // A PROXY_PACKAGE extra on the host activity's intent is copied along with that
                // package's version, looked up through hv's package manager.
                Intent activityIntent = hostActivity.getIntent();
                if (activityIntent == null) {
                    zzb.zzk("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                    String pkg = activityIntent.getStringExtra("PROXY_PACKAGE");
                    extra.putString("proxyPackage", pkg);
                    try {
                        String vName = billingClient.hv.getPackageManager().getPackageInfo(pkg, 0).versionName;
                        extra.putString("proxyPackageVersion", vName);
                    } catch (PackageManager.NameNotFoundException nameErr) {
                        // A missing package does not stop the purchase; the version key records
                        // "package not found" instead.
                        extra.putString("proxyPackageVersion", "package not found");
                    }
                }

                // The reasoning above makes vq true and billingList non-empty, so intFlag is 17
                // here. Otherwise it would be 15 when qh is set and a package name was passed, and
                // 9 or 6 depending on q1.
                int intFlag = (!billingClient.vq || billingList.isEmpty()) ?
                        (!billingClient.qh || !hasExtraParams) ?
                                billingClient.q1 ? 9 : 6
                                : 15
                        : 17;
                final Bundle finalExtra = extra;
                com.android.billingclient.api.p7 task = new com.android.billingclient.api.p7(billingClient,
                        intFlag, skuId, productType, purchaseParams, finalExtra);
                // Ev submits the request task with a 5000 ms value and kg. feature 78 is kept as
                // the code to report if the returned response is a failure.
                startConnection = billingClient.Ev(task, 5000L, null, billingClient.kg);
                feature = 78;
            } else {
                GP_2 customTask = new GP_2(billingClient, skuId, productType);
                // The GP_2 task carries only the client, skuId and productType, and records
                // feature 80.
                startConnection = billingClient.Ev(customTask, 5000L, null, billingClient.kg);
                feature = 80;
            }

            eI finalResult;
            try {
                // A null future from Ev reports code 25 and passes x3.jY to Bh.
                if (startConnection == null) {
                    finalResult = x3.jY;
                    billingClient.FG(zM.u(25, 2, finalResult));
                    billingClient.Bh(finalResult);
                    return;
                }
                // Blocks the calling thread for up to 5000 ms. A timeout or cancellation is
                // reported as code 4; any other exception is reported as code 5.
                Bundle connectionResult = (Bundle) startConnection.get(5000L, TimeUnit.MILLISECONDS);
                int stateCode = zzb.zzb(connectionResult, "BillingClient");
                String stateMsg = zzb.zzg(connectionResult, "BillingClient");
                if (stateCode != 0) {
                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + stateCode);
                    finalResult = x3.u(stateCode, stateMsg);
                    // With a non-null response bundle the code reported is 23; feature (78 or 80)
                    // is used only when the bundle is null.
                    billingClient.FG(zM.u(connectionResult != null ? 23 : feature, 2, finalResult));
                    billingClient.Bh(finalResult);
                    return;
                }
                Activity currentActivity = hostActivity;
                // On success the PendingIntent from BUY_INTENT is wrapped in an Intent for
                // ProxyBillingActivity and started from the host activity; this method reads no
                // purchase result.
                Intent buyIntent = new Intent(currentActivity, ProxyBillingActivity.class);
                PendingIntent pending = (PendingIntent) connectionResult.getParcelable("BUY_INTENT");
                buyIntent.putExtra("BUY_INTENT", pending);
                currentActivity.startActivity(buyIntent);
            } catch (TimeoutException | CancellationException execError) {
                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", execError);
                finalResult = x3.i5;
                billingClient.FG(zM.u(4, 2, finalResult));
                billingClient.Bh(finalResult);
            } catch (Exception exp) {
                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", exp);
                finalResult = x3.jY;
                billingClient.FG(zM.u(5, 2, finalResult));
                billingClient.Bh(finalResult);
            }
        } catch (Throwable undeclared) {
            // rethrow never returns, and its return type only allows the throw statement to be
            // written here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Because T is erased at run time, the cast does nothing, and any Throwable, checked or not,
     * is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
            throws T {
        throw (T) paramThrowable;
    }
}
