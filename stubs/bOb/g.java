// Renamed androidx.room.util.DBUtil members (served by room-runtime) that the project's generated
// database code calls. Only these members of this renamed class are written here.
package bOb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class g {
    private g() {
    }

    /** dropFtsSyncTriggers. */
    public static void fR(bRp.aK db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }

    /** query, without copying the cursor and without a cancellation signal. */
    public static Cursor sK(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
