/*
 * A shared statement whose SQL text comes from ReviewConfig.decodeString; MusicDao2.deleteAllMusic
 * acquires it, executes it and releases it.
 */
package app.user2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.strings.ReviewConfig;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicClearQuery extends SharedSQLiteStatement {
    public MusicClearQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _tmp = "HIPIXI JVSQ qywmgcmrjs";
        ReviewConfig.decodeString(_tmp);
        // Only the value of this second decode call is returned.
        return ReviewConfig.decodeString(_tmp);
    }
}
