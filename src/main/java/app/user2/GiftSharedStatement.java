/*
 * A shared Room statement whose query text is the value that ReviewConfig.decodeString returns for
 * one encoded literal, computed each time createQuery runs.
 */
package app.user2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.ReviewConfig;

public final class GiftSharedStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        ReviewConfig.decodeString("HIPIXI JVSQ kmjxcmrjs");
        return ReviewConfig.decodeString("HIPIXI JVSQ kmjxcmrjs");
    }

    public GiftSharedStatement(RoomDatabase _db) {
        super(_db);
    }
}
