// Renamed androidx.room.RoomSQLiteQuery (served by room-runtime, but final there): a query with
// its SQL and bound arguments, which it binds to the program it runs on. al acquires one.
package bPU;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class xs implements SupportSQLiteQuery {
    private final String sql;
    private final int argCount;
    private final Object[] arguments;

    private xs(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
        this.arguments = new Object[argCount + 1];
    }

    /** A query for sql taking argCount arguments. */
    public static xs al(int argCount, String sql) {
        return new xs(sql, argCount);
    }

    /** bindNull. */
    public void TI(int index) {
        arguments[index] = null;
    }

    /** bindString. */
    public void xs(int index, String value) {
        arguments[index] = value;
    }

    /** bindLong. */
    public void Ax(int index, long value) {
        arguments[index] = value;
    }

    /** Nothing is pooled, so there is nothing to hand back. */
    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int i = 1; i <= argCount; i++) {
            Object value = arguments[i];
            if (value == null) {
                program.bindNull(i);
            } else if (value instanceof Long) {
                program.bindLong(i, (Long) value);
            } else {
                program.bindString(i, (String) value);
            }
        }
    }
}
