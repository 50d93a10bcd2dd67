package app.lazy.pkmatch;

import continuations.Continuation2;

import app.playback.Result2;

import proto.PublishItem;
import app.proto.RoomBundle;

/**
 * Frame lookups. Both methods suspend and deliver a Result2 through the continuation.
 */
public interface FrameRepository {
    Object fetchById(long id, Continuation2<? super Result2<PublishItem>> continuation);

    Object fetchCurrent(Continuation2<? super Result2<RoomBundle>> continuation);
}
