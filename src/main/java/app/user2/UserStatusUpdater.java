/*
 * Callable that writes an array of UserStatus rows through the DAO's status adapter inside one
 * transaction and returns Unit once that transaction is marked successful.
 */
package app.user2;

import kotlin.Unit;
import androidx.room.RoomDatabase;

import com.syradex.lite.vibe.app.lib_commons.model.UserStatus;

import java.util.concurrent.Callable;

/** Stores UserStatus rows inside one transaction. */
public final class UserStatusUpdater implements Callable {

    public final UserDao dao;
    public final UserStatus[] statuses;

    public UserStatusUpdater(UserDao dao, UserStatus[] statuses) {
        this.dao = dao;
        this.statuses = statuses;
    }

    @Override
    public final Object call() throws Exception {
        UserDao dao = this.dao;
        RoomDatabase db = dao.database;
        // endTransaction in the finally block commits only if setTransactionSuccessful ran, so an
        // exception on any element rolls back the whole array.
        db.beginTransaction();
        try {
            dao.statusAdapter.insert(this.statuses);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
