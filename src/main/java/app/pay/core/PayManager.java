/*
 * Holds one pay order with its callback and offers static helpers for the payment flow. Pay
 * configuration responses are cached on disk under a key from buildSign, and queryPayResult parses
 * them back with Gson. Provider listeners are found by id across the handlers from
 * PaySdk.getCallbacks, and releaseProviders tells them to complete. payTypeOf maps integer method
 * types to PayType values, and notifyError sends a message to the toast of the manager reached
 * through the PendingPay callback. Fixed strings are stored shifted and restored by decode at run
 * time.
 */
package app.pay.core;

import app.game.LayoutUtils;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.pay.PaySdk;
import app.pay.PendingPay;

import app.store.DiskCache;
import app.store.Logger;

import pay.callback.PayHandler;
import pay.callback.PayListener;

import pay.config.PayConfigResponse;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.util.JsonUtil;

import unnamed.TextAppender;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class PayManager {
    public static final int DEFAULT_VALUE = 0;
    public final PayOrder order;
    public final PayCallback callback;

    static {
        // Runs once when the class loads; the tag it builds is not kept in any field.
        new Logger.LogTag(decode("Te}StxmsrPskmg"));
    }

    /**
     * The callback is stored as PayCallback, but notifyError and PayResultHandler cast it back to
     * PendingPay, so every callback passed in must be a PendingPay.
     */
    public PayManager(PayOrder order, PendingPay callback) {
        this.order = order;
        this.callback = callback;
    }

    public static String getCode() {
        return decode("mr");
    }

    /**
     * Returns null when nothing is cached under the key or the cached text is empty; otherwise the
     * stored JSON is parsed into a new PayConfigResponse.
     */
    public static PayConfigResponse queryPayResult(String cid, String currency, String country) {
        PayConfigResponse result = null;
        String sign = buildSign(cid, currency, country);
        String file = DiskCache.getInstance(PaySdk.getApplication()).read(sign);
        if (!TextUtils.isEmpty(file)) {
            result = JsonUtil.gson.fromJson(file, PayConfigResponse.class);
        }
        return result;
    }

    public static boolean hasProvider(String providerId) {
        if (TextUtils.isEmpty(providerId)) {
            return false;
        }
        return findProvider(providerId) != null;
    }

    /**
     * Handlers are searched in the order PaySdk.getCallbacks returns them, and the first non-null
     * listener under providerId in a handler's params map wins. An empty or null id returns null
     * without searching.
     */
    public static PayListener findProvider(String providerId) {
        if (TextUtils.isEmpty(providerId)) {
            return null;
        }
        for (PayHandler handler : (ArrayList<PayHandler>) PaySdk.getCallbacks()) {
            PayListener listener = (PayListener) handler.params.get(providerId);
            if (listener != null) {
                return listener;
            }
        }
        return null;
    }

    /**
     * Returns false at once when pMidGroup is empty or payType is null. With an empty providerId,
     * onComplete is called on every listener of every handler; otherwise only on the listener
     * findProvider returns. The result is false on every path.
     */
    public static boolean releaseProviders(String providerId, PayType payType, String pMidGroup) {
        if (TextUtils.isEmpty(pMidGroup) || payType == null) {
            return false;
        }
        if (TextUtils.isEmpty(providerId)) {
            for (PayHandler handler : (ArrayList<PayHandler>) PaySdk.getCallbacks()) {
                if (TextUtils.isEmpty(pMidGroup)) {
                    continue;
                }
                for (Map.Entry entry : (Set<Map.Entry>) handler.params.entrySet()) {
                    ((PayListener) entry.getValue()).onComplete();
                }
            }
        } else {
            PayListener listener = findProvider(providerId);
            if (listener != null) {
                listener.onComplete();
            }
        }
        return false;
    }

    /**
     * Types 3 and 4, 5 and 6, and 7 and 8 share a code. Any other value, for example 1 or 9,
     * leaves the code empty before it is passed to PayType.fromCode.
     */
    public static PayType payTypeOf(final int type) {
        String code = "";
        switch (type) {
            case 2:
                code = decode("Gevh");
                break;
            case 3:
            case 4:
                code = decode("Ytm");
                break;
            case 5:
            case 6:
                code = decode("[eppixw");
                break;
            case 7:
            case 8:
                code = decode("Rix Feromrk");
                break;
            case 10:
                code = decode("WmqtpiTe}");
                break;
        }
        return PayType.fromCode(code);
    }

    /**
     * Does nothing if either argument is null. The response is stored as JSON under a key built
     * from the order's mid, country and channelId.
     */
    public static void saveOrder(PayOrder order, PayConfigResponse response) {
        if (order == null || response == null) {
            return;
        }
        String key = buildSign(order.getMid(), order.getCountry(), order.getChannelId());
        String raw = JsonUtil.toJson(response);
        DiskCache.getInstance(PaySdk.getApplication()).write(key, raw);
    }

    /**
     * A null part is replaced with an empty string, so buildSign(null, "x", null) gives the same
     * key as buildSign("", "x", ""). The fixed literals and the three parts go to
     * TextAppender.appendParts and then LayoutUtils.appendAndBuild, which returns the finished
     * key.
     */
    public static String buildSign(String mid, String country, String channelId) {
        if (mid == null) {
            mid = "";
        }
        if (country == null) {
            country = "";
        }
        if (channelId == null) {
            channelId = "";
        }
        StringBuilder builder = new StringBuilder();
        TextAppender.appendParts("lmwxsv}cte}cx}tic", builder, mid, "c", country);
        return LayoutUtils.appendAndBuild("c", builder, channelId);
    }

    /**
     * Does nothing without a callback. A callback that is not a PendingPay makes the cast throw
     * ClassCastException.
     */
    public final void notifyError(String error) {
        if (this.callback != null) {
            PendingPay payResultListener = (PendingPay) this.callback;
            app.pay.PayManager controller = payResultListener.manager;
            String message = error;
            controller.showToast(message);
        }
    }

    // Undoes the character shift of stored text with DB.hW
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int charAt = encoded.charAt(i);
            // Only codes from 33 to 127 are mapped; spaces and any other characters are copied
            // unchanged.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // Brings a negative result back into 0 to 93, so the output code lands between 33
                // and 126.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return new String(chars);
    }

    /**
     * Declares no methods; the code only ever uses it by casting it to PendingPay.
     */
    public interface PayCallback {
    }
}
