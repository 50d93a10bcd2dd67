/*
 * A Callable that writes a whole UserInfo array through the UserDao's insert adapter inside one
 * fg, nc, jY bracket on the UserDao's database.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class InsertUsersTask implements Callable {
    public final UserDao db;
    public final UserInfo[] users;

    public InsertUsersTask(UserDao userDao, UserInfo[] userInfoArr) {
        this.db = userDao;
        this.users = userInfoArr;
    }

    @Override
    public final Object call() throws Exception {
        UserDao userDao = this.db;
        bPU.tl_2 roomDB = userDao.database;
        // If hW throws, nc is skipped and jY in the finally block still runs.
        roomDB.fg();
        try {
            userDao.insertAdapter.hW(this.users);
            roomDB.nc();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDB.jY();
        }
    }
}
