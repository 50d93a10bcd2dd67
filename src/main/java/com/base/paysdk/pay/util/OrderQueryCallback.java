/*
 * Handles the reply to a channel-list request for one payment method. On success it caches the
 * returned channels under a key and reports whether that method is still offered. On error it only
 * asks the handler to show a notice. Results reach the caller only through
 * PayResultHandler.insertItem or showNotice.
 */
package com.base.paysdk.pay.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.network.ResponseCallback;
import app.store.Logger;
import app.pay.checkout.PayResultHandler;
import com.base.paysdk.pay.model.ChannelInfo;
import com.base.paysdk.pay.model.PaymentMethod;
import pay.config.BankListResponse;

import java.util.List;

public final class OrderQueryCallback implements ResponseCallback<BankListResponse> {
    public final Context context;
    public final String cacheKey;
    public final PaymentMethod order;
    /**
     * Typed as SessionUtil.Callback2 but set only from a PayResultHandler in the constructor,
     * which is why the casts below hold; it may be null, so each use is guarded.
     */
    public final SessionUtil.Callback2 listener;

    public OrderQueryCallback(Application application, PaymentMethod paymentMethod, PayResultHandler payResultHandler, String cacheKey) {
        this.cacheKey = cacheKey;
        this.order = paymentMethod;
        this.listener = payResultHandler;
        this.context = application;
    }

    @Override
    public final void onError(Exception exc) {
        // decode the log message
        char[] cs = new char[33];
        for (int i = 0; i < 33; i++) {
            int c = "gligoRixFeromrk srViwtsrwiJempyvi".charAt(i);
            // Printable codes 33 to 127 move back by 37 and wrap modulo 94 into 33 to 126; spaces
            // and other codes pass through unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        Logger.info(SessionUtil.key, new String(cs));
        if (this.listener != null) {
            ((PayResultHandler) this.listener).showNotice();
        }
    }

    @Override
    public final void onSuccess(BankListResponse obj) {
        BankListResponse bankListResponse = (BankListResponse) obj;
        // decode the log message
        char[] cs = new char[33];
        for (int i = 0; i < 33; i++) {
            int c = "gligoRixFeromrk srViwtsrwiWyggiww".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        Logger.info(SessionUtil.key, new String(cs));
        SessionUtil.Callback2 callback2 = this.listener;
        // A null or empty list skips caching and the search, and falls through to showNotice
        // without touching the session.
        if (bankListResponse != null && bankListResponse.getAll() != null && bankListResponse.getAll().size() != 0) {
            List<ChannelInfo> channelList = bankListResponse.getAll();
            String str = this.cacheKey;
            // Both caches ignore an empty cacheKey.
            PayCache.cacheMethods(str, channelList);
            PayCache.cacheChannels(str, bankListResponse.getPopular());
            for (ChannelInfo next : bankListResponse.getAll()) {
                // Disabled channels are skipped even when their code matches. The first enabled
                // match ends the method, so showNotice is not called.
                if (next.isEnabled()) {
                    PaymentMethod paymentMethod = this.order;
                    if (TextUtils.equals(paymentMethod.code, next.getCode())) {
                        if (callback2 != null) {
                            ((PayResultHandler) callback2).insertItem(paymentMethod);
                        }
                        return;
                    }
                }
            }
            // Reached only when no enabled channel matches; the session is cleared before the
            // notice is shown.
            SessionUtil.clearSession(this.context);
        }
        if (callback2 != null) {
            ((PayResultHandler) callback2).showNotice();
        }
    }
}
