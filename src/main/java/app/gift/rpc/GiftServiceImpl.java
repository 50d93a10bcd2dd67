/*
 * Implements GiftService over a FlowService: each call builds one request message, opens the
 * matching stream and awaits its first message in a fetcher coroutine. fetchRoomInfo pairs
 * streamItems with RoomInfoFetcher, fetchRoomGifts pairs streamGifts with GiftListFetcher, and
 * fetchGiftPanel pairs streamGuides with GiftPanelFetcher. All three send the same reason code and
 * CallOptions.MIDDLE. Each result returns through withContext to the suspended caller.
 */
package app.gift.rpc;

import api.activation_giftbag.ActivationGiftbagPopup;
import api.activation_giftbag.FlowService;
import api.activation_giftbag.GiftPopup;
import api.activation_giftbag.GuideTipConfig;
import api.activation_giftbag.GuideTipSceneMessage;
import api.activation_giftbag.GuideTipScene;
import api.activation_giftbag.LiveRoomPop;
import api.activation_giftbag.PublishClient;
import api.activation_giftbag.RoomClientTabMessage;
import com.syradex.lib.scommon.RPCReason;
import commontypes.ClientTabType;
import app.gift3.GiftItem;
import app.gift3.GiftRecord;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import okio.ByteString;
import app.live.message.RoomType;
import app.model5.CachedMessage;
import app.net3.CallOptions;
import app.playback.Result2;
import app.utils.Q5;

public final class GiftServiceImpl implements GiftService {
    public final FlowService client;
    /**
     * Numeric value of RPC_REASON_USER_ACTION, read once in the constructor and sent with every
     * request.
     */
    public final int reasonCode;

    public GiftServiceImpl(PublishClient client) {
        this.client = client;
        reasonCode = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchRoomInfo(GuideTipScene request, Continuation<? super Result2<GuideTipConfig>> continuation) {
        GuideTipSceneMessage payload = new GuideTipSceneMessage(request, ByteString.EMPTY);
        FlowService client = this.client;
        int reasonCode = this.reasonCode;
        CallOptions options = CallOptions.MIDDLE;
        char[] cs = new char[0];
        // The flow goes to the fetcher, whose first() call collects it and stops after one
        // message.
        Flow<CachedMessage<GuideTipConfig>> messages = client.streamItems(payload, reasonCode, null, null, options, new String(cs));
        // withContext runs the fetcher in the given context and suspends the caller until it
        // yields a Success or the logged-error value. The null completion is replaced when
        // withContext invokes it.
        return BuildersKt.withContext(Q5.aK_4, new RoomInfoFetcher(messages, null), continuation);
    }

    @Override
    public final Object fetchRoomGifts(int roomId, String sessionId, String podId, Continuation<? super Result2<GiftItem>> continuation) {
        RoomType found = RoomType.Companion.fromValue(roomId);
        // roomId is used as a room type value, and a value with no matching RoomType falls back to
        // ROOM_TYPE_NONE instead of failing.
        RoomType roomType = found == null ? RoomType.ROOM_TYPE_NONE : found;
        LiveRoomPop payload = new LiveRoomPop(roomType, sessionId, podId, ByteString.EMPTY);
        FlowService client = this.client;
        int reasonCode = this.reasonCode;
        CallOptions options = CallOptions.MIDDLE;
        char[] cs = new char[0];
        Flow<CachedMessage<GiftPopup>> messages = client.streamGifts(payload, reasonCode, null, null, options, new String(cs));
        return BuildersKt.withContext(Q5.aK_4, new GiftListFetcher(messages, null), continuation);
    }

    @Override
    public final Object fetchGiftPanel(int roomType, int tabType, Continuation<? super Result2<GiftRecord>> continuation) {
        RoomType foundRoomType = RoomType.Companion.fromValue(roomType);
        RoomType resolvedRoomType = foundRoomType == null ? RoomType.ROOM_TYPE_NONE : foundRoomType;
        ClientTabType foundTabType = ClientTabType.Companion.fromValue(tabType);
        // Unknown tab values become CLIENT_TAB_TYPE_NONE, the same fallback used for the room
        // type.
        ClientTabType clientTabType = foundTabType == null ? ClientTabType.CLIENT_TAB_TYPE_NONE : foundTabType;
        RoomClientTabMessage request = new RoomClientTabMessage(resolvedRoomType, clientTabType, ByteString.EMPTY);
        FlowService client = this.client;
        int reasonCode = this.reasonCode;
        CallOptions options = CallOptions.MIDDLE;
        char[] cs = new char[0];
        Flow<CachedMessage<ActivationGiftbagPopup>> messages = client.streamGuides(request, reasonCode, null, null, options, new String(cs));
        return BuildersKt.withContext(Q5.aK_4, new GiftPanelFetcher(messages, null), continuation);
    }
}
