/*
 * Builds a new OpenHelper on each invoke from the stored config, gives it its own empty Holder,
 * and applies the write-ahead logging setting before returning it.
 */
package app.sqlite

import android.database.sqlite.SQLiteOpenHelper

/** Creates a new instance of [SQLiteOpenHelper]. */
class OpenHelperProvider(private val config: OpenHelperConfig) : () -> SQLiteOpenHelper {
    override fun invoke(): SQLiteOpenHelper {
        val openHelper = OpenHelperConfig.OpenHelper(
            config.context, config.name,
            OpenHelperConfig.Holder(), config.callback
        )
        openHelper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
        return openHelper
    }
}
