package app.room.query;

import androidx.room.RoomSQLiteQuery;

import logging.Logger;

/**
 * Helpers for texts, logs and queries: appends a quoted field and the next label; joins a value
 * between two labels; logs a labelled error; acquires a pooled Room query for an SQL text (the
 * text is given twice, once for the string-hiding step, which hands it on unchanged).
 */
public final class JsonStringWriter {
    private JsonStringWriter() {
    }

    /** Appends the value, the quote and the next label. */
    public static void append(StringBuilder builder, Object value, char quote, String nextLabel) {
        builder.append(value).append(quote).append(nextLabel);
    }

    public static void appendField(StringBuilder builder, Object value, char quote, String nextLabel) {
        builder.append(value).append(quote).append(nextLabel);
    }

    public static void appendQuoted(StringBuilder builder, Object value, char quote, String nextLabel) {
        builder.append(value).append(quote).append(nextLabel);
    }

    public static void appendQuotedField(StringBuilder builder, Object value, char quote, String nextLabel) {
        builder.append(value).append(quote).append(nextLabel);
    }

    /** The value between two labels. */
    public static String concat(String label, StringBuilder builder, Object value, String nextLabel) {
        return builder.append(label).append(value).append(nextLabel).toString();
    }

    /** Logs the label followed by the error under the tag. */
    public static void logWithCause(String label, StringBuilder builder, Throwable error, String tag) {
        Logger.e(tag, builder.append(label).append(error).toString());
    }

    public static void logError(String label, StringBuilder builder, Throwable error, String tag) {
        Logger.e(tag, builder.append(label).append(error).toString());
    }

    public static void logWithError(String label, StringBuilder builder, Throwable error, String tag) {
        Logger.e(tag, builder.append(label).append(error).toString());
    }

    public static void appendError(String label, StringBuilder builder, Throwable error, String tag) {
        Logger.e(tag, builder.append(label).append(error).toString());
    }

    public static void appendAndLog(String label, StringBuilder builder, Throwable error, String tag) {
        Logger.e(tag, builder.append(label).append(error).toString());
    }

    public static void write(String label, StringBuilder builder, Throwable error, String tag) {
        Logger.e(tag, builder.append(label).append(error).toString());
    }

    /** A pooled query for the SQL text taking argCount arguments. */
    public static RoomSQLiteQuery acquire(String sql, String hidden, int argCount) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }

    public static RoomSQLiteQuery acquireQuery(String sql, String hidden, int argCount) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }

    public static RoomSQLiteQuery obtainQuery(String sql, String hidden, int argCount) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }

    public static RoomSQLiteQuery create(String sql, String hidden, int argCount) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
