/*
 * Reads and writes AccountInfo rows for a Kotlin coroutine caller: all rows, one row by uid, one
 * insert and a delete by uid. Each method wraps its work in a Callable and hands it, with the
 * continuation, to an AppHelper run helper, and returns whatever that helper returns. The two
 * writes bracket their work with fg, nc and jY on the database and use the insert adapter or clear
 * statement built in the constructor. The two reads acquire a query through JsonStringWriter, read
 * it through a cursor, and release it after the cursor closes.
 */
package app.user2;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.syradex.lite.vibe.app.lib_commons.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.fields.AppHelper;
import app.room.query.JsonStringWriter;
import app.room.util.AppUtils;
import app.strings.ReviewConfig;

public final class AccountDao implements dao.ConfigDao {
    /**
     * The one adapter the DAO keeps; insertAccount hands each AccountInfo to its cN.
     */
    public final AccountInsertAdapter accountInsertAdapter;
    /**
     * Source of the statement that deleteByUid takes with u and gives back with fg after each run.
     */
    public final AccountClearStatement clearStatement;
    public final bPU.tl_2 db;

    public AccountDao(bPU.tl_2 roomDB) {
        this.db = roomDB;
        this.accountInsertAdapter = new AccountInsertAdapter(roomDB, 1);
        new AccountUpsertAdapter(roomDB, 1);
        new AccountUidBindAdapter(roomDB, 0);
        new AccountUpdateAdapter(roomDB, 0);
        this.clearStatement = new AccountClearStatement(roomDB);
    }

    @Override
    public final Object deleteByUid(final String str, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return AppHelper.runInTransactionSuspend(this.db, new Callable() {
            @Override
            public final Object call() throws Exception {
                AccountDao accountDao = AccountDao.this;
                bPU.tl_2 roomDB = accountDao.db;
                bPU.xK_2 sharedSQLiteStatement = accountDao.clearStatement;
                bNr.eI statement = sharedSQLiteStatement.u();
                String str2 = str;
                if (str2 == null) {
                    statement.TI(1);
                } else {
                    statement.xs(1, str2);
                }
                // fg comes before fR and nc after it, so if fR throws nc is skipped while the
                // finally block still calls jY and hands the statement back.
                roomDB.fg();
                try {
                    statement.fR();
                    roomDB.nc();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    roomDB.jY();
                    sharedSQLiteStatement.fg(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAllAccounts(kotlin.coroutines.Continuation<? super List<AccountInfo>> continuation) {
        // The last argument 0 matches the fact that nothing is filled into this query before it
        // runs.
        final bPU.xs statement = JsonStringWriter.acquire("wipigx . jvsq eggsyrxcmrjs", "wipigx . jvsq eggsyrxcmrjs", 0);
        return AppHelper.runInTransaction(this.db, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                bPU.tl_2 roomDB = AccountDao.this.db;
                bPU.xs roomSQLiteQuery = statement;
                Cursor query = AppUtils.queryWritable(roomDB, roomSQLiteQuery);
                try {
                    // Both column positions are found once before the loop; getAccountByUid looks
                    // up the same two names.
                    int columnIndexOrThrow = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("ymh"));
                    int columnIndexOrThrow2 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("eggiwwXsoir"));
                    // Capacity comes from the row count, e.g. 3 rows gives capacity 3; no rows
                    // gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A null column gives a null AccountInfo field instead of a getString
                        // call.
                        arrayList.add(new AccountInfo(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)));
                    }
                    return arrayList;
                } finally {
                    // The cursor closes before the query is released, on success or on exception.
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAccount(final AccountInfo accountInfo, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Same fg, nc, jY order as deleteByUid, with cN on the insert adapter as the work.
        return AppHelper.runInTransactionSuspend(this.db, new Callable() {
            @Override
            public final Object call() throws Exception {
                AccountDao accountDao = AccountDao.this;
                bPU.tl_2 roomDB = accountDao.db;
                roomDB.fg();
                try {
                    accountDao.accountInsertAdapter.cN(accountInfo);
                    roomDB.nc();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    roomDB.jY();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAccountByUid(String str, kotlin.coroutines.Continuation<? super AccountInfo> continuation) {
        // Acquired with 1 and filled at position 1 right away, before the Callable exists, so the
        // uid is fixed when getAccountByUid is called.
        final bPU.xs statement = JsonStringWriter.acquire("wipigx . jvsq eggsyrxcmrjs {livi ymhA,C-", "wipigx . jvsq eggsyrxcmrjs {livi ymhA,C-", 1);
        if (str == null) {
            statement.TI(1);
        } else {
            statement.xs(1, str);
        }
        return AppHelper.runInTransaction(this.db, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                bPU.tl_2 roomDB = AccountDao.this.db;
                bPU.xs roomSQLiteQuery = statement;
                Cursor query = AppUtils.queryWritable(roomDB, roomSQLiteQuery);
                try {
                    int columnIndexOrThrow = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("ymh"));
                    int columnIndexOrThrow2 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("eggiwwXsoir"));
                    AccountInfo accountInfo = null;
                    // Only the first row is used; with no rows the result is null, and extra rows
                    // are ignored.
                    if (query.moveToFirst()) {
                        accountInfo = new AccountInfo(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                    }
                    return accountInfo;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }
}
