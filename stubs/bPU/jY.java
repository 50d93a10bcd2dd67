// Renamed androidx.room.EntityInsertionAdapter and EntityDeletionOrUpdateAdapter, which the
// shrinker merged into one class (the int constructor argument only tells the merged
// constructors apart), over the served androidx.room.SharedSQLiteStatement: aK gives the SQL,
// al binds one entity (subclasses bind either the served statement or its renamed bNr.eI form);
// cN and hW insert, dx and eI delete or update.
package bPU;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class jY extends SharedSQLiteStatement {
    public jY(RoomDatabase database, int kind) {
        super(database);
    }

    /** createQuery. */
    public abstract String aK();

    /** Binds the entity's fields to the statement; subclasses override this or the other al. */
    public void al(SupportSQLiteStatement statement, Object entity) {
        al(new bNr.eI(statement), entity);
    }

    /** Binds the entity's fields to the renamed statement; subclasses override this or the other al. */
    public void al(bNr.eI statement, Object entity) {
        al(statement.statement, entity);
    }

    @Override
    protected final String createQuery() {
        return aK();
    }

    /** Inserts one entity. */
    public final void cN(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            al(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /** Inserts every entity. */
    public final void hW(Object[] entities) {
        SupportSQLiteStatement statement = acquire();
        try {
            for (Object entity : entities) {
                al(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }

    /** Deletes or updates one entity; returns the rows changed. */
    public final int dx(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            al(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    /** Deletes or updates every entity; returns the rows changed. */
    public final int eI(Object[] entities) {
        SupportSQLiteStatement statement = acquire();
        try {
            int total = 0;
            for (Object entity : entities) {
                al(statement, entity);
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            release(statement);
        }
    }
}
