package app.user2;

import app.strings.ReviewConfig;

/**
 * Reusable statement whose SQL text is decoded from the string in createSql.
 */
public final class GiftSharedStatement extends ConfigRegistry.SharedSQLiteStatement {
    @Override
    public final String createSql() {
        ReviewConfig.decodeString("HIPIXI JVSQ kmjxcmrjs");
        return ReviewConfig.decodeString("HIPIXI JVSQ kmjxcmrjs");
    }

    public GiftSharedStatement(ConfigRegistry.AppDatabase _db) {
        super(_db);
    }
}
