package app.room.query;

import androidx.room.RoomSQLiteQuery;

/**
 * Acquires a pooled Room query for an SQL text (given twice, once for the string-hiding step,
 * which hands it on unchanged).
 */
public final class QueryPool {
    private QueryPool() {
    }

    public static RoomSQLiteQuery acquire(String sql, String hidden, int argCount) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
