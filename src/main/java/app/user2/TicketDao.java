/*
 * Room data access for ticket rows. insertTickets and insertTicket write a list or a single
 * TicketEntity through one shared insertion adapter inside a database transaction, so a failure
 * leaves nothing half-written. queryTickets binds a live id into a prepared statement and maps
 * every row of the result into a TicketEntity. Each method takes a Kotlin Continuation and hands a
 * Callable to a TextFormatter.AppHelper runner, so callers use them as suspend functions and the
 * Object returned follows the suspend calling convention. The database and adapter are set once in
 * the constructor and shared by every call.
 */
package app.user2;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import app.fields.TextFormatter;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.room.query.JsonStringWriter;
import app.room.util.AppUtils;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.TicketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** DAO for TicketEntity rows. */
public final class TicketDao implements TicketDao2 {
    /**
     * Read by every Callable below at the moment it runs, not when the Callable is built.
     */
    public final RoomDatabase database;
    public final TicketInsertionAdapter insertionAdapter;

    public TicketDao(RoomDatabase db) {
        this.database = db;
        // Built once against the same database; the mode value 1 is passed through to
        // EntityInsertAdapter unchanged.
        this.insertionAdapter = new TicketInsertionAdapter(db, 1);
    }

    @Override
    public final Object insertTickets(final List<TicketEntity> items,
                                      Continuation<? super Unit> continuation) {
        // The insert runs only when the runner invokes the Callable; items is captured final, so
        // it is the list passed in that gets written.
        return TextFormatter.AppHelper.runInTransactionSuspend(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                TicketDao dao = TicketDao.this;
                RoomDatabase db = dao.database;
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so an exception from any element rolls back the whole list, not just
                // the failing row.
                db.beginTransaction();
                try {
                    dao.insertionAdapter.insert((List) items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object queryTickets(String liveId,
                                     Continuation<? super List<TicketEntity>> continuation) {
        // The prepared statement is created with an argument count of 1, matching the single
        // parameter bound just below.
        RoomSQLiteQuery statement = JsonStringWriter.create("wipigx . jvsq xmgoixcirxmx} {livi ymhAC", "wipigx . jvsq xmgoixcirxmx} {livi ymhAC", 1);
        // Bind positions are one-based; a null liveId is bound as SQL NULL instead of being passed
        // to bindString.
        if (liveId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, liveId);
        }

        // A new signal is made for each call and handed to the runner together with the Callable.
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase db = TicketDao.this.database;
                RoomSQLiteQuery st = statement;
                // Opens a cursor over the bound statement; the finally block closes it and
                // releases the statement whether mapping finishes or throws.
                Cursor c = AppUtils.queryWritable(db, st);
                try {
                    // Column positions are resolved by name once, before the loop, so each row is
                    // read by plain index.
                    int indexLiveId = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("pmzicmh"));
                    int indexFSec = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("jcwig"));
                    int indexLastStartTs = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("pewxcwxevxcxw"));
                    int indexWSec = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("{cwig"));
                    int indexUid = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("ymh"));
                    int indexInvalid = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mwcmrzepmh"));
                    // Presized to the cursor's row count; a query with no rows returns an empty
                    // list, never null.
                    List<TicketEntity> results = new ArrayList<>(c.getCount());
                    while (c.moveToNext()) {
                        // Text columns check isNull first so a SQL NULL becomes Java null; numeric
                        // columns are read without that check.
                        String fieldLiveId = c.isNull(indexLiveId) ? null : c.getString(indexLiveId);
                        int fieldFSec = c.getInt(indexFSec);
                        long fieldLastStartTs = c.getLong(indexLastStartTs);
                        int fieldWSec = c.getInt(indexWSec);
                        String fieldUid = c.isNull(indexUid) ? null : c.getString(indexUid);
                        // The flag is stored as an integer: any non-zero value gives true, so 1
                        // maps to true and 0 to false.
                        boolean fieldInvalid = c.getInt(indexInvalid) != 0 ? true : false;
                        // Argument order must line up with TicketEntity's constructor: liveId,
                        // fSec, lastStartTs, wSec, uid, invalid.
                        results.add(new TicketEntity(fieldLiveId, fieldFSec, fieldLastStartTs, fieldWSec, fieldUid, fieldInvalid));
                    }
                    return results;
                } finally {
                    c.close();
                    st.release();
                }
            }
        };
        // Unlike the inserts, the read goes through runInTransaction and also receives the
        // cancellation signal.
        return TextFormatter.AppHelper.runInTransaction(this.database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertTicket(final TicketEntity item,
                                     Continuation<? super Unit> continuation) {
        return TextFormatter.AppHelper.runInTransactionSuspend(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                TicketDao dao = TicketDao.this;
                RoomDatabase db = dao.database;
                // Same commit-or-roll-back pattern as insertTickets, applied to one entity.
                db.beginTransaction();
                try {
                    dao.insertionAdapter.insert(item);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
