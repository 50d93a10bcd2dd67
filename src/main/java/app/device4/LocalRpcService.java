/*
 * Declares a single continuation-passing fetch that takes a media track and delivers a Result2 of
 * a follow-page response.
 */
package app.device4;

import app.follow.FollowPageResponse;
import app.playback.MediaTrack;
import app.playback.Result2;

import kotlin.coroutines.Continuation;

public interface LocalRpcService {
    Object fetchUsers(
            MediaTrack request,
            Continuation<? super Result2<FollowPageResponse>> continuation
    );
}
