/*
 * Sets the journal mode on a SQLiteDatabase open-params builder, changing that builder in place.
 */
package app.text;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

public final class DatabaseConfigHelper {

    public static void setJournalModeOnBuilder(@NonNull SQLiteDatabase.OpenParams.Builder builder,
                                               @NonNull String mode) {
        builder.setJournalMode(mode);
    }
}
