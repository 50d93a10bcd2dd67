/*
 * Runs one bulk write of a message list inside a single transaction on the dao's database;
 * MessageDao.insertStrings hands it to AppHelper.
 */
package app.user2;

import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageInsertCallable implements Callable<Unit>{

    public final MessageDao dao;
    /**
     * Raw list as supplied by the caller; insertAll receives it unchanged.
     */
    public final List messages;

    public MessageInsertCallable(MessageDao messageDao, ArrayList msgList) {
       this.dao = messageDao;
       this.messages = msgList;
    }

    @Override
    public Unit call() throws Exception {
            final RoomDatabase _db = dao.database;
            _db.beginTransaction();
            try {
                dao.insertAdapter.insertAll(messages);
                // setTransactionSuccessful is reached only if insertAll returns. If any element
                // throws, endTransaction in finally ends an unmarked transaction, so none of the
                // batch is committed.
                _db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                _db.endTransaction();
            }
    }
}
