/*
 * Contract for four remote lookups. Each method returns Object because a suspending call may
 * return COROUTINE_SUSPENDED, and the Result2 is then delivered later through the continuation or
 * callback.
 */
package app.remote2;

import anchor.recall.AnchorStatusMapMessage;
import anchor.recall.ShowContentState;
import anchor.recall.ViewerInfo;

import app.playback.Result2;

import java.util.List;

public interface RemoteRepository {
    Object fetchDefault(SuspendCallback suspendCallback);
    Object fetchSceneInfo(String pictureUrl, String scene, kotlin.coroutines.Continuation<? super Result2<ShowContentState>> continuation);
    Object fetchAnchorStatuses(List<String> anchorUids, kotlin.coroutines.Continuation<? super Result2<AnchorStatusMapMessage>> continuation);
    Object fetchByName(String name, kotlin.coroutines.Continuation<? super Result2<? extends List<ViewerInfo>>> continuation);
}
