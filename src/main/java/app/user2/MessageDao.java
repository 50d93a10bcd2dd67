/*
 * Implements StringKeyDao on a Room database. Writes are wrapped in a MessageInsertCallable, which
 * runs the shared insertAdapter inside one transaction. Reads bind a single key, run the query
 * through AppHelper.runInTransaction and collect the first column of every row into a list of
 * strings. Both methods return whatever the AppHelper helpers return for the caller's
 * continuation, so Kotlin callers see them as suspending calls. The database and insertAdapter
 * fields are public because MessageInsertCallable reads them directly.
 */
package app.user2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.chat4.FlushContinuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.fields.AppHelper;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.room.query.JsonStringWriter;
import app.room.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao implements StringKeyDao {
    public final RoomDatabase database;

    public final MessageInsertAdapter insertAdapter;

    public MessageDao(final RoomDatabase database) {
        this.database = database;
        // The second constructor argument is 1 here, as for the other insert adapters MusicDao2
        // and PayDao2 store; MusicDao2 passes 0 to its delete, upsert and update adapters.
        this.insertAdapter = new MessageInsertAdapter(database, 1);
    }

    @Override
    public Object insertStrings(final ArrayList list, final Continuation<? super Unit> $completion) {
        // The callable only holds this dao and the list; no database work happens until its call()
        // runs.
        final Callable<Unit> _callable = new MessageInsertCallable(this, list);
        return AppHelper.runInTransactionSuspend(database, _callable, $completion);
    }

    @Override
    public Object queryStringsByKey(final String key,
            final Continuation<? super List<String>> $completion) {
        final String _sql = "wipigx qwkcyymh jvsq rmqcqiwwekicmrjs {livi ymhAC pmqmx :44";
        // The final argument, 1, matches the single argument bound below at index 1.
        final RoomSQLiteQuery _statement = JsonStringWriter.acquire(_sql, _sql, 1);
        int _argIndex = 1;
        // A null key is bound as SQL NULL instead of going to bindString; bind indexes start at 1.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return AppHelper.runInTransaction(database, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = AppUtils.queryWritable(database, _statement);
                try {
                    // Sizing the list from getCount() avoids regrowth; a query with no rows
                    // returns an empty list, not null.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is read by position. A NULL cell becomes a null element rather
                        // than being skipped, so the list length equals the row count.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
