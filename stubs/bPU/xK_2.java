// Renamed androidx.room.SharedSQLiteStatement (served by room-runtime): aK gives the SQL, u
// acquires the statement and fg releases it.
package bPU;

import androidx.room.SharedSQLiteStatement;

public abstract class xK_2 extends SharedSQLiteStatement {
    public xK_2(tl_2 database) {
        super(database);
    }

    /** createQuery. */
    public abstract String aK();

    @Override
    protected final String createQuery() {
        return aK();
    }

    /** acquire. */
    public bNr.eI u() {
        return new bNr.eI(acquire());
    }

    /** release. */
    public void fg(bNr.eI statement) {
        release(statement.statement);
    }
}
