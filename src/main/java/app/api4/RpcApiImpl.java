/*
 * Implements ApiService by turning each call into an RPC on the stored client and waiting for the
 * first reply. Every method builds a request object and calls one client method with the
 * user-action RPC reason, two null arguments, CallOptions.MIDDLE and an empty string, getting back
 * a flow of CachedMessage. It then runs a matching collector under withContext with Q5.aK_4. The
 * collector takes the first element and yields either a Success or the value returned by its error
 * helper.
 */
package app.api4;

import com.syradex.lib.scommon.RPCReason;

import app.live.message.AnchorStatus;
import app.live.message.AppEntry;
import app.live.message.CardLoader;
import app.live.message.EmptyMessage;
import app.live.message.EmptyMessage2;
import app.live.message.EmptyMessage3;
import app.live.message.EmptyMessage4;
import app.live.message.EmptyMessage5;
import app.live.message.EnterTicketInfoRequest;
import app.live.message.GiftActionList;
import app.live.message.GiftRuleResponse;
import app.live.message.LiveGift;
import app.live.message.LiveGiftAction;
import app.live.message.LiveGiftActions;
import app.live.message.LiveId;
import app.live.message.LiveIdMessage;
import app.live.message.LiveIdMessage2;
import app.live.message.LiveRequest;
import app.live.message.LiveRoomListResponse;
import app.live.message.LiveScene;
import app.live.message.LiveSidebarMessage;
import app.live.message.LiveSidebarUseType;
import app.live.message.LiveStatus;
import app.live.message.LiveToolboxSwitch;
import app.live.message.PublishClient;
import app.live.message.RoomRewards;
import app.live.message.RoomType;
import app.live.message.StringDecoder;
import app.live.message.SwitchListMessage;
import app.live.message.TicketBalance;
import app.live.message.UserRoomRequest;
import app.model5.CachedMessage;
import app.net3.CallOptions;
import app.playback.Result2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

import app.utils.Q5;

public final class RpcApiImpl implements ApiService {

    /**
     * Declared as StringDecoder but filled from the constructor's PublishClient, so every RPC
     * method below is called through the StringDecoder type.
     */
    public final StringDecoder client;

    public RpcApiImpl(PublishClient client) {
        this.client = client;
    }

    @Override
    public final Object fetchBlock(String liveId, long giftId, Continuation<? super Result2<EmptyMessage5>> $completion) {
        // The request carries giftId and liveId plus a fixed 4; the reply payload type is
        // EmptyMessage5.
        Flow<CachedMessage<EmptyMessage5>> flow =
                client.receiveNotification(
                new LiveGift(giftId, liveId, 4),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        // The collector is built with a null continuation; withContext invokes it, which creates a
        // copy bound to the caller's continuation.
        return BuildersKt.withContext(Q5.aK_4, new FetchAllCollector(flow, null), $completion);
    }

    @Override
    public final Object sendPayload(LiveGiftActions actions, Continuation<? super Result2<GiftActionList>> $completion) {
        // actions is sent as is, with no wrapping request object.
        Flow<CachedMessage<GiftActionList>> flow =
                client.deliverMessage(
                actions,
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        // FetchItemCollector casts the payload to GiftActionList, matching this flow's element
        // type.
        return BuildersKt.withContext(Q5.aK_4, new FetchItemCollector(flow, null), $completion);
    }

    @Override
    public final Object updateName(String id, RoomType roomType, Continuation<? super Result2<LiveStatus>> $completion) {
        // UserRoomRequest bundles id, roomType and a fixed 4; the reply is read as LiveStatus.
        Flow<CachedMessage<LiveStatus>> flow =
                client.queryMetrics(
                new UserRoomRequest(id, roomType, 4),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return BuildersKt.withContext(Q5.aK_4, new FetchOptionsCollector(flow, null), $completion);
    }

    @Override
    public final Object saveEntry(String liveId, AnchorStatus anchorStatus, Continuation<? super Result2<GiftRuleResponse>> $completion) {
        // liveId and anchorStatus travel in a LiveGiftAction, and FetchDetailCollector reads the
        // reply as GiftRuleResponse.
        Flow<CachedMessage<GiftRuleResponse>> flow =
                client.pushUpdates(
                new LiveGiftAction(liveId, anchorStatus, 4),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return BuildersKt.withContext(Q5.aK_4, new FetchDetailCollector(flow, null), $completion);
    }

    @Override
    public final Object loadFlags(int useType, String liveId, Continuation $completion) {
        // When fromValue returns null for a useType with no matching constant, the request is sent
        // with LIVE_SIDEBAR_USE_TYPE_NONE instead.
        LiveSidebarUseType sidebarUseType = LiveSidebarUseType.Lookup.fromValue(useType);
        Flow<CachedMessage<RoomRewards>> flow =
                client.subscribeTopic(
                new LiveSidebarMessage(
                        liveId,
                        sidebarUseType == null ? LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE : sidebarUseType,
                        4),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        // The RoomRewards flow goes to FetchMapCall rather than to one of the collectors used
        // above, and the continuation type is left raw.
        return BuildersKt.withContext(Q5.aK_4, new FetchMapCall(flow, null), $completion);
    }

    @Override
    public final Object fetchProfile(String liveId, Continuation<? super Result2<EmptyMessage>> $completion) {
        // LiveRequest takes liveId with a fixed 2, unlike the 4 used by six other requests here.
        Flow<CachedMessage<EmptyMessage>> flow =
                client.queryRecords(
                new LiveRequest(liveId, 2),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return BuildersKt.withContext(Q5.aK_4, new FetchStatusCollector(flow, null), $completion);
    }

    @Override
    public final Object fetchBadge(String id, CardLoader cardLoader, Continuation<? super Result2<TicketBalance>> $completion) {
        // cardLoader is forwarded inside EnterTicketInfoRequest, and FetchConfigCollector reads
        // the payload as TicketBalance.
        Flow<CachedMessage<TicketBalance>> flow =
                client.queryTicketInfo(
                new EnterTicketInfoRequest(id, cardLoader, 4),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return BuildersKt.withContext(Q5.aK_4, new FetchConfigCollector(flow, null), $completion);
    }

    @Override
    public final Object fetchRanking(String liveId, Continuation<? super Result2<Unit>> $completion) {
        // The reply payload is EmptyMessage2, but FetchLinksCollector discards it, which is why
        // this method returns Result2<Unit>.
        Flow<CachedMessage<EmptyMessage2>> flow =
                client.fetchSnapshot(
                new LiveIdMessage(liveId, 2),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return BuildersKt.withContext(Q5.aK_4, new FetchLinksCollector(flow, null), $completion);
    }

    @Override
    public final Object fetchLevel(String liveId, Continuation<? super Result2<EmptyMessage4>> $completion) {
        // LiveId wraps liveId with a fixed 2, and FetchInfoCollector returns the payload as
        // EmptyMessage4.
        Flow<CachedMessage<EmptyMessage4>> flow =
                client.streamPayload(
                new LiveId(liveId, 2),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return BuildersKt.withContext(Q5.aK_4, new FetchInfoCollector(flow, null), $completion);
    }

    @Override
    public final Object postReport(LiveToolboxSwitch toolboxSwitch, Continuation<? super Result2<EmptyMessage3>> $completion) {
        // toolboxSwitch is sent directly, and FetchRequestCollector reads the reply as
        // EmptyMessage3.
        Flow<CachedMessage<EmptyMessage3>> flow =
                client.fetchDetails(
                toolboxSwitch,
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return BuildersKt.withContext(Q5.aK_4, new FetchRequestCollector(flow, null), $completion);
    }

    @Override
    public final Object fetchFrame(String liveId, Continuation<? super Result2<SwitchListMessage>> $completion) {
        // LiveIdMessage2 carries liveId with a fixed 2, and FetchHistoryCollector returns the
        // SwitchListMessage payload.
        Flow<CachedMessage<SwitchListMessage>> flow =
                client.sendEvents(
                new LiveIdMessage2(liveId, 2),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return BuildersKt.withContext(Q5.aK_4, new FetchHistoryCollector(flow, null), $completion);
    }

    @Override
    public final Object fetchAll(Continuation $completion) {
        // Takes no arguments: the LiveScene request is fixed to 1, AppEntry.GAME_LIVE_SCENE_LOBBY
        // and 4.
        Flow<CachedMessage<LiveRoomListResponse>> flow =
                client.sendBatch(
                new LiveScene(1, AppEntry.GAME_LIVE_SCENE_LOBBY, 4),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        // The LiveRoomListResponse flow goes to FetchFirstCall, and as in loadFlags the
        // continuation is raw.
        return BuildersKt.withContext(Q5.aK_4, new FetchFirstCall(flow, null), $completion);
    }
}
