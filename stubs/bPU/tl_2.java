// Renamed androidx.room.RoomDatabase (served by room-runtime), under the names the project's
// generated database and DAO code overrides and calls; each member hands on to RoomDatabase.
package bPU;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class tl_2 extends RoomDatabase {
    /** The open database, set by the generated open step. */
    public volatile bRp.aK u;
    /** The registered callbacks; null while none is registered. */
    public List<Callback> cN;

    /** RoomDatabase.Callback: u on create, aK on open. (Not named g: a subclass's bK7.g migrations
     *  would resolve to it.) */
    public abstract static class Callback {
        public void u() {
        }

        public void aK() {
        }
    }

    /** createInvalidationTracker. */
    public abstract pw_2 al();

    /** createOpenHelper. */
    public abstract bNr.bD dx(fR_2 config);

    /** The auto migrations. */
    public abstract List eI();

    /** The auto-migration specs required. */
    public abstract Set<Class<Object>> fR();

    /** The type converters required by each DAO. */
    public abstract Map<Class<?>, List<Class<?>>> hW();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return al();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return dx(new fR_2(config)).helper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return (List<Migration>) eI();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) fR();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return hW();
    }

    /** The generated code keeps no clear-all step. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    /** Takes the opened database and starts invalidation tracking on it. */
    public void i5(bRp.aK db) {
        mDatabase = db.db;
        internalInitInvalidationTracker(db.db);
    }

    /** assertNotSuspendingTransaction. */
    public void aK() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction. */
    @SuppressWarnings("deprecation")
    public void fg() {
        beginTransaction();
    }

    /** setTransactionSuccessful. */
    @SuppressWarnings("deprecation")
    public void nc() {
        setTransactionSuccessful();
    }

    /** endTransaction. */
    @SuppressWarnings("deprecation")
    public void jY() {
        endTransaction();
    }
}
