/*
 * Writes a batch of FollowDBInfo rows through FollowDao's rowAdapter inside one database
 * transaction, so the batch is either committed or rolled back as a whole. FollowDao.applyFollows
 * builds it and hands it to AppHelper.runInTransactionSuspend.
 */
package app.user2;

import kotlin.Unit;
import androidx.room.RoomDatabase;

import com.syradex.lite.vibe.app.lib_commons.model.FollowDBInfo;

import java.util.concurrent.Callable;

public final class ApplyFollowsCallable implements Callable {
    public final FollowDao followDao;
    public final FollowDBInfo[] followDBInfoArr;

    public ApplyFollowsCallable(FollowDao followDao, FollowDBInfo[] followDBInfoArr) {
        this.followDao = followDao;
        this.followDBInfoArr = followDBInfoArr;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase appDatabase = followDao.database;
        appDatabase.beginTransaction();
        try {
            followDao.rowAdapter.handleMultiple(this.followDBInfoArr);
            // Reached only if handleMultiple returns without throwing; otherwise endTransaction in
            // finally rolls the batch back.
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
