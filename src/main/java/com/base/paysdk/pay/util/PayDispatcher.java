/*
 * Hands a payment result to the provider that PayManager finds for a channel, through a one-method
 * completion callback. Incomplete input or an unknown channel skips the provider, and the callback
 * fires before the method returns.
 */
package com.base.paysdk.pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.paysdk.pay.model.PayType;

import app.pay.core.PayManager;
import pay.callback.PayListener;

/**
 * 支付回调工具类
 */
public final class PayDispatcher {

    public interface Callback2 {
        void onFinished();
    }

    /**
     * 发送支付回调
     */
    public static void dispatchCallback(Context context,
                                        String channel,
                                        PayType paymethod,
                                        String code,
                                        final Callback2 callback) {

        // Any empty code or channel, or a null pay method, ends the call here; callback is invoked
        // unguarded on these paths, so it must not be null.
        if (TextUtils.isEmpty(code) || paymethod == null ||
                TextUtils.isEmpty(channel)) {
            callback.onFinished();
            return;
        }
        // Once a provider is found, finishing is left to it; code and paymethod only gate the call
        // and are not passed on.
        final PayListener provider = PayManager.findProvider(channel);
        if (provider != null) {
            provider.onPayResult(callback);
        } else {
            callback.onFinished();
        }
    }

}
