package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.BlockDBInfo;

import app.block.ResetStepContinuation;

/**
 * Block records. Insert and upsert methods are inherited from BaseDao.
 */
public interface BlockInfoDao extends BaseDao<BlockDBInfo> {
    Object clearBlocks(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object queryBlocks(ResetStepContinuation resetStepContinuation);
}
