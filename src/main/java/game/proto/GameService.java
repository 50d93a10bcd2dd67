/*
 * Declares a Wire service of streaming calls. Each call takes a request message plus the same five
 * further parameters (an int, a CacheMode, a Long, CallOptions and a String). Each returns a Flow
 * of CachedMessage values wrapping its response type. The request and response types come from
 * each signature and can differ from what the method name suggests. For example, watchGameRank
 * takes EmptyMessage and yields EmptyMessage2.
 */
package game.proto;

import com.squareup.wire.Service;

import app.model5.CachedMessage;

import app.net3.CacheMode;

import app.net3.CallOptions;

import kotlinx.coroutines.flow.Flow;

public interface GameService extends Service {
    Flow<CachedMessage<GameGuide>> watchGameState(EmptyMessage3 emptyMessage3, int i, CacheMode cacheMode, Long l, CallOptions callOptions, String str);

    Flow<CachedMessage<GameLobbyListPage>> watchGameResult(GroupPageInfo groupPageInfo, int i, CacheMode cacheMode, Long l, CallOptions callOptions, String str);

    Flow<CachedMessage<EmptyMessage2>> watchGameRank(EmptyMessage emptyMessage, int i, CacheMode cacheMode, Long l, CallOptions callOptions, String str);

    Flow<CachedMessage<GameHomeLobby>> watchGameGuide(EmptyMessage4 emptyMessage4, int i, CacheMode cacheMode, Long l, CallOptions callOptions, String str);

    Flow<CachedMessage<ExchangeNotice>> watchGameSpecie(GameSceneGuide gameSceneGuide, int i, CacheMode cacheMode, Long l, CallOptions callOptions, String str);

    Flow<CachedMessage<DeepLinkMessage>> watchGameType(EmptyExchangeMessage emptyExchangeMessage, int i, CacheMode cacheMode, Long l, CallOptions callOptions, String str);
}
