/*
 * Reads and writes follow rows for Kotlin suspend callers: every public method takes a
 * Continuation and passes a Callable to AppHelper, which runs it against the shared RoomDatabase.
 * The three list queries share one cursor-to-FollowInfo mapping and differ only in their stored
 * query text. Saves go through SaveFollowsCallable or SaveFollowCallable, applyFollows through
 * ApplyFollowsCallable, and resetFollows runs tableStatement. The adapters and statement built in
 * the constructor are bound to the same database, so the callables that read these public fields
 * work on the same database as the DAO itself.
 */
package app.user2;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import app.fields.AppHelper;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.room.query.QueryPool;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.room.util.AppUtils;

import com.syradex.lite.vibe.app.lib_commons.model.FollowDBInfo;
import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FollowDao implements FollowDao2 {
    /**
     * Shared by every query and callable; ApplyFollowsCallable reads this field directly to open
     * its own transaction.
     */
    public final RoomDatabase database;
    /**
     * Built with mode 1, like the SecondaryFollowAdapter created alongside it; its bind fills
     * three parameters per row.
     */
    public final PrimaryFollowAdapter primaryAdapter;
    public final FollowUidAdapter uidAdapter;
    /**
     * Used by ApplyFollowsCallable to write a whole array with handleMultiple; its bind fills four
     * parameters per row.
     */
    public final FollowRowAdapter rowAdapter;
    /**
     * Shared statement that resetFollows acquires before each run and releases afterwards.
     */
    public final FollowTableStatement tableStatement;

    /**
     * Each helper is created once here against the same database; the mode numbers are passed
     * through to EntityInsertAdapter unchanged.
     */
    public FollowDao(RoomDatabase database) {

        this.database = database;
        this.primaryAdapter = new PrimaryFollowAdapter(database, 1);
        new SecondaryFollowAdapter(database, 1);
        this.uidAdapter = new FollowUidAdapter(database, 0);
        this.rowAdapter = new FollowRowAdapter(database, 0);
        this.tableStatement = new FollowTableStatement(database);

    }

    @Override
    public final Object queryFollowInfos(Continuation<? super List<? extends FollowInfo>> completion) {
        // The query takes zero bound arguments, so its text is complete as stored. A new query is
        // acquired on each call and released in the callable's finally block.
        final RoomSQLiteQuery query = QueryPool.acquire("wipigx ywivcmrjs2ymh0ywivcmrjs2yx}ti0ywivcmrjs2rmgoReqi0ywivcmrjs2ezexevYvp0\n    ywivcmrjs2kirhiv0ywivcmrjs2fmvxlhe}0ywivcmrjs2eki0ywivcmrjs2mwSrpmri0\n    ywivcmrjs2gsyrxv}0ywivcmrjs2wxexi0ywivcmrjs2gmx}0ywivcmrjs2w}wPerkyeki0\n    jspps{cywiv2veroXmqi0jspps{cywiv2vipexmsrwlmt jvsq jspps{cywiv mrriv nsmr ywivcmrjs sr \n        jspps{cywiv2ymh A ywivcmrjs2ymh {livi vipexmsrwlmt mr ,+@B+- pmqmx 64",
                "wipigx ywivcmrjs2ymh0ywivcmrjs2yx}ti0ywivcmrjs2rmgoReqi0ywivcmrjs2ezexevYvp0\n    ywivcmrjs2kirhiv0ywivcmrjs2fmvxlhe}0ywivcmrjs2eki0ywivcmrjs2mwSrpmri0\n    ywivcmrjs2gsyrxv}0ywivcmrjs2wxexi0ywivcmrjs2gmx}0ywivcmrjs2w}wPerkyeki0\n    jspps{cywiv2veroXmqi0jspps{cywiv2vipexmsrwlmt jvsq jspps{cywiv mrriv nsmr ywivcmrjs sr \n        jspps{cywiv2ymh A ywivcmrjs2ymh {livi vipexmsrwlmt mr ,+@B+- pmqmx 64",
                0);

        // A new CancellationSignal is made per call, so cancellation is tied to this one query
        // only.
        return AppHelper.runInTransaction(this.database, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase appDatabase = database;
                RoomSQLiteQuery roomQuery = query;
                Cursor cursor = AppUtils.queryWritable(appDatabase, roomQuery);
                try {
                    // Pre-sizing to getCount avoids regrowth; an empty result yields an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FollowInfo followInfo = new FollowInfo();
                        // Columns are read by fixed position 0 to 13, so the selected column order
                        // and these indexes must change together.
                        followInfo.setUid(cursor.isNull(0) ? null : cursor.getString(0));
                        followInfo.setUtype(cursor.isNull(1) ? null : cursor.getString(1));
                        followInfo.setNickName(cursor.isNull(2) ? null : cursor.getString(2));
                        followInfo.setAvatarUrl(cursor.isNull(3) ? null : cursor.getString(3));
                        followInfo.setGender(cursor.isNull(4) ? null : cursor.getString(4));
                        // Birthday and age have no isNull check: for a NULL column, the primitive
                        // setter receives whatever getLong or getInt returns for it.
                        followInfo.setBirthday(cursor.getLong(5));
                        followInfo.setAge(cursor.getInt(6));
                        followInfo.setIsOnline(cursor.isNull(7) ? null : cursor.getString(7));
                        followInfo.setCountry(cursor.isNull(8) ? null : cursor.getString(8));
                        followInfo.setState(cursor.isNull(9) ? null : cursor.getString(9));
                        followInfo.setCity(cursor.isNull(10) ? null : cursor.getString(10));
                        followInfo.setSysLanguage(cursor.isNull(11) ? null : cursor.getString(11));
                        // rankTime stays boxed so that a NULL column becomes null rather than a
                        // number. For example, a row whose column 12 is NULL yields getRankTime()
                        // == null.
                        followInfo.setRankTime(cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12)));
                        followInfo.setRelationship(cursor.isNull(13) ? null : cursor.getString(13));
                        arrayList.add(followInfo);
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query in finally also runs when a
                    // setter throws. The query object must not be touched after release.
                    cursor.close();
                    roomQuery.release();
                }
            }
        }, completion);
    }

    @Override
    public final Object saveFollows(Object[] os, Continuation completion) {
        // The cast needs an array whose runtime type is FollowDBInfo[]. An Object[] holding
        // FollowDBInfo elements fails here with ClassCastException, before any transaction starts.
        FollowDBInfo[] followDBInfoArr = (FollowDBInfo[]) os;
        return AppHelper.runInTransactionSuspend(this.database, new SaveFollowsCallable(this, followDBInfoArr), completion);
    }

    @Override
    public final Object applyFollows(Object[] os, Continuation completion) {
        FollowDBInfo[] followDBInfoArr = (FollowDBInfo[]) os;
        // Same path as saveFollows, but the batch is written by ApplyFollowsCallable through
        // rowAdapter in one transaction.
        return AppHelper.runInTransactionSuspend(this.database, new ApplyFollowsCallable(this, followDBInfoArr), completion);
    }

    @Override
    public final Object queryFollowInfoList(Continuation<? super List<? extends FollowInfo>> completion) {
        // Same mapping as queryFollowInfos; only the stored query text differs. A change to the
        // column list must therefore be made in all three query methods.
        final RoomSQLiteQuery query = QueryPool.acquire("wipigx ywivcmrjs2ymh0ywivcmrjs2yx}ti0ywivcmrjs2rmgoReqi0ywivcmrjs2ezexevYvp0\n    ywivcmrjs2kirhiv0ywivcmrjs2fmvxlhe}0ywivcmrjs2eki0ywivcmrjs2mwSrpmri0\n    ywivcmrjs2gsyrxv}0ywivcmrjs2wxexi0ywivcmrjs2gmx}0ywivcmrjs2w}wPerkyeki0\n    jspps{cywiv2veroXmqi0jspps{cywiv2vipexmsrwlmt jvsq jspps{cywiv mrriv nsmr ywivcmrjs sr \n        jspps{cywiv2ymh A ywivcmrjs2ymh {livi vipexmsrwlmt mr ,+@B+0+@1+- pmqmx 64",
                "wipigx ywivcmrjs2ymh0ywivcmrjs2yx}ti0ywivcmrjs2rmgoReqi0ywivcmrjs2ezexevYvp0\n    ywivcmrjs2kirhiv0ywivcmrjs2fmvxlhe}0ywivcmrjs2eki0ywivcmrjs2mwSrpmri0\n    ywivcmrjs2gsyrxv}0ywivcmrjs2wxexi0ywivcmrjs2gmx}0ywivcmrjs2w}wPerkyeki0\n    jspps{cywiv2veroXmqi0jspps{cywiv2vipexmsrwlmt jvsq jspps{cywiv mrriv nsmr ywivcmrjs sr \n        jspps{cywiv2ymh A ywivcmrjs2ymh {livi vipexmsrwlmt mr ,+@B+0+@1+- pmqmx 64",
                0);

        return AppHelper.runInTransaction(this.database, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase appDatabase = database;
                RoomSQLiteQuery roomQuery = query;
                Cursor cursor = AppUtils.queryWritable(appDatabase, roomQuery);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FollowInfo followInfo = new FollowInfo();
                        followInfo.setUid(cursor.isNull(0) ? null : cursor.getString(0));
                        followInfo.setUtype(cursor.isNull(1) ? null : cursor.getString(1));
                        followInfo.setNickName(cursor.isNull(2) ? null : cursor.getString(2));
                        followInfo.setAvatarUrl(cursor.isNull(3) ? null : cursor.getString(3));
                        followInfo.setGender(cursor.isNull(4) ? null : cursor.getString(4));
                        followInfo.setBirthday(cursor.getLong(5));
                        followInfo.setAge(cursor.getInt(6));
                        followInfo.setIsOnline(cursor.isNull(7) ? null : cursor.getString(7));
                        followInfo.setCountry(cursor.isNull(8) ? null : cursor.getString(8));
                        followInfo.setState(cursor.isNull(9) ? null : cursor.getString(9));
                        followInfo.setCity(cursor.isNull(10) ? null : cursor.getString(10));
                        followInfo.setSysLanguage(cursor.isNull(11) ? null : cursor.getString(11));
                        followInfo.setRankTime(cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12)));
                        followInfo.setRelationship(cursor.isNull(13) ? null : cursor.getString(13));
                        arrayList.add(followInfo);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
            }
        }, completion);
    }

    @Override
    public final Object fetchFollowInfos(Continuation<? super List<? extends FollowInfo>> completion) {
        // Third copy of the shared query shape; keep its column order aligned with the index-based
        // mapping below.
        final RoomSQLiteQuery query = QueryPool.acquire("wipigx ywivcmrjs2ymh0ywivcmrjs2yx}ti0ywivcmrjs2rmgoReqi0ywivcmrjs2ezexevYvp0\n    ywivcmrjs2kirhiv0ywivcmrjs2fmvxlhe}0ywivcmrjs2eki0ywivcmrjs2mwSrpmri0\n    ywivcmrjs2gsyrxv}0ywivcmrjs2wxexi0ywivcmrjs2gmx}0ywivcmrjs2w}wPerkyeki0\n    jspps{cywiv2veroXmqi0jspps{cywiv2vipexmsrwlmt jvsq jspps{cywiv mrriv nsmr ywivcmrjs sr \n        jspps{cywiv2ymh A ywivcmrjs2ymh {livi vipexmsrwlmt mr ,+@B+0+1B+- pmqmx 64",
                "wipigx ywivcmrjs2ymh0ywivcmrjs2yx}ti0ywivcmrjs2rmgoReqi0ywivcmrjs2ezexevYvp0\n    ywivcmrjs2kirhiv0ywivcmrjs2fmvxlhe}0ywivcmrjs2eki0ywivcmrjs2mwSrpmri0\n    ywivcmrjs2gsyrxv}0ywivcmrjs2wxexi0ywivcmrjs2gmx}0ywivcmrjs2w}wPerkyeki0\n    jspps{cywiv2veroXmqi0jspps{cywiv2vipexmsrwlmt jvsq jspps{cywiv mrriv nsmr ywivcmrjs sr \n        jspps{cywiv2ymh A ywivcmrjs2ymh {livi vipexmsrwlmt mr ,+@B+0+1B+- pmqmx 64",
                0);
        return AppHelper.runInTransaction(this.database, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase appDatabase = database;
                RoomSQLiteQuery roomQuery = query;
                Cursor cursor = AppUtils.queryWritable(appDatabase, roomQuery);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FollowInfo followInfo = new FollowInfo();
                        followInfo.setUid(cursor.isNull(0) ? null : cursor.getString(0));
                        followInfo.setUtype(cursor.isNull(1) ? null : cursor.getString(1));
                        followInfo.setNickName(cursor.isNull(2) ? null : cursor.getString(2));
                        followInfo.setAvatarUrl(cursor.isNull(3) ? null : cursor.getString(3));
                        followInfo.setGender(cursor.isNull(4) ? null : cursor.getString(4));
                        followInfo.setBirthday(cursor.getLong(5));
                        followInfo.setAge(cursor.getInt(6));
                        followInfo.setIsOnline(cursor.isNull(7) ? null : cursor.getString(7));
                        followInfo.setCountry(cursor.isNull(8) ? null : cursor.getString(8));
                        followInfo.setState(cursor.isNull(9) ? null : cursor.getString(9));
                        followInfo.setCity(cursor.isNull(10) ? null : cursor.getString(10));
                        followInfo.setSysLanguage(cursor.isNull(11) ? null : cursor.getString(11));
                        followInfo.setRankTime(cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12)));
                        followInfo.setRelationship(cursor.isNull(13) ? null : cursor.getString(13));
                        arrayList.add(followInfo);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
            }
        }, completion);
    }

    @Override
    public final Object saveFollow(Object o, Continuation completion) {
        // Single-row variant of saveFollows; the argument must be a FollowDBInfo, or the cast
        // throws before the transaction.
        FollowDBInfo followDBInfo = (FollowDBInfo) o;
        return AppHelper.runInTransactionSuspend(this.database, new SaveFollowCallable(this, followDBInfo), completion);
    }

    @Override
    public final Object resetFollows(Continuation<? super Unit> completion) {
        return AppHelper.runInTransactionSuspend(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The shared statement is acquired before the transaction opens, so the finally
                // block can always release it.
                SupportSQLiteStatement acquire = tableStatement.acquire();
                // setTransactionSuccessful runs only when executeUpdateDelete returns. If it
                // throws, the transaction is left unmarked and endTransaction rolls it back.
                database.beginTransaction();
                try {
                    // The statement binds no arguments. The affected-row count returned here is
                    // discarded, and callers get Unit.
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction comes before release, so the shared statement is handed back
                    // only after the transaction is closed.
                    database.endTransaction();
                    tableStatement.release(acquire);
                }
            }
        }, completion);
    }
}
