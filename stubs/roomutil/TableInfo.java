// Renamed androidx.room.util.TableInfo with its Column (served by room-runtime): the schema check
// of the project's generated database code; the Column constructor takes its arguments in the
// order the generated code passes them.
package roomutil;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TableInfo {
    public final androidx.room.util.TableInfo info;

    private TableInfo(androidx.room.util.TableInfo info) {
        this.info = info;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TableInfo(String name, Map<String, Column> columns, Set foreignKeys, Set indices) {
        Map<String, androidx.room.util.TableInfo.Column> served = new LinkedHashMap<>();
        for (Map.Entry<String, Column> e : columns.entrySet()) {
            served.put(e.getKey(), e.getValue().column);
        }
        this.info = new androidx.room.util.TableInfo(name, served, foreignKeys, indices);
    }

    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableInfo && info.equals(((TableInfo) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class Column {
        public final androidx.room.util.TableInfo.Column column;

        /**
         * Room's own Column takes name, type, notNull, primaryKeyPosition, defaultValue and
         * createdFrom; this constructor takes the primary key position first and notNull after the
         * default value, then passes them on in Room's order.
         */
        public Column(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull,
                      int createdFrom) {
            this.column = new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition,
                    defaultValue, createdFrom);
        }
    }
}
