/*
 * Adapts a RemoteFlows client to RemoteService by building one watch flow per request and then
 * awaiting its first cached message on the Q5.aK_4 context. Each method passes a fixed request
 * object, the user-action RPC reason, two nulls, CallOptions.MIDDLE and an empty string, and only
 * fetchLobbyListPage forwards caller data. The flow is built before the context switch. Collecting
 * it, wrapping the value in Success or handing errors to StringHelper all happen inside the
 * matching coroutine class.
 */
package app.rpc4;

import com.syradex.lib.scommon.Page;
import com.syradex.lib.scommon.RPCReason;

import game.proto.DeepLinkMessage;
import game.proto.EmptyExchangeMessage;
import game.proto.EmptyMessage;
import game.proto.ExchangeNotice;
import game.proto.GameGuide;
import game.proto.GameHomeLobby;
import game.proto.GameLobbyListPage;
import game.proto.EmptyMessage2;
import game.proto.GameSceneGuide;
import game.proto.GameService;
import game.proto.GameSpecieGuideScene;
import proto.GameStateRequest;
import game.proto.GroupPageInfo;
import proto.GuideRequest;
import game.proto.RemoteFlows;

import app.net3.CallOptions;

import app.model5.CachedMessage;

import app.playback.Result2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

import app.utils.Q5;

public final class RemoteServiceImpl implements RemoteService {
    /**
     * Typed as GameService while the constructor takes a RemoteFlows, so that argument must be
     * assignable to GameService.
     */
    public final GameService client;

    public RemoteServiceImpl(RemoteFlows client) {
        this.client = client;
    }

    @Override
    public final Object fetchDeepLink(Continuation<? super Result2<DeepLinkMessage>> continuation) {
        Flow<CachedMessage<DeepLinkMessage>> f = client.watchGameType(new EmptyExchangeMessage(0), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        // The coroutine gets a null completion because withContext starts it through invoke, which
        // calls create with its own continuation. The caller receives the coroutine's result or
        // the suspension marker.
        return BuildersKt.withContext(Q5.aK_4, new FetchDeepLinkCoroutine(f, null), continuation);
    }

    @Override
    public final Object fetchExchangeNotice(Continuation<? super Result2<ExchangeNotice>> continuation) {
        Flow<CachedMessage<ExchangeNotice>> f = client.watchGameSpecie(new GameSceneGuide(GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_POP, 2), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        return BuildersKt.withContext(Q5.aK_4, new FetchExchangeNoticeCoroutine(f, null), continuation);
    }

    @Override
    public final Object fetchHomeLobby(Continuation<? super Result2<GameHomeLobby>> continuation) {
        // The GameHomeLobby flow comes from watchGameGuide with a GuideRequest, not from a method
        // named after the lobby.
        Flow<CachedMessage<GameHomeLobby>> f = client.watchGameGuide(new GuideRequest(0), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        return BuildersKt.withContext(Q5.aK_4, new FetchHomeLobbyCoroutine(f, null), continuation);
    }

    @Override
    public final Object fetchGameRank(Continuation<? super Result2<EmptyMessage2>> continuation) {
        Flow<CachedMessage<EmptyMessage2>> f = client.watchGameRank(new EmptyMessage(0), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        return BuildersKt.withContext(Q5.aK_4, new FetchGameRankCoroutine(f, null), continuation);
    }

    @Override
    public final Object fetchLobbyListPage(String str, Page page, Continuation<? super Result2<GameLobbyListPage>> continuation) {
        // The caller's string and page go into GroupPageInfo with the constant 4 and are not
        // checked for null or range here.
        Flow<CachedMessage<GameLobbyListPage>> f = client.watchGameResult(new GroupPageInfo(str, page, 4), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        return BuildersKt.withContext(Q5.aK_4, new FetchLobbyListPageCoroutine(f, null), continuation);
    }

    @Override
    public final Object fetchGameGuide(Continuation<? super Result2<GameGuide>> continuation) {
        // The GameGuide flow comes from watchGameState, while watchGameGuide serves
        // fetchHomeLobby.
        Flow<CachedMessage<GameGuide>> f = client.watchGameState(new GameStateRequest(0), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        return BuildersKt.withContext(Q5.aK_4, new FetchGameGuideCoroutine(f, null), continuation);
    }
}
