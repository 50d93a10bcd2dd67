/*
 * Wraps another BaseDatabase and forwards each call to it, timing most data operations with
 * PerfTracer. Each timed method starts a trace keyed by the database name, calls the delegate,
 * then stops the trace with a flag telling whether the delegate is an EncryptedDatabase. Both
 * values are captured in open(), so calls made before open() trace with a null name and false.
 * When MsgDBHelper.abTestSelected is set, the argument arrays of the parameterized calls first go
 * through ArgumentChecker.apply. updateRows and the transaction, close and state methods are
 * forwarded without tracing.
 */
package com.netease.nimlib.database.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.appcompat.widget.DB;

import app.callbacks4.MultiModeAdapter;
import tracking.CacheLoader;

import com.google.android.exoplayer2.aK;
import com.netease.nimlib.database.encrypt.EncryptedDatabase;
import com.netease.nimlib.report.PerfTracer;
import com.netease.nimlib.report.model.TraceRecord;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.util.ArgumentChecker;

public class ReportingDatabase extends BaseDatabase{
    /**
     * Does all the real work; besides the delegate, the wrapper keeps only the name, the cipher
     * flag and an optional tag.
     */
    private final BaseDatabase delegate;
    private String dbName;
    private boolean isCipher;

    /**
     * Records which constructor ran, so it is true for the two-argument constructor even when the
     * tag passed is null.
     */
    private final boolean hasTag;
    private final String tag;

    public ReportingDatabase(BaseDatabase db) {
        tag = null;
        hasTag = false;
        this.delegate = db;
    }

    public ReportingDatabase(BaseDatabase db, String str) {
        hasTag = true;
        this.delegate = db;
        this.tag = str;
    }

    /**
     * keyText and textOf behave the same. objectOf also returns a String instance for null, so a
     * caller expecting another type must check what it gets back.
     */
    public static String keyText(String str) {
        return nullSafeKey(str);
    }

    public static Object objectOf(Object obj) {
        return objectOrEmpty(obj);
    }

    public static String textOf(String str) {
        return nullSafeText(str);
    }

    @Override
    public boolean open(Context context, String dbName, String passwd, TableSchema[] args, int flag) {
        // The name and cipher flag are stored before the trace starts, so the open itself is
        // traced under the new name.
        this.dbName = dbName;
        isCipher = delegate instanceof EncryptedDatabase;
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(this.dbName);
        boolean ret = delegate.open(context, dbName, passwd, args, flag);
        // If the delegate throws, here or in any timed method, the exception propagates and
        // stopTrace is skipped for that call.
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
        return ret;
    }

    @Override
    public long insertOrIgnore(String table, String nullColumnHack, ContentValues values) {
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(dbName);
        long ret = delegate.insertOrIgnore(table, nullColumnHack, values);
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
        return ret;
    }

    @Override
    public long insertOrReplace(String table, String nullColumnHack, ContentValues values) {
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(dbName);
        long ret = delegate.insertOrReplace(table, nullColumnHack, values);
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
        return ret;
    }

    @Override
    public long updateRows(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Not traced, unlike the other writes.
        return delegate.updateRows(table, values, whereClause, whereArgs);
    }

    @Override
    public long insertRow(String table, String nullColumnHack, ContentValues values) {
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(dbName);
        long ret = delegate.insertRow(table, nullColumnHack, values);
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
        return ret;
    }

    @Override
    public int deleteRows(String table, String whereClause) {
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(dbName);
        int ret = delegate.deleteRows(table, whereClause);
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
        return ret;
    }

    @Override
    public int deleteRowsWithArgs(String table, String whereClause, String[] whereArgs) {
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(dbName);
        // The argument check runs inside the timed span, so its cost is counted in the trace.
        if (MsgDBHelper.abTestSelected) {
            ArgumentChecker.apply(whereArgs, new aK(5));
        }
        int ret = delegate.deleteRowsWithArgs(table, whereClause, whereArgs);
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
        return ret;
    }

    @Override
    public Cursor query(String sql) {
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(dbName);
        Cursor ret = delegate.query(sql);
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
        return ret;
    }

    @Override
    public Cursor rawQuery(String sql, String[] args) {
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(dbName);
        if (MsgDBHelper.abTestSelected) {
            ArgumentChecker.apply(args, new CacheLoader(7));
        }
        Cursor ret = delegate.rawQuery(sql, args);
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
        return ret;
    }

    @Override
    public void execSql(String sql) {
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(dbName);
        delegate.execSql(sql);
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
    }

    @Override
    public void execSqlWithArgs(String sql, Object[] args) {
        TraceRecord tempMrm = PerfTracer.getInstance().startTrace(dbName);
        if (MsgDBHelper.abTestSelected) {
            ArgumentChecker.apply(args, new MultiModeAdapter(4));
        }
        delegate.execSqlWithArgs(sql, args);
        PerfTracer.getInstance().stopTrace(tempMrm, isCipher);
    }

    @Override
    public void beginTransaction() {
        // Transaction calls pass straight through; the wrapper keeps no transaction state of its
        // own.
        delegate.beginTransaction();
    }

    @Override
    public boolean isInTransaction() {
        return delegate.isInTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public boolean isAvailable() {
        return delegate.isAvailable();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void setListener(DatabaseListener listener) {
        // The listener goes to the delegate instead of being stored, so this wrapper's own
        // listener field stays null and notifyListener() on the wrapper does nothing. Events come
        // only from the delegate.
        delegate.setListener(listener);
    }

    // Returns the input, or an empty string when it is null.
    private static String nullSafeKey(String str) {
        if (str == null) {
            char[] keyChars = new char[0];
            // The loop runs zero times, so the array stays empty; allocation happens only in the
            // null branch.
            for (int i = 0; i < 0; i++) {
                int tmp = "".charAt(i);
                if (tmp <= 127 && tmp >= 33) {
                    int shifted = DB.hW(tmp, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    tmp = shifted + 33;
                }
                keyChars[i] = (char) tmp;
            }
            str = new String(keyChars);
        }
        return str;
    }

    // Returns the input, or an empty string when it is null.
    private static String nullSafeText(String str) {
        if (str == null) {
            char[] keyChars = new char[0];
            for (int i = 0; i < 0; i++) {
                int tmp = "".charAt(i);
                if (tmp <= 127 && tmp >= 33) {
                    int shifted = DB.hW(tmp, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    tmp = shifted + 33;
                }
                keyChars[i] = (char) tmp;
            }
            str = new String(keyChars);
        }
        return str;
    }

    // Returns the input, or an empty string when it is null.
    private static Object objectOrEmpty(Object obj) {
        if (obj == null) {
            char[] objArr = new char[0];
            for (int i = 0; i < 0; i++) {
                int tmp = "".charAt(i);
                if (tmp <= 127 && tmp >= 33) {
                    int shifted = DB.hW(tmp, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    tmp = shifted + 33;
                }
                objArr[i] = (char) tmp;
            }
            obj = new String(objArr);
        }
        return obj;
    }

    /**
     * Null when the one-argument constructor was used.
     */
    public String getTag() {
        return tag;
    }
}
