// Renamed androidx.room.RoomOpenHelper with its Delegate (g) and ValidationResult (aK) (served
// by room-runtime), under the names the project's generated database code overrides and calls.
package bPU;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class uw extends RoomOpenHelper {
    public uw(fR_2 config, g delegate, String identityHash, String legacyHash) {
        super(config.configuration, new Adapter(delegate), identityHash, legacyHash);
    }

    /** RoomOpenHelper.Delegate with its steps renamed. */
    public abstract static class g {
        public final int version;

        public g(int version) {
            this.version = version;
        }

        /** createAllTables. */
        public abstract void u(bRp.aK db);

        /** dropAllTables. */
        public abstract void aK(bRp.aK db);

        /** onCreate. */
        public abstract void fg(bRp.aK db);

        /** onOpen. */
        public abstract void al(bRp.aK db);

        /** onPreMigrate. */
        public abstract void eI(bRp.aK db);

        /** onPostMigrate. */
        public abstract void dx();

        /** onValidateSchema. */
        public abstract aK cN(bRp.aK db);
    }

    /** RoomOpenHelper.ValidationResult. */
    public static class aK {
        public final boolean u;
        public final String aK;

        public aK(boolean isValid, String expectedFoundMsg) {
            this.u = isValid;
            this.aK = expectedFoundMsg;
        }
    }

    private static final class Adapter extends RoomOpenHelper.Delegate {
        private final g delegate;

        Adapter(g delegate) {
            super(delegate.version);
            this.delegate = delegate;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            delegate.u(new bRp.aK(db));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            delegate.aK(new bRp.aK(db));
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            delegate.fg(new bRp.aK(db));
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            delegate.al(new bRp.aK(db));
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            delegate.eI(new bRp.aK(db));
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            // The database that onPostMigrate receives is dropped here, because the renamed dx
            // takes no argument. RoomOpenHelper.Delegate.onPostMigrate gets the database, but a
            // delegate gets no handle in this step.
            delegate.dx();
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            aK result = delegate.cN(new bRp.aK(db));
            return new RoomOpenHelper.ValidationResult(result.u, result.aK);
        }
    }
}
