/*
 * Implements Dao over an AppDatabase. insert and delete each run a prepared statement inside a
 * transaction, and getAll runs one fixed query and maps every cursor row to a Row. The constructor
 * builds the insert and delete statements once, and every later call reuses them.
 */
package app.storage3;

import app.config.AppDatabase;
import app.config.SqlQuery;

import app.fields.AppHelper;

import app.room.query.QueryFactory;

import app.room.util.AppUtils;

import app.strings.ReviewConfig;

import android.database.Cursor;

import java.util.ArrayList;

public final class DatabaseDao implements Dao {

    public final InsertStatement insertStatement;
    public final AppDatabase database;
    public final DeleteStatement deleteStatement;

    @Override
    public final void insert(Row value) {
        AppDatabase database = this.database;
        // assertNotSuspendingTransaction runs before beginTransaction. endTransaction is in
        // finally, so it runs even when the statement throws, and in that case
        // setTransactionSuccessful is never reached.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertStatement.insert(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // The query takes no arguments (count 0). It is released in the finally block below,
        // together with the cursor.
        SqlQuery query = QueryFactory.acquire("WIPIGX . JVSQ fmppmrkcsvhiv", "WIPIGX . JVSQ fmppmrkcsvhiv", 0);
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = AppUtils.queryWritable(database, query);
        try {
            // The four column indexes are looked up once before the loop and reused for every row.
            int columnIndexOrThrow = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString(
                    "tyvglewiXsoir"
            ));
            int columnIndexOrThrow2 = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString(
                    "tvshygxMh"
            ));
            int columnIndexOrThrow3 = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString(
                    "ymh"
            ));
            int columnIndexOrThrow4 = AppHelper.getColumnIndexOrThrow(cursor, ReviewConfig.decodeString(
                    "svhivMh"
            ));
            // The list is sized to the row count. An empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string;
                // An SQL NULL becomes Java null. The values are passed in the order the Row
                // constructor expects: primary, secondary, tertiary, quaternary.
                String string2 = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string3 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string4 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                if (cursor.isNull(columnIndexOrThrow4)) {
                    string = null;
                } else {
                    string = cursor.getString(columnIndexOrThrow4);
                }
                arrayList.add(new Row(string2, string3, string4, string));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void delete(Row value) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteStatement.delete(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public DatabaseDao(AppDatabase database) {
        this.database = database;
        // The insert statement is built with 1 as its second argument and the delete statement
        // with 0; both go to StatementAdapter unchanged.
        this.insertStatement = new InsertStatement(database, 1);
        this.deleteStatement = new DeleteStatement(database, 0);
    }
}
