/*
 * Provides the log tag shared with OrderQueryCallback, a check for an enabled payment type in a
 * config response, and the step that resets the stored payment choice.
 */
package com.base.paysdk.pay.util;

import app.strings.ReviewConfig;

import android.content.Context;

import androidx.appcompat.widget.DB;

import app.store.Logger;
import app.store.SharedPrefs;

import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.model.PaymentMethod;

import pay.config.PayConfigResponse;

public final class SessionUtil {
    public static final Logger.LogTag key;

    static {
        // decode the log tag name
        char[] cs = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "Te}Lmwxsv}Yxmp".charAt(i);
            if (c <= 127 && c >= 33) {
                // Uses the same transformation as KeyHolder's tag, applied to 14 characters.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        String tag = new String(cs);
        key = new Logger.LogTag(tag);
    }

    /**
     * An empty marker type; the callbacks store their PayResultHandler through it.
     */
    public interface Callback2 {
    }

    /**
     * Returns true at the first entry whose type equals i and whose enable is exactly 1. A null
     * response, a null list or no such entry gives false.
     */
    public static boolean hasActiveItem(PayConfigResponse payConfigResponse, int i) {
        if (payConfigResponse == null || payConfigResponse.getConfigList() == null) {
            return false;
        }
        for (PaymentMethod paymentMethod : payConfigResponse.getConfigList()) {
            if (paymentMethod.type == i && paymentMethod.enable == 1) {
                return true;
            }
        }
        return false;
    }

    public static void clearSession(Context context) {
        // A null context skips both the log line and the write.
        if (context == null) {
            return;
        }
        Logger.info(key, ReviewConfig.decodeString("gpievLmwxsv}"));
        // Writes PayType.NULL under the stored key.
        SharedPrefs.put(context, PayType.NULL, ReviewConfig.decodeString("lmwxsv}Te}qirxStxmsr"));
    }
}
