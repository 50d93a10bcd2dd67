package app.rpc4;

import com.syradex.lib.scommon.Page;

import game.proto.DeepLinkMessage;
import game.proto.ExchangeNotice;
import game.proto.GameGuide;
import game.proto.GameHomeLobby;
import game.proto.GameLobbyListPage;
import proto.GameRankInfo;

import result.RpcResult;

import kotlin.coroutines.Continuation;

/**
 * Each method takes the caller's continuation and returns either the RpcResult or
 * COROUTINE_SUSPENDED.
 */
public interface RemoteService {
    Object fetchGameGuide(Continuation<? super RpcResult<GameGuide>> continuation);

    Object fetchDeepLink(Continuation<? super RpcResult<DeepLinkMessage>> continuation);

    Object fetchExchangeNotice(Continuation<? super RpcResult<ExchangeNotice>> continuation);

    Object fetchHomeLobby(Continuation<? super RpcResult<GameHomeLobby>> continuation);

    Object fetchGameRank(Continuation<? super RpcResult<GameRankInfo>> continuation);

    /**
     * str and page are passed through to the request unchanged.
     */
    Object fetchLobbyListPage(String str, Page page, Continuation<? super RpcResult<GameLobbyListPage>> continuation);

}
