/*
 * Implements MusicDao for MusicInfo rows on a Room database. The constructor builds the adapters
 * and the shared clear statement once; every call then reuses them. Each write is a Callable that
 * begins a transaction, runs one adapter or the clear statement, marks success and ends the
 * transaction. It is handed to AppHelper.runInTransactionSuspend with the caller's continuation.
 * getAllMusic runs a parameterless query through AppHelper.runInTransaction and maps each row into
 * a MusicInfo by column name.
 */
package app.user2;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.fields.AppHelper;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.room.query.JsonStringWriter;
import app.room.util.AppUtils;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDao2 implements MusicDao {
    public final RoomDatabase database;

    public final MusicInsertAdapter insertAdapter;

    public final MusicUpdateAdapter updateAdapter;

    public final MusicClearQuery clearQuery;

    public MusicDao2(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MusicInsertAdapter(database, 1);
        new MusicInsertOrIgnoreAdapter(database, 1);
        new MusicDeleteAdapter(database, 0);
        new MusicUpsertAdapter(database, 0);
        // updateAdapter is the adapter insertMusic calls, so single-entity writes take
        // MusicUpdateAdapter's SQL and its seven-parameter binding.
        this.updateAdapter = new MusicUpdateAdapter(database, 0);
        this.clearQuery = new MusicClearQuery(database);
    }

    @Override
    public Object insertMusic(final MusicInfo music, final Continuation<? super Unit> $completion) {
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final RoomDatabase _db = database;
                _db.beginTransaction();
                try {
                    // handle receives the one entity; insertMusicList goes through insertAdapter
                    // instead.
                    updateAdapter.handle(music);
                    // Marking success only after handle returns means an exception leaves the
                    // transaction unmarked, and endTransaction below then discards the change.
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
        };
        return AppHelper.runInTransactionSuspend(database, _callable, $completion);
    }

    @Override
    public Object getAllMusic(final Continuation<? super List<MusicInfo>> $completion) {
        final String _sql = "wipigx . jvsq qywmgcmrjs {livi mrzepmhA4";
        // Zero bind arguments, so the statement is run exactly as built.
        final RoomSQLiteQuery _statement = JsonStringWriter.acquire(_sql, _sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return AppHelper.runInTransaction(database, _cancellationSignal, new Callable<List<MusicInfo>>() {
            @Override
            public List<MusicInfo> call() throws Exception {
                final Cursor _cursor = AppUtils.queryWritable(database, _statement);
                try {
                    // The six column indexes are resolved by name once, before the loop, rather
                    // than on every row. Each name passes through ReviewConfig.decodeString first.
                    final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, ReviewConfig.decodeString("mh"));
                    final int _cursorIndexOfPath = AppHelper.getColumnIndexOrThrow(_cursor, ReviewConfig.decodeString("texl"));
                    final int _cursorIndexOfName = AppHelper.getColumnIndexOrThrow(_cursor, ReviewConfig.decodeString("reqi"));
                    final int _cursorIndexOfSize = AppHelper.getColumnIndexOrThrow(_cursor, ReviewConfig.decodeString("wm~i"));
                    final int _cursorIndexOfDuration = AppHelper.getColumnIndexOrThrow(_cursor, ReviewConfig.decodeString("hyvexmsr"));
                    final int _cursorIndexOfInvalid = AppHelper.getColumnIndexOrThrow(_cursor, ReviewConfig.decodeString("mrzepmh"));
                    final List<MusicInfo> _result = new ArrayList<MusicInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MusicInfo _item;
                        final long _tmpId;
                        // Only path and name are checked for NULL; id, size, duration and the flag
                        // are read with no null check.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final boolean _tmpInvalid;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfInvalid);
                        // The flag is stored as an integer, and any non-zero value reads as true:
                        // 1 gives true, 0 gives false. This matches the 1/0 that the music
                        // adapters bind.
                        _tmpInvalid = _tmp != 0;
                        // The argument order must stay id, path, name, size, duration, invalid to
                        // match the MusicInfo constructor.
                        _item = new MusicInfo(_tmpId,_tmpPath,_tmpName,_tmpSize,_tmpDuration,_tmpInvalid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released whether mapping succeeds or
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertMusicList(final List<MusicInfo> list,
            final Continuation<? super Unit> $completion) {
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final RoomDatabase _db = database;
                _db.beginTransaction();
                try {
                    // insertAll writes the whole list inside this one transaction. A failure on
                    // any element leaves the transaction unmarked, so none of the list is
                    // committed.
                    insertAdapter.insertAll(list);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
        };
        return AppHelper.runInTransactionSuspend(database, _callable, $completion);
    }

    @Override
    public Object deleteAllMusic(final Continuation<? super Unit> $completion) {
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins. It is handed back to
                // clearQuery in the same finally, after endTransaction, so it is returned even if
                // executing it throws.
                final SupportSQLiteStatement _stmt = clearQuery.acquire();
                final RoomDatabase _db = database;
                _db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of affected rows; that count is not
                    // used here.
                    _stmt.executeUpdateDelete();
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                    clearQuery.release(_stmt);
                }
            }
        };
        return AppHelper.runInTransactionSuspend(database, _callable, $completion);
    }
}
