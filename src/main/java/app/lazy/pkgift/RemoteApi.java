package app.lazy.pkgift;

import app.muser.EmptyUserActionMessage;
import app.muser.UserActionConfigList2;
import app.muser.UserActionInfo;
import app.muser.UserActionSceneList;
import app.playback.Result2;

/**
 * Each method takes a continuation and returns Object, the suspend calling convention, so the
 * returned value may be a suspension marker instead of the result.
 */
public interface RemoteApi {

    /**
     * Requests the first message of the subscribe flow for {@code request} and
     * returns it as a {@link Result2}.
     */
    Object fetchUser(final UserActionConfigList2 request, final kotlin.coroutines.Continuation<? super Result2<EmptyUserActionMessage>> continuation);

    /**
     * Requests the first message of the publish flow for the given platform uid and
     * returns it as a {@link Result2}.
     */
    Object fetchPlatform(final String platformUid, final kotlin.coroutines.Continuation<? super Result2<UserActionInfo>> continuation);

    /**
     * Requests the first message of the fetch flow for {@code request} and
     * returns it as a {@link Result2}.
     */
    Object fetchDetails(final UserActionSceneList request, final quN.bD continuation);
}
