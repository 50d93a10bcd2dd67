/*
 * A Callable that passes a whole UserInfo array to the UserDao's upsert adapter inside one fg, nc,
 * jY bracket on the UserDao's database.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class UpdateUsersTask implements Callable {
    public final UserDao db;
    public final UserInfo[] users;

    public UpdateUsersTask(UserDao userDao, UserInfo[] userInfoArr) {
        this.db = userDao;
        this.users = userInfoArr;
    }

    @Override
    public final Object call() throws Exception {
        UserDao userDao = this.db;
        bPU.tl_2 roomDB = userDao.database;
        // If eI throws, nc is skipped and jY in the finally block still runs.
        roomDB.fg();
        try {
            userDao.upsertAdapter.eI(this.users);
            roomDB.nc();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDB.jY();
        }
    }
}
