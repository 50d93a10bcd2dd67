// Renamed androidx.room.InvalidationTracker (served by room-runtime).
package bPU;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

public class pw_2 extends InvalidationTracker {
    public pw_2(RoomDatabase database, Map<String, String> shadowTablesMap,
                Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
