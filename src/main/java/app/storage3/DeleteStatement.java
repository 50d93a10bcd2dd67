/*
 * A prepared delete statement for Row. bind puts the row's primary value into placeholder 1, the
 * only one bound, and createQuery returns the decoded statement text. DatabaseDao builds one
 * instance and reuses it for each delete.
 */
package app.storage3;

import androidx.appcompat.widget.DB;

import app.config.AppDatabase;
import app.config.StatementAdapter;

import app.sqlite.SqlStatement;

public final class DeleteStatement extends StatementAdapter {

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        String primary = ((Row) entity).primary;
        // A null primary is bound as SQL NULL. Placeholder indexes start at 1.
        if (primary == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, primary);
        }
    }

    @Override
    public final String createQuery() {
        // decode the obfuscated statement text
        char[] chars = new char[53];
        for (int index = 0; index < 53; index++) {
            int c = "HIPIXI JVSQ dfmppmrkcsvhivd [LIVI dtyvglewiXsoird A C".charAt(index);
            if (c <= 127 && c >= 33) {
                // The shifted value comes from DB.hW with 33, 4 and 94. A negative result is
                // wrapped by adding 94; characters outside 33 to 127, such as spaces, are kept.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return new String(chars);
    }

    public DeleteStatement(AppDatabase database, int badSwitchSignal) {
        super(database, badSwitchSignal);
    }
}
