/*
 * Suspending frame lookups, either one PublishItem by id or the current RoomBundle, each delivered
 * as a Result2.
 */
package app.lazy.pkmatch;

import kotlin.coroutines.Continuation;

import app.playback.Result2;

import proto.PublishItem;
import app.proto.RoomBundle;

public interface FrameRepository {
    Object fetchById(long id, Continuation<? super Result2<PublishItem>> continuation);

    Object fetchCurrent(Continuation<? super Result2<RoomBundle>> continuation);
}
