/*
 * Inserts one follow record through the dao's insert adapter inside a database transaction and
 * returns the Kotlin unit value. The transaction is marked successful only after the insert
 * returns and is ended in the finally block, so an insert that throws leaves nothing written.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.FollowDBInfo;

import java.util.concurrent.Callable;

public final class FollowInsertCallable2 implements Callable {
    public final FollowDBInfo follow;
    public final FollowDao dao;

    public FollowInsertCallable2(FollowDao roomDao, FollowDBInfo follow) {
        this.dao = roomDao;
        this.follow = follow;
    }

    @Override
    public final Object call() throws Exception {
        FollowDao roomDao = this.dao;
        roomDao.database.beginTransaction();
        try {
            roomDao.uidInsertAdapter.insert(follow);
            roomDao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDao.database.endTransaction();
        }
    }
}
