/*
 * Runs a prepared query against the database of a PayDao2 and returns the first column of the
 * first row as a String. The result is null when there are no rows or when that value is SQL NULL.
 * The cursor is closed and the query released in the finally block, whether reading succeeds or
 * throws.
 */
package app.user2;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.room.util.AppUtils;

import java.util.concurrent.Callable;

public final class StringQueryCallable implements Callable {
    public final RoomSQLiteQuery statement;

    public final PayDao2 dao;

    public StringQueryCallable(final PayDao2 dao,
            final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        final Cursor _cursor = AppUtils.queryWritable(dao.database, statement);
        try {
            String _result;
            // Rows after the first are never read; only column 0 of the first row counts.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                }
                else {
                    _result = _cursor.getString(0);
                }
            }
            else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
