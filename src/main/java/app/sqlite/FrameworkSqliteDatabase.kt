/*
 * Adapts a framework SQLiteDatabase to the SupportSQLiteDatabase interface by forwarding each call
 * to the wrapped instance. Compiled statements and query programs are wrapped in their Framework
 * counterparts. Queries get their arguments from the support query object, not from string
 * arguments.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.util.Pair
import app.db.SimpleSQLiteQuery
import app.db.SupportSQLiteDatabase
import app.db.SupportSQLiteQuery
import app.db.SupportSQLiteStatement

/**
 * Delegates all calls to an implementation of [SQLiteDatabase].
 */
internal class FrameworkSqliteDatabase(val database: SQLiteDatabase) : SupportSQLiteDatabase {
    override fun compileStatement(sql: String): SupportSQLiteStatement {
        return FrameworkSqliteStatement(database.compileStatement(sql))
    }

    /**
     * Each begin must be paired with endTransaction; the work is committed only if
     * setTransactionSuccessful was called in between.
     */
    override fun beginTransaction() {
        database.beginTransaction()
    }

    override fun beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive()
    }

    override fun endTransaction() {
        database.endTransaction()
    }

    override fun setTransactionSuccessful() {
        database.setTransactionSuccessful()
    }

    // Read once when the wrapper is created.
    val attachedDatabases: List<Pair<String, String>>? = database.attachedDbs

    override val isWriteAheadLoggingEnabled: Boolean
        get() = database.isWriteAheadLoggingEnabled

    override val isOpen: Boolean
        get() = database.isOpen

    override fun inTransaction(): Boolean {
        return database.inTransaction()
    }

    override fun close() {
        database.close()
    }

    override fun execSQL(sql: String) {
        database.execSQL(sql)
    }

    override fun query(query: SupportSQLiteQuery): Cursor {
        // The cursor factory binds the query's arguments into the compiled SQLiteQuery before
        // building the cursor. The empty args array passed here therefore adds no bindings, and no
        // edit table is set.
        return database.rawQueryWithFactory(
            { db: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?, editTable: String?, query1: SQLiteQuery ->
                query.bindTo(FrameworkSqliteProgram(query1))
                SQLiteCursor(masterQuery, editTable, query1)
            }, query.sql, EMPTY_ARGS, null
        )
    }

    /**
     * Runs raw SQL that has no arguments through the same factory path.
     */
    fun query(query: String): Cursor {
        return query(SimpleSQLiteQuery(query))
    }

    private companion object {
        val EMPTY_ARGS = arrayOf<String>()
    }
}
