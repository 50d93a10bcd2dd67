// Renamed androidx.room.util.CursorUtil (served by room-runtime), under the name the project's
// generated DAO code calls; pw hands on to getColumnIndexOrThrow.
package GP;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class sc {
    private sc() {
    }

    /** The index of the named column; throws where the cursor has no such column. */
    public static int pw(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
