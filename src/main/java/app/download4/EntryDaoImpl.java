/*
 * Implements EntryDao2 on a RoomDatabase by hand. Reads run one pooled query, map each cursor row
 * to a DownloadState and release the cursor and query in a finally block. Writes go through a bind
 * adapter or a shared delete statement inside an explicit transaction, so each call commits as a
 * unit or rolls back when it throws. The adapters keep the SQL text and the order in which entity
 * fields bind to it; any change to a column must stay in step across findEntries and
 * EntryInsertAdapter.
 */
package app.download4;

import app.fields.AppHelper;
import app.room.query.JsonStringWriter;
import app.room.util.AppUtils;
import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import bPU.jY;

import java.util.ArrayList;

public final class EntryDaoImpl implements EntryDao2 {
    /**
     * All queries and transactions in this class go through this database.
     */
    public final RoomDatabase database;
    /**
     * Holds the SQL and field binding used by insertAll.
     */
    public final EntryInsertAdapter entryInserter;
    /**
     * Created once and reused: deleteByKey acquires it and hands it back on every call.
     */
    public final DeleteStatement deleteStatement;

    public EntryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.entryInserter = new EntryInsertAdapter(database, 1);
        new PageInsertAdapter(database, 0);
        this.deleteStatement = new DeleteStatement(database);
    }

    @Override
    public final ArrayList findEntries(String key) {
        // Takes a pooled query with one bind argument; it must be given back through release,
        // which the finally block does.
        RoomSQLiteQuery query = JsonStringWriter.acquire("WIPIGX . JVSQ HfXewoXlvieh [LIVI xewocoi} A C", "WIPIGX . JVSQ HfXewoXlvieh [LIVI xewocoi} A C", 1);
        // A null key binds SQL NULL rather than failing the bind.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        RoomDatabase db = this.database;
        // Room throws here if the call is made from inside a suspending transaction, which guards
        // against blocking that transaction's thread.
        db.assertNotSuspendingTransaction();
        Cursor cursor = AppUtils.queryWritable(db, query);
        try {
            // Columns are found by name, not by position, so a changed column order still maps
            // correctly; a missing column throws before any row is read.
            int urlIndex = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString("xewocoi}"));
            int offsetIndex = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString("tswmxmsr"));
            int lengthIndex = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString("pirkxl"));
            int downloadedIndex = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString("vieh}cpir"));
            int speedIndex = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString("xmqi"));
            int statusIndex = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString("vixv}cgsyrx"));
            int errorIndex = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString("i|xcyvp"));
            int tagIndex = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString("i|xcjmpireqi"));
            // Sized from the row count, so an empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Reset on each pass so a NULL tag in this row is not filled from the row before
                // it.
                String tag = null;
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                long offset = cursor.getLong(offsetIndex);
                long length = cursor.getLong(lengthIndex);
                long downloaded = cursor.getLong(downloadedIndex);
                long speed = cursor.getLong(speedIndex);
                int status = cursor.getInt(statusIndex);
                String error = cursor.isNull(errorIndex) ? null : cursor.getString(errorIndex);
                if (!cursor.isNull(tagIndex)) {
                    tag = cursor.getString(tagIndex);
                }
                arrayList.add(new DownloadState(url, offset, length, downloaded, speed, status, error, tag));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * All entries go in one transaction: either every row is written or, if binding or executing
     * throws, none are.
     */
    @Override
    public final void insertAll(DownloadState... entries) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.entryInserter.hW(entries);
            // Must come before endTransaction; without it endTransaction rolls the writes back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteByKey(String key) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        DeleteStatement deleteStatement = this.deleteStatement;
        // Borrows the shared compiled statement; it must be handed back with release, which
        // happens in the finally block.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // The delete runs in its own transaction and commits only when executeUpdateDelete returns
        // normally.
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after the transaction ends, on the success and the failure path alike, so
            // the shared statement is free for the next call.
            deleteStatement.release(statement);
        }
    }

    /**
     * Bind adapter over jY for three DownloadState fields: url, offset and error.
     */
    public static final class PageInsertAdapter extends jY {
        @Override
        public final String aK() {
            // Decodes the query text character by character.
            char[] chars = new char[84];
            // Characters from 33 to 127 go through DB.hW with 33, 4 and 94, a negative result is
            // raised by 94, and 33 is added back; a space or any other character outside that
            // range is copied unchanged. The loop count and the array size must equal the
            // literal's length, or charAt throws or the string ends in zero chars.
            for (int i = 0; i < 84; i++) {
                int c = "HIPIXI JVSQ dHfXewoXlviehd [LIVI dxewocoi}d A C ERH dtswmxmsrd A C ERH di|xcyvpd A C"
                        .charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }

        public PageInsertAdapter(RoomDatabase database, int i) {
            super(database, i);
        }

        @Override
        public final void al(SupportSQLiteStatement statement, Object entity) {
            // The entity arrives as Object and is cast, so anything but a DownloadState throws
            // ClassCastException.
            DownloadState downloadState = (DownloadState) entity;
            String url = downloadState.url;
            // Nullable strings need bindNull, since binding a null String throws in SQLite
            // statements.
            if (url == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, url);
            }
            statement.bindLong(2, downloadState.offset);
            String error = downloadState.error;
            if (error == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, error);
            }
        }
    }

    /**
     * Bind adapter over jY covering all eight DownloadState fields; insertAll uses it.
     */
    public static final class EntryInsertAdapter extends jY {
        @Override
        public final String aK() {
            // Decodes the query text character by character.
            char[] chars = new char[153];
            // Same per-character transform as PageInsertAdapter.aK over a longer literal, so the
            // count here has to match that literal's length.
            for (int i = 0; i < 153; i++) {
                int c = "MRWIVX SV VITPEGI MRXS dHfXewoXlviehd ,dxewocoi}d0dtswmxmsrd0dpirkxld0dvieh}cpird0dxmqid0dvixv}cgsyrxd0di|xcyvpd0di|xcjmpireqid- ZEPYIW ,C0C0C0C0C0C0C0C-"
                        .charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }

        public EntryInsertAdapter(RoomDatabase database, int i) {
            super(database, i);
        }

        @Override
        public final void al(SupportSQLiteStatement statement, Object entity) {
            // Fields are bound at indices 1 to 8 in the order url, offset, length, downloaded,
            // speed, status, error, tag, which is the order the DownloadState constructor uses in
            // findEntries.
            DownloadState downloadState = (DownloadState) entity;
            String url = downloadState.url;
            if (url == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, url);
            }
            statement.bindLong(2, downloadState.offset);
            statement.bindLong(3, downloadState.length);
            statement.bindLong(4, downloadState.downloaded);
            statement.bindLong(5, downloadState.speed);
            // status is an int and is widened to long for binding.
            statement.bindLong(6, downloadState.status);
            String error = downloadState.error;
            if (error == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, error);
            }
            String tag = downloadState.tag;
            if (tag == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, tag);
            }
        }
    }

    /**
     * Shared statement for deleteByKey; it follows the pattern of ClearStatement with its own SQL
     * text and one placeholder.
     */
    public static final class DeleteStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            ReviewConfig.decodeString("HIPIXI JVSQ HfXewoXlvieh [LIVI xewocoi} A C");
            return ReviewConfig.decodeString("HIPIXI JVSQ HfXewoXlvieh [LIVI xewocoi} A C");
        }

        public DeleteStatement(RoomDatabase database) {
            super(database);
        }
    }
}
