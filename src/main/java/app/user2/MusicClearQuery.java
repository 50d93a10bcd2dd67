package app.user2;

import app.room.AppDatabase;
import app.room.SharedSQLiteStatement;
import app.strings.ReviewConfig;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicClearQuery extends SharedSQLiteStatement {
    public MusicClearQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _tmp = "HIPIXI JVSQ qywmgcmrjs";
        ReviewConfig.decodeString(_tmp);
        return ReviewConfig.decodeString(_tmp);
    }
}
