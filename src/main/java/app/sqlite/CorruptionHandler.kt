/*
 * Handles SQLite corruption reports by closing the affected database and deleting its files
 * through the open-helper callback. It first reuses the wrapper cached in the shared Holder if
 * that wrapper wraps the same SQLiteDatabase, and otherwise stores a new one there, so the handler
 * and the helper share one wrapper.
 */
package app.sqlite

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import android.util.Pair
import app.db.SupportSQLiteOpenHelper
import java.io.IOException

internal class CorruptionHandler constructor(
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val holder: OpenHelperConfig.Holder
) : DatabaseErrorHandler {
    override fun onCorruption(dbObj: SQLiteDatabase) {
        var db: FrameworkSqliteDatabase? = holder.db
        if (db == null || db.database != dbObj) {
            db = FrameworkSqliteDatabase(dbObj)
            holder.db = db
        }
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: $db.path")
        // A closed database is not queried or closed again: only its main file is deleted, and
        // nothing is deleted when it has no path.
        if (!dbObj.isOpen) {
            val path: String = dbObj.path ?: return
            callback.deleteDatabaseFile(path)
            return
        }
        var attachedDbs: List<Pair<String, String>>? = null
        try {
            // Close the database, which will cause subsequent operations to fail.
            // before that, get the attached database list first.
            try {
                // Each pair's second element is the file path deleted in the finally block; if the
                // list stays null, only the main database path is deleted.
                attachedDbs = db.attachedDatabases
            } catch (e: SQLiteException) {
                /* ignore */
            }
            try {
                db.close()
            } catch (e: IOException) {
                /* ignore */
            }
        } finally {
            // Delete all files of this corrupted database.
            if (attachedDbs != null) {
                for (p in attachedDbs) {
                    callback.deleteDatabaseFile(p.second)
                }
            } else {
                val path: String? = dbObj.path
                if (path != null) {
                    callback.deleteDatabaseFile(path)
                }
            }
        }
    }
}
