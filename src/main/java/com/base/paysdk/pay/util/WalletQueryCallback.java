/*
 * Handles the asynchronous reply to an item-list request made on behalf of one wallet payment
 * model and channel. Both outcomes log a message under SessionUtil.key and end by calling
 * showNotice on the stored handler when one was given. On success with a non-empty list, the items
 * are cached, providers are released for each enabled item whose code matches the model's code,
 * and the session for the stored context is cleared before the notice.
 */
package com.base.paysdk.pay.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.pay.checkout.PayResultHandler;
import pay.config.ItemListResponse;
import app.pay.core.PayManager;
import app.store.Logger;
import app.network.ResponseCallback;

import com.base.paysdk.pay.model.CloneableChannelInfo;
import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.model.PaymentMethod;

public final class WalletQueryCallback implements ResponseCallback<ItemListResponse> {

    public final PaymentMethod payModel;
    public final String channelId;
    public final SessionUtil.Callback2 callback;
    public final Context context;

    /**
     * The handler is stored as a SessionUtil.Callback2 and cast back to PayResultHandler when
     * used; the cast holds because only a PayResultHandler can be passed in here. The application
     * is kept as the context for clearing the session.
     */
    public WalletQueryCallback(Application activity, PaymentMethod payModel,
                               PayResultHandler callback, String channelId) {
        this.payModel = payModel;
        this.channelId = channelId;
        this.callback = callback;
        this.context = activity;
    }


    @Override
    public final void onError(Exception error) {
        // builds the log text by shifting each printable character
        char[] message = new char[30];
        // The array length must match the 30-character literal. Printable codes move by the same
        // (c - 37) mod 94 plus 33 step used elsewhere, and spaces pass through unchanged.
        for (int i = 0; i < message.length; i++) {
            int c = "gligo[eppixw srViwtsrwiJempyvi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            message[i] = (char) c;
        }
        Logger.info(SessionUtil.key, new String(message));
        // An error still lets the caller's handler show its notice; nothing is cached or cleared
        // on this path.
        if (null != callback)
            ((PayResultHandler) callback).showNotice();
    }

    @Override
    public final void onSuccess(ItemListResponse object) {
        final ItemListResponse payModesResponseModel = object;
        // builds the log text by shifting each printable character
        char[] message = new char[30];
        for (int i = 0; i < message.length; i++) {
            int c = "gligo[eppixw srViwtsrwiWyggiww".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            message[i] = (char) c;
        }
        Logger.info(SessionUtil.key, new String(message));
        // A null response, a null item list or an empty one skips caching, release and session
        // clearing, but the notice below is still shown.
        if (payModesResponseModel != null &&
                payModesResponseModel.getItems() != null && payModesResponseModel.getItems().size() != 0) {
            PayCache.cacheItems(payModesResponseModel.getItems());

            for (final CloneableChannelInfo cloneableChannelInfo : payModesResponseModel.getItems()) {
                if (cloneableChannelInfo.isEnabled()) {
                    // TextUtils.equals treats two nulls as equal, so a model with no code matches
                    // enabled items that also lack one; each matching item, duplicates included,
                    // triggers its own release call.
                    if (TextUtils.equals(payModel.code, cloneableChannelInfo.getCode())) {
                        PayManager.releaseProviders(channelId, PayType.WALLETS, cloneableChannelInfo.getCode());
                    }

                }
            }
            // The session is cleared once, after the loop and before the notice.
            SessionUtil.clearSession(context);

        }
        if (null != callback)
            ((PayResultHandler) callback).showNotice();
    }
}
