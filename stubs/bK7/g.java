// Renamed androidx.room.migration.Migration (served by room-runtime), under the names the
// project's database (DatingDataBase's migrations) overrides: u(db) migrates, on the renamed
// open database bRp.aK.
package bK7;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class g extends Migration {
    public g(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /** migrate. */
    public abstract void u(bRp.aK db);

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        u(new bRp.aK(database));
    }
}
