/*
 * Abstract database base on which concrete and wrapping implementations are built. It keeps one
 * optional listener that receives event codes, computes file paths under the application's data
 * directory, and declares the insert, update, delete, query, raw SQL and transaction operations
 * that subclasses implement.
 */
package com.netease.nimlib.database.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import codec.StringDecoder;

import com.netease.nimlib.database.DatabaseOperations;
import com.netease.nimlib.log.config.LogDesensitizer;

import java.io.File;

public abstract class BaseDatabase implements DatabaseOperations {

    private DatabaseListener listener;

    public void setListener(DatabaseListener listener) {
        this.listener = listener;
    }

    public void notifyListener(BaseDatabase db, int event) {
        // The field is copied to a local before the null check, so a concurrent setListener(null)
        // between the check and the call cannot cause a NullPointerException. With no listener
        // set, events are dropped.
        DatabaseListener current = this.listener;
        if (current != null) {
            current.onDatabaseEvent(db, event);
        }
    }

    /**
     * Same as the two-argument form, with an extra error code passed to the listener.
     */
    public void notifyListener(BaseDatabase db, int event, int error) {
        DatabaseListener current = this.listener;
        if (current != null) {
            current.onDatabaseEvent(db, event, error);
        }
    }

    public static String getDatabasePath(Context context, String name) {
        // The path is the app data directory, a decoded separator and the given name, so a name
        // with subfolders gets its parent folders created below.
        String path = context.getApplicationInfo().dataDir + StringDecoder.decode("3") + name;
        File outFile = new File(path);
        // mkdirs() runs only when the file itself is missing and its result is not checked; the
        // same path is returned either way.
        if (!outFile.exists()) {
            outFile.getParentFile().mkdirs();
        }
        if (LogDesensitizer.isConsoleLogOn()) {
            Log.i(StringDecoder.decode("hf"), StringDecoder.decode("vieh} xs stir hf0 texlA") + path);
        }
        return path;
    }

    public abstract boolean open(Context context, String dbName, String passwd, TableSchema[] args, int flag);

    public abstract long insertOrIgnore(String table, String nullColumnHack, ContentValues values);

    public abstract long insertOrReplace(String table, String nullColumnHack, ContentValues values);

    public abstract long updateRows(String table, ContentValues values, String whereClause, String[] whereArgs);

    public abstract long insertRow(String table, String nullColumnHack, ContentValues values);

    public abstract int deleteRows(String table, String whereClause);

    public abstract int deleteRowsWithArgs(String table, String whereClause, String[] whereArgs);

    public abstract Cursor query(String sql);

    public abstract Cursor rawQuery(String sql, String[] args);

    public abstract void execSql(String sql);

    public abstract void execSqlWithArgs(String sql, Object[] args);

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public abstract void close();

    public abstract boolean isOpen();
}
