/*
 * Handles the server's reply to a payment configuration request and decides how the payment
 * continues. On success it dismisses the loading dialog, reports the order and config to
 * analytics, and checks the config. It then caches the config on disk and registers on the order
 * each listed option that a plugin handler accepts, plus each option's pMidGroup. Finally it
 * starts the transaction, fills contact details from the order or the cache, or opens
 * ContactInfoActivity when the config asks for KYC. A rejected config or a network failure calls
 * PaymentLauncher.launchRefund and shows an error through PayFlow when the router has a listener.
 */
package app.sdk.payment;

import app.strings.ReviewConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import app.ui.contactinfo.ContactInfoActivity;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.TranOptionInfo;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import java.lang.ref.WeakReference;
import java.util.List;

import app.payment.flow.PaymentContext;
import app.payment.flow.PaymentListener;

import app.http4.ResponseCallback;

import app.core5.StateHolder;
import app.core5.Logger;

import payment2.PaymentLauncher;
import payment2.JsonUtils;
import payment2.PayConstants;

import app.analytics8.Analytics;
import app.bootstrap3.PayFlow;
import app.bootstrap3.SdkBootstrap;
import app.cache5.DiskCache;
import app.tran.registry.PaymentCallback;

import dialog2.LoadingDialog;

import text.StringOutline;

/**
 * Holds three things: the router whose order and listener drive the flow, the dialog to dismiss on
 * either outcome, and the activity used for analytics and for refunds when a config is rejected.
 */
public final class ConfigCallback implements ResponseCallback<ConfigResponse> {
    public final PaymentRouter router;
    public final LoadingDialog loader;
    public final Activity activity;

    public ConfigCallback(PaymentRouter router, LoadingDialog loader, Activity activity) {
        this.router = router;
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ConfigResponse o) {
        ConfigResponse config = (ConfigResponse) o;
        // The dialog is dismissed first so it closes on every path, including the early return
        // taken once the transaction starts.
        this.loader.dismissSafely();
        PaymentRouter router = this.router;
        TranOdr order = router.tranOdr;
        String json = JsonUtils.toJson(config);
        Logger.ActivityHelper launcherTag = PaymentLauncher.secretKey;
        Activity activity = this.activity;
        // The analytics event carries the order's fields and the whole config as JSON. It is
        // skipped when there is no order or activity, but the rest of the flow still runs.
        if (order != null && activity != null) {
            Analytics.getInstance()
                    .send(activity, ReviewConfig.decodeString("kixcte}cgsrjmkcwyg"), order.getUid(), PayConstants.merchantKey,
                    order.getMid(), PayConstants.amountKey, order.getmOdrId(),
                    ReviewConfig.decodeString("ymh"), order.getUid(), ReviewConfig.decodeString("eqsyrx"), order.getTranAmt(),
                    ReviewConfig.decodeString("yrmx"), order.getUnit(),
                    ReviewConfig.decodeString("tlsri"), order.getPhoneNumber(), ReviewConfig.decodeString("geppfegocyvp"),
                    order.getCallbackUrl(), ReviewConfig.decodeString("glerripcmh"),
                    order.getChannelId(), PayConstants.channelKey, order.getOdrName(), ReviewConfig.decodeString("gligowyq"),
                    order.getChecksum(), ReviewConfig.decodeString("viwypx"), json,
                    PayConstants.signKey, PayConstants.currencyKey);
        }
        PaymentListener listener = (PaymentListener) router.listener;
        TranOdr tranOdr = router.tranOdr;
        // A usable config needs status 1 and a non-empty UI type, default tran type and default
        // pMidGroup. A null config or any failed check goes to the refund branch at the end of
        // this method.
        if (config != null && config.getStatus() != null && config.getStatus().intValue() == 1 && !TextUtils.isEmpty(config.getUiType()) && !TextUtils.isEmpty(config.getDefaultSdkTranType()) && !TextUtils.isEmpty(config.getDefaultPMidGroup())) {
            String defaultSdkTranType = config.getDefaultSdkTranType();
            // Even a well-formed config is rejected when no plugin session has a handler for its
            // default tran type, because findHandler returns null for unknown types.
            if (TextUtils.isEmpty(defaultSdkTranType) || PaymentRouter.findHandler(defaultSdkTranType) == null) {
                PaymentLauncher.launchRefund(activity, tranOdr, ReviewConfig.decodeString("gsrjmk mw mrzepmh2"));
                String errMsg = ReviewConfig.decodeString("gsrjmk mw mrzepmh2");
                if (listener != null) {
                    PayFlow.showError(errMsg);
                }
            } else {
                // 缓存配置
                if (tranOdr != null) {
                    // The config is cached under a key built from the order's mid, country and
                    // channel id, so a later order with the same three values maps to this entry;
                    // null parts count as empty.
                    String cacheKey = PaymentRouter.buildKey(tranOdr.getMid(), tranOdr.getCountry(), tranOdr.getChannelId());
                    String configJson = JsonUtils.toJson(config);
                    DiskCache.getInstance(SdkBootstrap.application).put(cacheKey, configJson);
                }
                // 登记可用的交易类型
                if (tranOdr != null && config.getDefaultSdkTranType() != null && config.getConfigList() != null) {
                    // First pass: each entry's viewType becomes a TranOption and its tran type is
                    // resolved to a handler. View types with no case in toTranOption look up an
                    // empty option name.
                    List<NativeListData> configList = config.getConfigList();
                    if (configList != null && configList.size() > 0) {
                        for (NativeListData data : configList) {
                            TranOption option = PaymentRouter.toTranOption(data.viewType);
                            String sdkTranType = data.sdkTranType;
                            PaymentCallback handler = PaymentRouter.findHandler(sdkTranType);
                            // An entry is registered only when a handler exists for its tran type
                            // and can handle the option. MELRIVO entries must also pass checkOption
                            // with their code.
                            if (handler != null && handler.canHandle(option)) {
                                if (option != TranOption.MELRIVO) {
                                    String code = data.code;
                                    tranOdr.putExtTranType(new TranOptionInfo(option, code), sdkTranType);
                                    continue;
                                }
                                // checkOption receives the entry's raw code, which may be null or
                                // empty here, unlike the pMidGroup pass below, which substitutes a
                                // default.
                                if (handler.checkOption(option, data.code)) {
                                    String code = data.code;
                                    tranOdr.putExtTranType(new TranOptionInfo(option, code), sdkTranType);
                                }
                            }
                        }
                    }
                }
                // 登记 pMidGroup
                if (tranOdr != null && config.getDefaultPMidGroup() != null && config.getConfigList() != null) {
                    // Second pass over the same list records every entry's pMidGroup with no
                    // handler lookup, so entries left out by the first pass still get a pMidGroup
                    // here.
                    List<NativeListData> configList = config.getConfigList();
                    if (configList != null && configList.size() > 0) {
                        for (NativeListData data : configList) {
                            TranOption option = PaymentRouter.toTranOption(data.viewType);
                            if (TextUtils.isEmpty(data.code)) {
                                // An empty or null code is replaced by a fixed default decoded
                                // here. Printable codes from 33 to 127 move down by 4 and wrap
                                // into 33–126: 40 becomes 36, and 34 becomes 124 because Java's
                                // remainder of −3 stays negative until 94 is added.
                                char[] arr = new char[3];
                                for (int x = 0; x < 3; x++) {
                                    int c = "epp".charAt(x);
                                    if (c <= 127 && c >= 33) {
                                        c -= 37;
                                        int mod = c % 94;
                                        if (mod < 0) {
                                            mod += 94;
                                        }
                                        c = mod + 33;
                                    }
                                    arr[x] = (char) c;
                                }
                                String defaultCode = new String(arr);
                                tranOdr.putExtPMidGroup(new TranOptionInfo(option, defaultCode), data.pMidGroup);
                                continue;
                            }
                            String code = data.code;
                            tranOdr.putExtPMidGroup(new TranOptionInfo(option, code), data.pMidGroup);
                        }
                    }
                }
                if (listener != null) {
                    // The listener holds its activity weakly; if that activity has been collected,
                    // the flow ends with an error and nothing is started.
                    Activity current = (Activity) listener.activityRef.get();
                    PayFlow payFlow = listener.listener;
                    if (current == null) {
                        char[] arr = new char[11];
                        for (int x = 0; x < 11; x++) {
                            int c = "egx mw rypp".charAt(x);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int mod = c % 94;
                                if (mod < 0) {
                                    mod += 94;
                                }
                                c = mod + 33;
                            }
                            arr[x] = (char) c;
                        }
                        String errorMsg = new String(arr);
                        PayFlow.showError(errorMsg);
                    } else {
                        // From here the flow uses the listener's own order, activity and request
                        // code rather than router.tranOdr and this callback's activity.
                        String tranType = config.getDefaultSdkTranType();
                        TranOdr order0 = listener.order;
                        Activity ctx = listener.activity;
                        if (tranType != null && config.getDefaultPMidGroup() != null) {
                            // A KYC flag of 1 requires a user name and a valid email before the
                            // transaction can start. A missing extObj or any other flag value
                            // starts it directly in the else branch.
                            if (config.getExtObj() != null && config.getExtObj().getKyc() == 1) {
                                Logger.ActivityHelper flowTag = PayFlow.LOG_TAG;
                                Logger.logInfo(flowTag, ReviewConfig.decodeString("O]G mw stir"));
                                int reqCode = listener.requestCode;
                                // Details already on the order are used when both are non-empty
                                // and the email matches Android's EMAIL_ADDRESS pattern; the
                                // return skips the cached-details path.
                                if (!TextUtils.isEmpty(order0.getUserName()) && !TextUtils.isEmpty(order0.getEmail())) {
                                    String email = order0.getEmail();
                                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                        PayFlow.startTran(config, ctx, order0, reqCode);
                                        return;
                                    }
                                }
                                // Otherwise, details saved earlier are read from the disk cache
                                // under per-order keys from PayFlow.buildKey. They are copied onto
                                // the order only if both exist and the email is valid.
                                String cachedName = DiskCache.getInstance(SdkBootstrap.application).get(PayFlow.buildKey(order0, ReviewConfig.decodeString("o}gcreqicoi}")));
                                String cachedEmail = DiskCache.getInstance(SdkBootstrap.application).get(PayFlow.buildKey(order0, ReviewConfig.decodeString("o}gciqempcoi}")));
                                if (!TextUtils.isEmpty(cachedName) && !TextUtils.isEmpty(cachedEmail)
                                        && Patterns.EMAIL_ADDRESS.matcher(cachedEmail).matches()) {
                                    order0.setUserName(cachedName);
                                    order0.setEmail(cachedEmail);
                                    PayFlow.startTran(config, ctx, order0, reqCode);
                                } else {
                                    String defaultTranType = config.getDefaultSdkTranType();
                                    // Without usable details, the pending payment and a weak
                                    // reference to the activity are stored in the shared
                                    // StateHolder before ContactInfoActivity is launched, so they
                                    // are in place when that screen starts.
                                    WeakReference contextRef = new WeakReference<>(ctx);
                                    StateHolder sh = StateHolder.instance;
                                    PaymentContext paymentContext = new PaymentContext(payFlow, contextRef, order0, defaultTranType, config, reqCode);
                                    sh.paymentContext = paymentContext;
                                    Logger.logInfo(flowTag, ReviewConfig.decodeString("peyrgl o}g egxmzmx}"));
                                    Context appCtx = SdkBootstrap.application.getApplicationContext();
                                    if (appCtx != null) {
                                        String phone = order0.getPhoneNumber();
                                        // TextUtils.isEmpty also covers null, so a missing phone
                                        // number is sent to analytics as an empty string.
                                        if (TextUtils.isEmpty(phone)) {
                                            char[] arr5 = new char[0];
                                            phone = new String(arr5);
                                        }
                                        Analytics analytics0 = Analytics.getInstance();
                                        String uid = order0.getUid();
                                        Object[] params = {PayConstants.merchantKey, order0.getMid(), PayConstants.amountKey, order0.getmOdrId(), ReviewConfig.decodeString("ymh"),
                                                order0.getUid(), ReviewConfig.decodeString("eqsyrx"), order0.getTranAmt(), ReviewConfig.decodeString("yrmx"),
                                                order0.getUnit(), ReviewConfig.decodeString("tlsri"), phone, ReviewConfig.decodeString("geppfegocyvp"),
                                                order0.getCallbackUrl(), ReviewConfig.decodeString("te}cglerrip"), defaultTranType,
                                                ReviewConfig.decodeString("glerripcmh"), order0.getChannelId(), PayConstants.channelKey, order0.getOdrName(), PayConstants.signKey,
                                                PayConstants.currencyKey};
                                        // This event adds the default tran type to the order
                                        // fields. It is sent with the application context, and
                                        // only when that context is non-null.
                                        analytics0.send(appCtx, ReviewConfig.decodeString("o}gcpeyrgl"), uid, params);
                                    }
                                    Logger.ActivityHelper contactTag = ContactInfoActivity.sessionKey;
                                    ReviewConfig.decodeString("egxmzmx}");
                                    // The screen is started from the listener's activity rather
                                    // than the application context, so no new-task flag is needed.
                                    ctx.startActivity(new Intent(ctx, ContactInfoActivity.class));
                                }
                            } else {
                                Logger.ActivityHelper flowTag = PayFlow.LOG_TAG;
                                // Without KYC the step is only logged, using the same shift-by-4
                                // decoding, before the transaction starts with the listener's
                                // request code.
                                char[] arr = new char[12];
                                for (int x = 0; x < 12; x++) {
                                    int c = "O]G mw gpswi".charAt(x);
                                    if (c <= 127 && c >= 33) {
                                        c -= 37;
                                        int mod = c % 94;
                                        if (mod < 0) {
                                            mod += 94;
                                        }
                                        c = mod + 33;
                                    }
                                    arr[x] = (char) c;
                                }
                                Logger.logInfo(flowTag, new String(arr));
                                PayFlow.startTran(config, ctx, order0, listener.requestCode);
                            }
                        } else {
                            // A null default tran type or pMidGroup leads to a refund from the
                            // listener's activity and a network-error message.
                            PaymentLauncher.launchRefund(ctx, order0, ReviewConfig.decodeString("Pskmg ivvsv0 gsrjmk mw rsx gsvvigx%"));
                            String errorMsg = ReviewConfig.decodeString("Rix[svo Ivvsv");
                            PayFlow.showError(errorMsg);
                        }
                    }
                }
            }
        } else {
            // Rejected configs are refunded through this callback's activity and the router's
            // order. The refund always runs, but the error message is shown only when the router
            // has a listener.
            PaymentLauncher.launchRefund(activity, tranOdr, ReviewConfig.decodeString("gsrjmk mw mrzepmh2"));
            String errMsg = ReviewConfig.decodeString("gsrjmk mw mrzepmh2");
            if (listener != null) {
                PayFlow.showError(errMsg);
            }
        }
    }

    @Override
    public final void onError(Exception err) {
        // The dialog closes before the failure is reported, as on the success path.
        this.loader.dismissSafely();
        String msg;
        // The exception's message is used when there is an exception; a null exception gets a
        // fixed fallback decoded by the same shift-by-4 loop.
        if (err != null) {
            msg = err.getMessage();
        } else {
            char[] arr6 = new char[13];
            for (int x = 0; x < 13; x++) {
                int c = "rix{svo ivvsv".charAt(x);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int result = c % 94;
                    if (result < 0) {
                        result += 94;
                    }
                    c = result + 33;
                }
                arr6[x] = (char) c;
            }
            msg = new String(arr6);
        }
        PaymentRouter router = this.router;
        TranOdr order = router.tranOdr;
        // The refund message is a fixed prefix joined with that message by StringOutline.concat.
        // The refund runs whether or not the router has a listener.
        String fullMessage = StringOutline.concat("kix gsrjmk jvsq wivziv jemp2 ", new StringBuilder(), msg);
        PaymentLauncher.launchRefund(this.activity, order, fullMessage);
        String errorMsg = ReviewConfig.decodeString("rix{svo ivvsv2");
        PaymentListener listener = (PaymentListener) router.listener;
        if (listener != null) {
            PayFlow.showError(errorMsg);
        }
    }
}
