/*
 * Implements RpcApi by sending one request per method through the stored client, each tagged with
 * the user-action reason code, two null arguments, CallOptions.MIDDLE and an empty string. Each
 * client call returns a flow of cached messages, which goes to a matching continuation class run
 * by withContext on Q5.aK_4. That lambda awaits the first message and maps it to a Success or an
 * error result. Because the caller's Continuation is passed straight to withContext, each method
 * returns either the Result2 or the suspension marker.
 */
package app.rpc3;

import com.syradex.lib.scommon.RPCReason;

import app.messages.RemoteClient;
import app.messages.RemoteGateway;
import app.messages.EmptyTranslationMessage;
import app.messages.PopupTypeMessage;
import app.messages.PopupDataMessage;
import app.messages.DeviceSceneReport;
import app.messages.GroupKeysMessage;
import app.messages.EmptyReply;
import app.messages.PopupMessage;
import app.messages.SendOptions;
import app.messages.EmptyMessage2;
import app.messages.GroupsResponse;
import app.popup2.PopupType;
import app.model5.CachedMessage;
import app.net3.CallOptions;
import app.playback.Result2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

import app.utils.Q5;

import util.ContentData;

public final class RpcApiImpl implements RpcApi {
    /**
     * This is the only dependency, and all five methods call it.
     */
    public final RemoteClient client;
    /**
     * The value is read once per instance from RPC_REASON_USER_ACTION and shared by every request.
     */
    public final int reasonCode = RPCReason.RPC_REASON_USER_ACTION.getValue();

    public RpcApiImpl(RemoteGateway gateway) {
        // The gateway is stored through the RemoteClient type, which this assignment shows it
        // implements.
        this.client = gateway;
    }

    @Override
    public final Object fetchContent(Continuation<? super Result2<ContentData>> continuation) {
        // The flow is obtained on the calling thread before the context switch; waiting for its
        // first element happens inside withContext.
        Flow flow = this.client.requestTranslationNotice(new EmptyTranslationMessage(0), this.reasonCode, null, null, CallOptions.MIDDLE, "");
        // The lambda is built with a null completion, and withContext gives it the real
        // continuation through create.
        return BuildersKt.withContext(Q5.aK_4, new FetchContentContinuation(flow, null), continuation);
    }

    @Override
    public final Object queryItem(GroupKeysMessage groupKeysMessage, Continuation<? super Result2<GroupsResponse>> continuation) {
        Flow flow = this.client.requestGroups(groupKeysMessage, this.reasonCode, null, null, CallOptions.MIDDLE, "");
        return BuildersKt.withContext(Q5.aK_4, new QueryItemContinuation(flow, null), continuation);
    }

    @Override
    public final Object fetchProfile(PopupType popupType, Continuation<? super Result2<PopupDataMessage>> continuation) {
        // The popup type is wrapped in a PopupMessage together with the constant 2.
        Flow<CachedMessage<PopupDataMessage>> flow = this.client.requestPopupData(new PopupMessage(popupType, 2), this.reasonCode, null, null, CallOptions.MIDDLE, "");
        return BuildersKt.withContext(Q5.aK_4, new FetchProfileContinuation(flow, null), continuation);
    }

    @Override
    public final Object fetchSettings(PopupType popupType, Continuation<? super Result2<EmptyMessage2>> continuation) {
        // This has the same shape as fetchProfile but sends a PopupTypeMessage through
        // sendPopupType and expects an EmptyMessage2 reply.
        Flow<CachedMessage<EmptyMessage2>> flow = this.client.sendPopupType(new PopupTypeMessage(popupType, 2), this.reasonCode, null, null, CallOptions.MIDDLE, "");
        return BuildersKt.withContext(Q5.aK_4, new FetchSettingsContinuation(flow, null), continuation);
    }

    @Override
    public final Object sendRequest(String str, SendOptions sendOptions, Continuation<? super Result2<? extends Object>> continuation) {
        // The scene string and options go into a DeviceSceneReport with the constant 4.
        Flow<CachedMessage<EmptyReply>> flow = this.client.reportDeviceScene(new DeviceSceneReport(str, sendOptions, 4), this.reasonCode, null, null, CallOptions.MIDDLE, "");
        // SendRequestContinuation discards the EmptyReply payload and reports Unit instead.
        return BuildersKt.withContext(Q5.aK_4, new SendRequestContinuation(flow, null), continuation);
    }
}
