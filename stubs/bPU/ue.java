// Renamed androidx.room.RoomDatabase.Builder (served by room-runtime), under the names the project's
// database holder calls: u(context, class, name) opens a builder, u(migrations) adds migrations, and
// aK builds. The fields i5 (migrations required, true at first) and kg (destroy the data on a
// downgrade, false at first) are the two settings that fallbackToDestructiveMigration changes; the
// caller sets them directly.
package bPU;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

public final class ue<T extends RoomDatabase> {
    private final RoomDatabase.Builder<T> builder;
    /** requireMigration. */
    public boolean i5 = true;
    /** allowDestructiveMigrationOnDowngrade. */
    public boolean kg;

    private ue(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    /** Room.databaseBuilder. */
    public static <T extends RoomDatabase> ue<T> u(Context context, Class<T> klass, String name) {
        return new ue<>(Room.databaseBuilder(context, klass, name));
    }

    /** addMigrations. */
    public ue<T> u(Migration... migrations) {
        builder.addMigrations(migrations);
        return this;
    }

    /** build, with the migration settings of the fields. */
    public T aK() {
        if (!i5) {
            builder.fallbackToDestructiveMigration();
        } else if (kg) {
            builder.fallbackToDestructiveMigrationOnDowngrade();
        }
        return builder.build();
    }
}
