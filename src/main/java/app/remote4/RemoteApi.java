/*
 * Two suspend-style remote calls, each taking a guide request object and resolving to a Result2 of
 * its reply type.
 */
package app.remote4;

import guide.EmptyMessage;
import guide.Guide;
import guide.GuideMessage;
import guide.GuideResponse;

import app.playback.Result2;

import kotlin.coroutines.Continuation;

public interface RemoteApi {
    Object fetchUsers(GuideMessage guideMessage, Continuation<? super Result2<GuideResponse>> continuation);

    Object fetchItems(Guide guide, Continuation<? super Result2<EmptyMessage>> continuation);
}
