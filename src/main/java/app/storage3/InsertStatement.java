/*
 * A prepared insert statement for Row. bind writes the four fields in order (primary, secondary,
 * tertiary, quaternary) to placeholders 1 to 4, and createQuery returns the decoded statement
 * text. DatabaseDao builds one instance and reuses it for each insert.
 */
package app.storage3;

import androidx.appcompat.widget.DB;

import app.config.AppDatabase;
import app.config.StatementAdapter;

import app.sqlite.SqlStatement;

public final class InsertStatement extends StatementAdapter {

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        Row row = (Row) entity;
        String primary = row.primary;
        // A null field is bound as SQL NULL rather than skipped, so each value keeps its position.
        // For example, Row("a", null, "c", null) binds 1 to 'a', 2 to NULL, 3 to 'c' and 4 to
        // NULL.
        if (primary == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, primary);
        }
        String secondary = row.secondary;
        if (secondary == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, secondary);
        }
        String tertiary = row.tertiary;
        if (tertiary == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, tertiary);
        }
        String quaternary = row.quaternary;
        if (quaternary == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, quaternary);
        }
    }

    @Override
    public final String createQuery() {
        // decode the obfuscated statement text
        char[] chars = new char[101];
        // The loop bound must equal the literal's length: a larger bound makes charAt throw, and a
        // smaller one drops the statement's tail.
        for (int index = 0; index < 101; index++) {
            int c = "MRWIVX SV VITPEGI MRXS dfmppmrkcsvhivd ,dtyvglewiXsoird0dtvshygxMhd0dymhd0dsvhivMhd- ZEPYIW ,C0C0C0C-"
                    .charAt(index);
            if (c <= 127 && c >= 33) {
                // DB.hW receives 33, 4 and 94. A negative result is wrapped by adding 94 before 33
                // is added back.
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

    public InsertStatement(AppDatabase database, int switcherr) {
        super(database, switcherr);
    }
}
