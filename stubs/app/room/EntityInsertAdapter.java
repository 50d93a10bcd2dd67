// Renamed androidx.room.EntityInsertionAdapter and EntityDeletionOrUpdateAdapter, which the
// shrinker merged into one class (the int constructor argument only tells the merged
// constructors apart), over the served androidx.room.SharedSQLiteStatement, under the readable
// names that the project's DAOs call: createQuery gives the SQL, bind binds one entity; insert
// and insertAll insert, handle, handleMultiple and update run the update or delete statement.
package app.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertAdapter extends SharedSQLiteStatement {
    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
    }

    /** Binds the entity's fields to the statement. */
    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    /** Inserts one entity and returns its row id. */
    public final long insert(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /** Inserts every entity. */
    public final void insert(Iterable<?> entities) {
        insertAll(entities);
    }

    /** Inserts every entity. */
    public final void insert(Object[] entities) {
        insertAll(java.util.Arrays.asList(entities));
    }

    /** Inserts every entity. */
    public final void insertAll(Iterable<?> entities) {
        SupportSQLiteStatement statement = acquire();
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }

    /** Updates or deletes one entity; returns the rows changed. */
    public final int handle(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    /** Updates one entity; returns the rows changed. */
    public final int update(Object entity) {
        return handle(entity);
    }

    /** Updates or deletes every entity; returns the rows changed. */
    public final int handleMultiple(Object[] entities) {
        SupportSQLiteStatement statement = acquire();
        int total = 0;
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                total += statement.executeUpdateDelete();
            }
        } finally {
            release(statement);
        }
        return total;
    }
}
