/*
 * Declares the follow DAO's suspend-style queries; each takes a Continuation and returns Object,
 * giving FollowInfo lists or Unit.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.FollowDBInfo;
import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo;

import java.util.List;

public interface FollowDao2 extends BaseDao<FollowDBInfo> {
    Object getFollowingList(kotlin.coroutines.Continuation<? super List<? extends FollowInfo>> continuation);

    Object getFollowerList(kotlin.coroutines.Continuation<? super List<? extends FollowInfo>> continuation);

    Object getMutualList(kotlin.coroutines.Continuation<? super List<? extends FollowInfo>> continuation);

    /**
     * Completes with Unit, not a count of deleted rows.
     */
    Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
