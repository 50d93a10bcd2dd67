/*
 * Suspend-style API written in Java form: every method takes the caller's Continuation as its last
 * argument and returns Object, which is either the finished Result2 or the coroutine suspension
 * marker.
 */
package app.rpc3;

import app.messages.GroupKeysMessage;
import app.messages.GroupsResponse;
import app.messages.PopupDataMessage;
import app.messages.EmptyMessage2;
import app.messages.SendOptions;
import app.popup2.PopupType;
import app.playback.Result2;
import kotlin.coroutines.Continuation;
import util.ContentData;

public interface RpcApi {

    Object fetchContent(Continuation<? super Result2<ContentData>> continuation);

    Object queryItem(GroupKeysMessage groupKeysMessage, Continuation<? super Result2<GroupsResponse>> continuation);

    Object fetchProfile(PopupType popupType, Continuation<? super Result2<PopupDataMessage>> continuation);

    Object fetchSettings(PopupType popupType, Continuation<? super Result2<EmptyMessage2>> continuation);

    /**
     * The payload type of the result is left open, so callers get a Result2 of an unspecified
     * type.
     */
    Object sendRequest(String scene, SendOptions sendOptions, Continuation<? super Result2<? extends Object>> continuation);
}
