// Renamed androidx.sqlite.db.SupportSQLiteDatabase (served by androidx.sqlite), under the name the
// project's generated database code calls; members hand on to the served database.
package bRp;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class aK {
    public final SupportSQLiteDatabase db;

    public aK(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** execSQL. */
    public void eI(String sql) {
        db.execSQL(sql);
    }

    /** query. */
    public Cursor u(String sql) {
        return db.query(sql);
    }

    /** beginTransaction. */
    public void aK() {
        db.beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void nc() {
        db.setTransactionSuccessful();
    }

    /** endTransaction. */
    public void nu() {
        db.endTransaction();
    }
}
