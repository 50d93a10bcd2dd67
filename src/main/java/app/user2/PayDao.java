package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.pay.PayInfo;

public interface PayDao {
    Object insertPayInfo(PayInfo payInfo, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * The stored value of the given pay key (PayDao2 reads it). The result arrives through the
     * continuation.
     */
    Object findPayInfo(String str, kotlin.coroutines.Continuation<? super String> continuation);
}
