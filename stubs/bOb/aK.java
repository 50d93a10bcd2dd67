// Renamed androidx.room.util.TableInfo with its Column (g) (served by room-runtime): the schema
// check of the project's generated database code; u reads a table's info from the database.
package bOb;

import androidx.room.util.TableInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class aK {
    public final TableInfo info;

    private aK(TableInfo info) {
        this.info = info;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public aK(String name, Map<String, g> columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> served = new LinkedHashMap<>();
        for (Map.Entry<String, g> e : columns.entrySet()) {
            served.put(e.getKey(), e.getValue().column);
        }
        this.info = new TableInfo(name, served, foreignKeys, indices);
    }

    /** TableInfo.read. */
    public static aK u(bRp.aK db, String tableName) {
        return new aK(TableInfo.read(db.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof aK && info.equals(((aK) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** TableInfo.Column. */
    public static final class g {
        public final TableInfo.Column column;

        /**
         * Unlike TableInfo.Column, whose constructor takes name, type, notNull,
         * primaryKeyPosition, defaultValue and createdFrom, this takes the primary-key position
         * first and the default value before notNull, and reorders them.
         */
        public g(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull,
                 int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}
