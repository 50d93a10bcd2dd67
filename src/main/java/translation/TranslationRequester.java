/*
 * Requests translation switch settings for one scene. fetchTranslation maps an integer scene type
 * to a ContextHolder, sends a TranslationSceneMessage through
 * RemoteGateway.requestTranslationSwitch, and has TranslationFetch turn the first response into
 * ViewFlags on DispatcherPool.IO.
 */
package translation;

import com.syradex.lib.scommon.RPCReason;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.messages.ContextHolder;
import app.messages.RemoteGateway;
import messages.RemoteGatewayImpl;
import app.messages.TranslationSceneMessage;
import app.messages.TranslationSceneSwitch;

import app.model5.CachedMessage;

import app.net3.CallOptions;

import app.playback.Result2;

import app.utils.CoroutineLauncher;
import utils.DispatcherPool;

import app.view2.ViewFlags;

public final class TranslationRequester {
    public final RemoteGateway gateway;
    public final int rpcReason;

    /**
     * Takes the concrete RemoteGatewayImpl but stores it as the RemoteGateway interface; the RPC
     * reason is fixed at user action for every request.
     */
    public TranslationRequester(RemoteGatewayImpl gatewayService) {
        this.gateway = gatewayService;
        this.rpcReason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    public final Object fetchTranslation(int sceneType, boolean isIOS, Continuation<? super Result2<ViewFlags>> continuation) {
        RemoteGateway gateway = this.gateway;
        ContextHolder contextHolder;
        // Scene numbers: 0 none, 1 IM, 2 call, 3 live. Any other value, such as 5, leaves
        // contextHolder null until the fallback below sets it.
        if (sceneType == 0) {
            contextHolder = ContextHolder.TRANSLATION_SCENE_NONE;
        } else if (sceneType == 1) {
            contextHolder = ContextHolder.TRANSLATION_SCENE_IM;
        } else if (sceneType == 2) {
            contextHolder = ContextHolder.TRANSLATION_SCENE_CALL;
        } else if (sceneType == 3) {
            contextHolder = ContextHolder.TRANSLATION_SCENE_LIVE;
        } else {
            contextHolder = null;
        }
        // unknown scene types fall back to no scene
        if (contextHolder == null) {
            contextHolder = ContextHolder.TRANSLATION_SCENE_NONE;
        }
        // isIOS is passed into the request unchanged.
        TranslationSceneMessage request = new TranslationSceneMessage(contextHolder, isIOS, 4);
        int rpcReason = this.rpcReason;
        CallOptions options = CallOptions.MIDDLE;
        Flow<CachedMessage<TranslationSceneSwitch>> flow = gateway.requestTranslationSwitch(request, rpcReason, null, null, options, "");
        // The task receives a null continuation while the caller's continuation goes to runWith,
        // whose return value is returned as is.
        return CoroutineLauncher.runWith(DispatcherPool.IO, new TranslationFetch(flow, null), continuation);
    }
}
