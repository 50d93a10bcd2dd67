/*
 * Every method except immutableCopy forwards its arguments unchanged to the same-named method of
 * the top-level app.fields.AppHelper and returns that result, so what happens on null or malformed
 * input is decided there. The nested AppHelper class does the same for the cursor and transaction
 * helpers, so callers reach them as TextFormatter.AppHelper. immutableCopy is the one method that
 * does its own work.
 */
package app.fields;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The helpers of {@link app.fields.AppHelper} under the names these callers use, and the
 * read-only copy of a message's list field.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static boolean matchesKeyB(String str) {
        return app.fields.AppHelper.matchesKeyB(str);
    }

    public static boolean matchesPrimaryKind(String str) {
        return app.fields.AppHelper.matchesPrimaryKind(str);
    }

    public static boolean matchesSecondary(String str) {
        return app.fields.AppHelper.matchesSecondary(str);
    }

    public static String getLabelFor(Context context, String str) {
        return app.fields.AppHelper.getLabelFor(context, str);
    }

    public static long toLongSafe(Object obj) {
        return app.fields.AppHelper.toLongSafe(obj);
    }

    public static int toIntSafe(Object obj) {
        return app.fields.AppHelper.toIntSafe(obj);
    }

    /** A read-only copy of the list; a null element fails, naming the field. */
    public static <T> List<T> immutableCopy(char[] fieldName, List<T> list) {
        // Checked before copying, so a bad list never yields a result; for example, field name
        // chars {'t','a','g','s'} give the message tags.contains(null). An empty list passes and
        // yields an empty read-only list.
        if (list.contains(null)) {
            throw new IllegalArgumentException(new String(fieldName) + ".contains(null)");
        }
        // The ArrayList copy is what gets wrapped, so later changes to the caller's list do not
        // show through the returned view, and the view itself rejects any change.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** The database helpers of {@link app.fields.AppHelper}. */
    public static final class AppHelper {
        private AppHelper() {
        }

        public static int getColumnIndexOrThrow(Cursor cursor, String columnName) {
            return app.fields.AppHelper.getColumnIndexOrThrow(cursor, columnName);
        }

        public static Object runInTransaction(AppDatabase db, CancellationSignal cancelSignal, Callable block,
                Continuation2 cont) {
            return app.fields.AppHelper.runInTransaction(db, cancelSignal, block, cont);
        }

        public static Object runInTransactionSuspend(AppDatabase db, Callable block, Continuation2 cont) {
            return app.fields.AppHelper.runInTransactionSuspend(db, block, cont);
        }
    }
}
