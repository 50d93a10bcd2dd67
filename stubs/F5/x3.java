// Renamed acquire step of androidx.room.RoomSQLiteQuery (served by room-runtime), under the name
// the project's generated DAO code calls: u gives the query for sql taking argCount arguments
// (bPU.xs, the project's name for RoomSQLiteQuery). The caller passes the same text twice; the
// first is the query.
package F5;

import bPU.xs;

public final class x3 {
    private x3() {
    }

    public static xs u(String sql, String sameSql, int argCount) {
        return xs.al(argCount, sql);
    }
}
