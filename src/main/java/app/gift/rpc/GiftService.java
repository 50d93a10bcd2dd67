package app.gift.rpc;

import api.activation_giftbag.GuideTipConfig;
import api.activation_giftbag.GuideTipScene;
import app.gift3.GiftItem;
import app.gift3.GiftRecord;
import kotlin.coroutines.Continuation;
import app.playback.Result2;

/**
 * Each method is suspending: it returns a value directly or COROUTINE_SUSPENDED, then resumes the
 * continuation with a Result2.
 */
public interface GiftService {

    // Suspending call: completes with the guide tip config for the given request.
    Object fetchRoomInfo(GuideTipScene request, Continuation<? super Result2<GuideTipConfig>> continuation);

    // Suspending call: room type value plus two string keys, completes with the gift item.
    Object fetchRoomGifts(int roomId, String sessionId, String podId, Continuation<? super Result2<GiftItem>> continuation);

    // Suspending call: room type and client tab type values, completes with the gift panel record.
    Object fetchGiftPanel(int roomType, int tabType, Continuation<? super Result2<GiftRecord>> continuation);
}
