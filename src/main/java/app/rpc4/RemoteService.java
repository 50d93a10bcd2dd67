/*
 * Declares six fetch operations in suspend style: each takes a Continuation and returns Object, so
 * an implementation can either hand back a Result2 at once or signal that it has suspended. Only
 * fetchLobbyListPage takes inputs, a string and a Page that together select what is fetched.
 */
package app.rpc4;

import com.syradex.lib.scommon.Page;

import game.proto.DeepLinkMessage;
import game.proto.ExchangeNotice;
import game.proto.GameGuide;
import game.proto.GameHomeLobby;
import game.proto.GameLobbyListPage;
import game.proto.EmptyMessage2;

import app.playback.Result2;

import kotlin.coroutines.Continuation;

public interface RemoteService {
    Object fetchGameGuide(Continuation<? super Result2<GameGuide>> continuation);

    Object fetchDeepLink(Continuation<? super Result2<DeepLinkMessage>> continuation);

    Object fetchExchangeNotice(Continuation<? super Result2<ExchangeNotice>> continuation);

    Object fetchHomeLobby(Continuation<? super Result2<GameHomeLobby>> continuation);

    Object fetchGameRank(Continuation<? super Result2<EmptyMessage2>> continuation);

    Object fetchLobbyListPage(String str, Page page, Continuation<? super Result2<GameLobbyListPage>> continuation);

}
