/*
 * Declares a Wire service call that fetches the FollowState for an anchor identified by an
 * AnchorUidMessage, delivered as a Flow of cached messages.
 */
package app.game.anchor;

import app.net3.CacheMode;
import app.net3.CallOptions;
import app.model5.CachedMessage;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface SceneService extends Service {
    Flow<CachedMessage<FollowState>> getFollowState(AnchorUidMessage anchorUidMessage, int i, CacheMode cacheMode, Long l, CallOptions callOptions, String str);
}
