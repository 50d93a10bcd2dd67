/*
 * Declares one suspend-style send call that posts a SessionConfig to a room and yields a Result2
 * of String.
 */
package app.remote3;

import app.live.message.RoomType;

import app.playback.Result2;

import app.token.SessionConfig;

public interface MessageSender {

    Object send(
            RoomType roomType,
            String chatRoomId,
            long roomId,
            SessionConfig info,
            kotlin.coroutines.Continuation<? super Result2<String>> cont
    );
}
