/*
 * Inserts an array of FollowDBInfo rows through the dao's insert adapter. The work is bracketed by
 * database calls, and Unit is returned once they finish.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.FollowDBInfo;

import java.util.concurrent.Callable;

public final class FollowInsertCallable implements Callable {
    public final FollowDao dao;
    public final FollowDBInfo[] followArray;

    public FollowInsertCallable(FollowDao dao, FollowDBInfo[] followArray) {
        this.dao = dao;
        this.followArray = followArray;
    }

    @Override
    public final Object call() throws Exception {
        bPU.tl_2 db = this.dao.database;
        // The fg, nc and jY calls frame the insert. nc runs only when hW returns normally, and jY
        // runs in the finally block on every path.
        db.fg();
        try {
            this.dao.insertAdapter.hW(this.followArray);
            db.nc();
        } finally {
            db.jY();
        }

        return kotlin.Unit.INSTANCE;
    }
}
