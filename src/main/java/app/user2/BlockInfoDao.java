/*
 * Extends BaseDao for BlockDBInfo rows with one call that clears them and one that returns them as
 * a list.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.BlockDBInfo;

public interface BlockInfoDao extends BaseDao<BlockDBInfo> {
    Object clearBlocks(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object queryBlocks(kotlin.coroutines.Continuation<? super java.util.List<BlockDBInfo>> continuation);
}
