/*
 * Implements RemoteApi on top of a MessageFlowApi. Each method opens a different flow (subscribe,
 * publish or fetch) with the same reason code, two nulls, CallOptions.MIDDLE and an empty string.
 * That flow is then passed to a matching continuation, which turns its first message into a
 * Success. Only fetchPlatform builds its request object itself.
 */
package app.lazy.pkgift;

import com.syradex.lib.scommon.RPCReason;

import app.muser.EmptyUserActionMessage;
import app.muser.MessageFlowApi;
import app.muser.MessageFlowClient;
import app.muser.PlatformInfo;
import app.muser.PlatformType;
import app.muser.UserActionConfigList2;
import app.muser.UserActionInfo;
import app.muser.UserActionSceneList;
import app.net3.CallOptions;
import app.playback.Result2;

import app.utils.Q5;

public final class RemoteApiImpl implements RemoteApi {
    public final MessageFlowApi api;
    /**
     * Computed once per instance, so all three calls send the same user-action reason value.
     */
    public final int reason = RPCReason.RPC_REASON_USER_ACTION.getValue();

    public RemoteApiImpl(MessageFlowClient messageFlowClient) {
        this.api = messageFlowClient;
    }

    @Override
    public final Object fetchUser(UserActionConfigList2 userActionConfigList2, kotlin.coroutines.Continuation<? super Result2<EmptyUserActionMessage>> continuation) {
        MessageFlowApi messageFlowApi = this.api;
        return qOz.gK.eI(Q5.aK_4, new FetchUserContinuation(messageFlowApi.subscribeFlow(userActionConfigList2, this.reason, null, null, CallOptions.MIDDLE, ""), null), continuation);
    }

    @Override
    public final Object fetchPlatform(String str, kotlin.coroutines.Continuation<? super Result2<UserActionInfo>> continuation) {
        // The supplied uid is always paired with PlatformType_EarnOnline, so this method cannot
        // query another platform type.
        PlatformInfo platformInfo = new PlatformInfo(PlatformType.PlatformType_EarnOnline, str, 4);
        MessageFlowApi messageFlowApi = this.api;
        return qOz.gK.eI(Q5.aK_4, new FetchPlatformContinuation(messageFlowApi.publishFlow(platformInfo, this.reason, null, null, CallOptions.MIDDLE, ""), null), continuation);
    }

    @Override
    public final Object fetchDetails(UserActionSceneList userActionSceneList, quN.bD continuation) {
        MessageFlowApi messageFlowApi = this.api;
        // This method takes a quN.bD rather than a typed Continuation. Its flow is consumed by
        // FetchFirstContinuation, whose Success carries a UserActionConfigList payload.
        return qOz.gK.eI(Q5.aK_4, new FetchFirstContinuation(messageFlowApi.fetchFlow(userActionSceneList, this.reason, null, null, CallOptions.MIDDLE, ""), null), continuation);
    }
}
