package app.pay.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.activity.ComponentActivity;

import app.network.ResponseCallback;

import app.pay.PayTask;
import app.pay.PaySdk;
import app.pay.PendingPay;

import app.pay.email.EmailInputActivity;

import app.store.ConfigHolder;
import app.store.DiskCache;
import app.store.Logger;

import app.strings.ReviewConfig;

import app.ui.dialog.LoadingDialog;

import app.ui2.Tracker2;

import com.base.paysdk.pay.model.OptionCodeKey;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.model.PaymentMethod;
import com.base.paysdk.pay.util.JsonUtil;
import com.base.paysdk.pay.util.PayLauncher;

import FormatUtil.CharLoopHelper;

import pay.callback.PayListener;

import pay.config.PayConfigResponse;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;

/**
 * Handles the pay-config request of one order. It dismisses the loading dialog, validates and
 * caches the response, records method options on the order and then starts payment or the email
 * step.
 */
public final class PayResultHandler implements ResponseCallback<PayConfigResponse> {
    public final PayManager payManager;
    public final LoadingDialog dialogView;
    public final Activity activity;

    public PayResultHandler(PayManager payManager, LoadingDialog dialogView, ComponentActivity activityRef) {
        this.payManager = payManager;
        this.dialogView = dialogView;
        this.activity = activityRef;
    }

    /**
     * The dialog is dismissed first. A null exception gets a fixed message. The order page gets
     * the prefixed text, while notifyError gets only the raw message.
     */
    @Override
    public final void onError(Exception exception) {
        dialogView.dismissDialog();
        String message = exception != null ? exception.getMessage() : new String(decodeChars("rix{svo ivvsv"));
        PayManager manager = this.payManager;
        PayOrder order = manager.order;
        StringBuilder builder = new StringBuilder();
        String text = CharLoopHelper.joinChars(decodeChars("kix gsrjmk jvsq wivziv jemp2 "), builder, message);
        PayLauncher.openOrder(activity, order, text);
        manager.notifyError(message);
    }

    /**
     * The config is tracked before validation, so rejected and null responses are reported too.
     */
    @Override
    public final void onSuccess(PayConfigResponse result) {
        dialogView.dismissDialog();
        PayManager manager = this.payManager;
        PayOrder order = manager.order;
        String sResult = JsonUtil.toJson(result);
        Logger.LogTag launcherTag = PayLauncher.TAG;

        if (order != null && activity != null) {
            Tracker2.getInstance().track(activity, ReviewConfig.decodeString("kixcte}cgsrjmkcwyg"), order.getUid(), ReviewConfig.decodeString("keqicte}cqmh"), order.getMid(), ReviewConfig.decodeString("qcsvhivcmh"), order.getOrderId(), ReviewConfig.decodeString("ymh"), order.getUid(), ReviewConfig.decodeString("eqsyrx"), order.getPayAmount(), ReviewConfig.decodeString("yrmx"), order.getUnit(), ReviewConfig.decodeString("tlsri"), order.getPhoneNumber(), ReviewConfig.decodeString("geppfegocyvp"), order.getCallbackUrl(), ReviewConfig.decodeString("glerripcmh"), order.getChannelId(), ReviewConfig.decodeString("svhivcreqi"), order.getOrderName(), ReviewConfig.decodeString("gligowyq"), order.getCheckCode(), ReviewConfig.decodeString("viwypx"), sResult, ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"));
        }
        // Status must be exactly 1. uiType, defaultSdkPayType and defaultPMidGroup must be
        // non-empty, and a provider must be registered for the default type. Otherwise nothing is
        // cached and the flow stops with an error.
        if (result == null || result.getStatus() == null || result.getStatus() != 1 || TextUtils.isEmpty(result.getUiType()) || TextUtils.isEmpty(result.getDefaultSdkPayType()) || TextUtils.isEmpty(result.getDefaultPMidGroup()) || !PayManager.hasProvider(result.getDefaultSdkPayType())) {
            PayLauncher.openOrder(activity, order, ReviewConfig.decodeString("te} gsrjmk mw mrzepmh2"));
            manager.notifyError(ReviewConfig.decodeString("te} gsrjmk mw mrzepmh2"));
            return;
        }
        // Only responses that pass the check above reach the disk cache.
        PayManager.saveOrder(order, result);
        String defaultSdkPayType2 = result.getDefaultSdkPayType();
        List<PaymentMethod> methodList = result.getConfigList();
        // Methods whose sdkPayType has no registered provider, or whose provider rejects the
        // mapped type, are skipped.
        if (defaultSdkPayType2 != null && methodList != null && methodList.size() > 0) {
            Iterator methodIt = methodList.iterator();
            while (methodIt.hasNext()) {
                PaymentMethod method2 = (PaymentMethod) methodIt.next();
                PayType methodType2 = PayManager.payTypeOf(method2.type);
                String sdkPayType2 = method2.sdkPayType;
                PayListener provider2 = PayManager.findProvider(sdkPayType2);
                if (provider2 == null) {
                    continue;
                }
                if (provider2.checkPayMethod(methodType2)) {
                    // A WALLETS method completes its provider instead of being recorded on the
                    // order.
                    if (methodType2 != PayType.WALLETS) {
                        String code2 = method2.code;
                        order.setExtPayType(new OptionCodeKey(methodType2, code2), sdkPayType2);
                    } else {
                        provider2.onComplete();
                    }
                }
            }
        }
        String defaultPMidGroup = result.getDefaultPMidGroup();
        List<PaymentMethod> methodList2 = result.getConfigList();
        // Every method is recorded here, whether or not a provider exists for it.
        if (defaultPMidGroup != null && methodList2 != null && methodList2.size() > 0) {
            Iterator methodIt2 = methodList2.iterator();
            while (methodIt2.hasNext()) {
                PaymentMethod method = (PaymentMethod) methodIt2.next();
                PayType methodType = PayManager.payTypeOf(method.type);
                // An empty method code is replaced by a fixed fallback code, so the key always has
                // a non-empty code.
                if (TextUtils.isEmpty(method.code)) {
                    String code = new String(decodeChars("epp"));
                    order.putExtPMidGroup(new OptionCodeKey(methodType, code), method.pMidGroup);
                } else {
                    String code3 = method.code;
                    order.putExtPMidGroup(new OptionCodeKey(methodType, code3), method.pMidGroup);
                }
            }
        }
        PayManager.PayCallback callback = manager.callback;
        // Without a callback the response is cached and recorded, but no payment starts.
        if (callback == null) {
            return;
        }
        PendingPay payResultListener = (PendingPay) callback;
        Activity sRef = (Activity) payResultListener.activityRef.get();
        app.pay.PayManager controller = payResultListener.manager;
        // The referenced activity may have been released; then the user only sees a toast. The
        // activity used further on comes from payResultListener.activity.
        if (sRef == null) {
            controller.showToast(new String(decodeChars("egx mw rypp")));
            return;
        }
        String sdkPayType = result.getDefaultSdkPayType();
        PayOrder pendingOrder = payResultListener.order;
        Activity maybeLogin = payResultListener.activity;
        if (sdkPayType != null && result.getDefaultPMidGroup() != null) {
            // Mode 1 needs a user name and a valid email before payment. Any other mode, or a
            // missing extObj, starts payment directly.
            if (result.getExtObj() != null && result.getExtObj().getMode() == 1) {
                Logger.LogTag tag = app.pay.PayManager.KEY;
                Logger.debug(tag, ReviewConfig.decodeString("O]G mw stir"));
                int requestCode = payResultListener.requestCode;
                // Email is checked with Patterns.EMAIL_ADDRESS. If the order fails, name and email
                // cached on disk for this order are tried.
                if (TextUtils.isEmpty(pendingOrder.getUserName()) || TextUtils.isEmpty(pendingOrder.getEmail()) || !Patterns.EMAIL_ADDRESS.matcher(pendingOrder.getEmail()).matches()) {
                    String sName = DiskCache.getInstance(PaySdk.getApplication()).read(app.pay.PayManager.buildKey(pendingOrder, ReviewConfig.decodeString("o}gcreqicoi}")));
                    String sEmail = DiskCache.getInstance(PaySdk.getApplication()).read(app.pay.PayManager.buildKey(pendingOrder, ReviewConfig.decodeString("o}gciqempcoi}")));
                    // With no usable cached values either, the pending payment is parked in
                    // ConfigHolder.INSTANCE.config and the email screen opens. startPayment is not
                    // called on this path.
                    if (TextUtils.isEmpty(sName) || TextUtils.isEmpty(sEmail) || !Patterns.EMAIL_ADDRESS.matcher(sEmail).matches()) {
                        String str = sdkPayType;
                        PayConfigResponse payConfigResponse = result;
                        SoftReference<Activity> ref = new SoftReference<>(maybeLogin);
                        PayTask payTask = new PayTask(controller, ref, pendingOrder, str, payConfigResponse, requestCode);
                        ConfigHolder.INSTANCE.config = payTask;

                        Logger.debug(tag, ReviewConfig.decodeString("peyrgl o}g egxmzmx}"));

                        Context appCtx = PaySdk.getApplication().getApplicationContext();
                        Logger.LogTag trackTag = PayLauncher.TAG;
                        if (appCtx != null) {
                            String gPhone = pendingOrder.getPhoneNumber();
                            if (TextUtils.isEmpty(gPhone)) {
                                gPhone = "";
                            }
                            Tracker2.getInstance().track(appCtx, ReviewConfig.decodeString("o}gcpeyrgl"), pendingOrder.getUid(), ReviewConfig.decodeString("keqicte}cqmh"), pendingOrder.getMid(), ReviewConfig.decodeString("qcsvhivcmh"), pendingOrder.getOrderId(), ReviewConfig.decodeString("ymh"), pendingOrder.getUid(), ReviewConfig.decodeString("eqsyrx"), pendingOrder.getPayAmount(), ReviewConfig.decodeString("yrmx"), pendingOrder.getUnit(), ReviewConfig.decodeString("tlsri"), gPhone, ReviewConfig.decodeString("geppfegocyvp"), pendingOrder.getCallbackUrl(), ReviewConfig.decodeString("te}cglerrip"), sdkPayType, ReviewConfig.decodeString("glerripcmh"), pendingOrder.getChannelId(), ReviewConfig.decodeString("svhivcreqi"), pendingOrder.getOrderName(), ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"));
                        }
                        Intent intent = new Intent(maybeLogin, EmailInputActivity.class);
                        Logger.LogTag emailTag = EmailInputActivity.tag;
                        maybeLogin.startActivity(intent);

                    } else {
                        // Cached values are copied onto the order before payment, so the provider
                        // receives them.
                        pendingOrder.setUserName(sName);
                        pendingOrder.setEmail(sEmail);
                        controller.startPayment(result, maybeLogin, pendingOrder, requestCode);
                    }
                } else {
                    controller.startPayment(result, maybeLogin, pendingOrder, requestCode);
                }

            } else {
                Logger.debug(app.pay.PayManager.KEY, new String(decodeChars("O]G mw gpswi")));
                controller.startPayment(result, maybeLogin, pendingOrder, payResultListener.requestCode);
            }
        } else {
            PayLauncher.openOrder(maybeLogin, pendingOrder, ReviewConfig.decodeString("Pskmg ivvsv0 te} gsrjmk mw rsx gsvvigx%"));
            controller.showToast(ReviewConfig.decodeString("Rix[svo Ivvsv"));
        }
    }

    // Shifts each printable ASCII character back by 37 within the 94-character range
    private static char[] decodeChars(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return chars;
    }
}
