/*
 * Supplies a fixed statement text, decoded by StringTable.decodeString, which
 * FollowDao.resetFollows acquires, runs with executeUpdateDelete without binding arguments, and
 * then releases.
 */
package app.user2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.strings.StringTable;

public final class FollowTableStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        StringTable.decodeString("HIPIXI JVSQ jspps{cywiv");
        return StringTable.decodeString("HIPIXI JVSQ jspps{cywiv");
    }

    public FollowTableStatement(RoomDatabase database) {
        super(database);
    }
}
