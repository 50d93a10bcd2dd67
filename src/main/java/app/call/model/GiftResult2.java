/*
 * Immutable pair of a GiftResultInfo and a message string. The constructor stores both references
 * as given, nulls included.
 */
package app.call.model;

import com.syradex.lite.vibe.app.lib_commons.model.GiftResultInfo;

public final class GiftResult2 {
    public final GiftResultInfo giftResult;
    public final String message;

    public GiftResult2(GiftResultInfo giftResult, String message) {
        this.giftResult = giftResult;
        this.message = message;
    }
}
