/*
 * Holds one shared Room statement whose SQL text comes from ReviewConfig.decodeString, so the
 * compiled statement can be acquired and released by callers instead of being rebuilt on every
 * use.
 */
package app.download4;

import app.strings.ReviewConfig;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        ReviewConfig.decodeString("HIPIXI JVSQ HfHs{rpsehMrjs [LIVI xewocoi} A C");
        // Room's SharedSQLiteStatement calls createQuery when it compiles the statement, so the
        // returned text must be complete SQL with the placeholders that callers bind.
        return ReviewConfig.decodeString("HIPIXI JVSQ HfHs{rpsehMrjs [LIVI xewocoi} A C");
    }

    public ClearStatement(RoomDatabase database) {
        super(database);
    }
}
