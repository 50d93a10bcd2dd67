// Renamed androidx.sqlite.db.SupportSQLiteStatement (served by androidx.sqlite), under the name
// the project's generated DAO code calls; members hand on to the served statement.
package bNr;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class eI {
    public final SupportSQLiteStatement statement;

    public eI(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull. */
    public void TI(int index) {
        statement.bindNull(index);
    }

    /** bindString. */
    public void xs(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong. */
    public void Ax(int index, long value) {
        statement.bindLong(index, value);
    }

    /** executeUpdateDelete. */
    public int fR() {
        return statement.executeUpdateDelete();
    }
}
