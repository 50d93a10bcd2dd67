/*
 * Implements RemoteRepository over a StreamService client. Each method builds a request message
 * and calls one watch method with the user-action reason, CallOptions.MIDDLE, two nulls and an
 * empty string. It wraps the resulting flow in a continuation that converts the flow's first
 * element. The continuation and the caller's continuation or callback then go to qOz.gK.eI with
 * app.utils.Q5.aK_4. fetchDefault pairs watchUserInfo with FetchItemsContinuation, fetchSceneInfo
 * pairs watchCategory with FetchItemContinuation, fetchAnchorStatuses pairs watchRoomInfo with
 * FetchPlanContinuation, and fetchByName pairs watchSceneStatus with FetchListContinuation.
 */
package app.remote2;

import com.syradex.lib.scommon.RPCReason;

import anchor.recall.AnchorStatusMapMessage;
import anchor.recall.BatchGetAnchorStatusRequest;
import anchor.recall.EmptyMessage;
import anchor.recall.FeedSource;
import anchor.recall.IdMessage;
import anchor.recall.SceneInfo;
import anchor.recall.ShowContentState;
import anchor.recall.StreamService;
import anchor.recall.ViewerInfo;

import app.net3.CallOptions;
import app.playback.Result2;

import java.util.List;

// Transforms StreamService flow responses into app-layer Result objects
public final class RpcRepository implements RemoteRepository {
    /**
     * Set once in the constructor; the FeedSource passed in is stored as the StreamService that
     * every fetch method calls.
     */
    public final StreamService client;

    public RpcRepository(FeedSource service) {
        this.client = service;
    }

    @Override
    public final Object fetchDefault(SuspendCallback callback) {
        StreamService service = this.client;
        EmptyMessage message = new EmptyMessage(0);
        // Each of the four methods sends the same reason value and CallOptions.MIDDLE, so they
        // differ only in request type and watch method.
        int reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
        CallOptions options = CallOptions.MIDDLE;
        String empty = new String(new char[0]);
        // The flow is only created here; it is read when the continuation built below runs first()
        // on it.
        kotlinx.coroutines.flow.Flow flow = service.watchUserInfo(message, reason, null, null, options, empty);
        // The continuation is built with a null parent and the caller's callback is passed
        // separately; the result is a TokenEntry list and not the raw payload.
        return qOz.gK.eI(app.utils.Q5.aK_4, new FetchItemsContinuation(flow, null), callback);
    }

    @Override
    public final Object fetchSceneInfo(String pictureUrl, String scene, kotlin.coroutines.Continuation<? super Result2<ShowContentState>> continuation) {
        StreamService service = this.client;
        SceneInfo sceneInfo = new SceneInfo(pictureUrl, scene, 4);
        int reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
        CallOptions options = CallOptions.MIDDLE;
        String empty = new String(new char[0]);
        kotlinx.coroutines.flow.Flow flow = service.watchCategory(sceneInfo, reason, null, null, options, empty);
        // Result type ShowContentState matches the Result2 declared for this method.
        return qOz.gK.eI(app.utils.Q5.aK_4, new FetchItemContinuation(flow, null), continuation);
    }

    @Override
    public final Object fetchAnchorStatuses(List<String> anchorUids, kotlin.coroutines.Continuation<? super Result2<AnchorStatusMapMessage>> continuation) {
        StreamService service = this.client;
        // The uid list goes into the request as given; an empty list is not checked here.
        BatchGetAnchorStatusRequest request = new BatchGetAnchorStatusRequest(anchorUids, 6);
        int reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
        CallOptions options = CallOptions.MIDDLE;
        String empty = new String(new char[0]);
        kotlinx.coroutines.flow.Flow flow = service.watchRoomInfo(request, reason, null, null, options, empty);
        return qOz.gK.eI(app.utils.Q5.aK_4, new FetchPlanContinuation(flow, null), continuation);
    }

    @Override
    public final Object fetchByName(String name, kotlin.coroutines.Continuation<? super Result2<? extends List<ViewerInfo>>> continuation) {
        StreamService service = this.client;
        IdMessage message = new IdMessage(name, 2);
        int reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
        CallOptions options = CallOptions.MIDDLE;
        String empty = new String(new char[0]);
        kotlinx.coroutines.flow.Flow flow = service.watchSceneStatus(message, reason, null, null, options, empty);
        // FetchListContinuation returns the payload's list, which matches the List of ViewerInfo
        // in the signature.
        return qOz.gK.eI(app.utils.Q5.aK_4, new FetchListContinuation(flow, null), continuation);
    }
}
