package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.pay.PayInfo;

public interface PayDao {
    Object insertPayInfo(PayInfo payInfo, PayInsertContinuation continuation);

    /**
     * Queries a value for the given string. The result arrives through the continuation.
     */
    Object queryPayValue(String str, PayQueryCallback continuation);
}
