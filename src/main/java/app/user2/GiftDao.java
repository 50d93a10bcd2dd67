/*
 * Declares gift storage calls in the same Continuation-returning style, storing a list, completing
 * with a list, or clearing entries.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;

import java.util.List;

public interface GiftDao extends BaseDao<GiftInfo> {
    Object insertGifts(List<GiftInfo> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object insertGiftArray(kotlin.coroutines.Continuation<? super List<GiftInfo>> continuation);

    Object deleteAllGifts(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
