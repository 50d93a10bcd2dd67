/*
 * Stores and loads UserInfo records through one RoomDatabase, offering both blocking methods and
 * methods that take a Kotlin Continuation. The constructor builds the statement adapters once and
 * keeps them in public fields, and every method shares the same database handle. Blocking writes
 * wrap a single adapter call or merge in beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception skips the success mark and the finally block ends the
 * transaction without committing. Continuation-taking methods wrap their arguments and this DAO in
 * a task or loader object, pass it to AppHelper with the caller's continuation, and return
 * whatever AppHelper returns. The two blocking reads bind their arguments, resolve 52 column
 * positions once, copy rows into new UserInfo objects, and close the cursor and release the query
 * in a finally block once the cursor is open.
 */
package app.user2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.room.query.QueryPool;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.fields.AppHelper;
import app.room.query.JsonStringWriter;
import app.room.util.AppUtils;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserStatus;
import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods that take a Continuation follow Kotlin's suspend calling shape, which is why they return
 * Object instead of a typed result; the blocking methods return their values directly.
 */
public final class UserDao implements UserInfoRepository {
    /**
     * The one handle behind every transaction, main-thread check and cursor in this class, and the
     * handle passed on to AppHelper for the continuation-based calls.
     */
    public final RoomDatabase database;
    /**
     * Built with second argument 1; like the other adapter fields it is public, so the task and
     * loader objects that receive this DAO can reach it.
     */
    public final UserInfoInsertAdapter insertAdapter;
    /**
     * Holds a UserInfoUpdateAdapter, and insertUser writes through this field rather than through
     * insertAdapter.
     */
    public final UserInfoUpdateAdapter updateAdapter;
    /**
     * Holds the UserInfoUpsertAdapter that updateUser writes through; its bind fills one more
     * position than the other UserInfo adapters.
     */
    public final UserInfoUpsertAdapter upsertAdapter;
    /**
     * The only adapter here typed for UserStatus; its bind writes a uid, an online value and a
     * busy value.
     */
    public final UserStatusAdapter userStatusUpdateAdapter;

    public UserDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        // Every adapter gets the same database; the second argument, 1 for the insert and update
        // adapters and 0 for the others, is passed unchanged to EntityInsertAdapter.
        this.insertAdapter = new UserInfoInsertAdapter(appDatabase, 1);
        this.updateAdapter = new UserInfoUpdateAdapter(appDatabase, 1);
        new UserPropertiesUidAdapter(appDatabase, 0);
        this.upsertAdapter = new UserInfoUpsertAdapter(appDatabase, 0);
        this.userStatusUpdateAdapter = new UserStatusAdapter(appDatabase, 0);
    }

    @Override
    public void saveBasicInfo(List<UserBasicInfo> list) {
        // The transaction spans the whole merge, so the list is written as one unit: either every
        // change from mergeBasicInfo commits or none does.
        this.database.beginTransaction();
        try {
            // The merge logic lives in the repository's Defaults, and this DAO is passed as the
            // repository it works against, so writes it makes on this thread join the transaction
            // opened above.
            UserInfoRepository.Defaults.mergeBasicInfo(this, list);
            // Reached only when mergeBasicInfo returns normally; without this mark endTransaction
            // would discard the work.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs after both success and exception, so the transaction begun above is always
            // closed on this thread.
            this.database.endTransaction();
        }
    }

    @Override
    public Object fetchUsers(Continuation continuation2) {
        // A pooled query with one argument slot; the same text is given as both the first and
        // second argument of QueryPool.acquire.
        final RoomSQLiteQuery query = QueryPool.acquire("wipigx . jvsq ywivcmrjs pmqmx C", "wipigx . jvsq ywivcmrjs pmqmx C", 1);
        // Position 1 is filled with the fixed value 10 on every call; the caller cannot change it.
        query.bindLong(1, 10);
        // The loader receives this DAO and the bound query; AppHelper runs it in a transaction
        // with a fresh CancellationSignal, and its Object result goes straight back to the caller.
        return AppHelper.runInTransaction(this.database, new CancellationSignal(), new UserInfoLoader(this, query), continuation2);
    }

    @Override
    public Object fetchRemoteUser(String str, ContinuationImpl continuationImpl) {
        // Uses the same query text and argument count as findByUid, but the row is read by
        // UserInfoQuery through AppHelper instead of inline.
        final RoomSQLiteQuery query = QueryPool.acquire("wipigx . jvsq ywivcmrjs {livi ymh A C", "wipigx . jvsq ywivcmrjs {livi ymh A C", 1);
        // A null uid is bound as SQL NULL instead of being passed to bindString.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return AppHelper.runInTransaction(this.database, new CancellationSignal(), new UserInfoQuery(this, query), continuationImpl);
    }

    @Override
    public Object updateStatuses(UserStatus[] userStatusArr, UpdateStatusesContinuation continuation) {
        // The whole array goes to AppHelper as one UpdateStatusesTask, so all statuses are handled
        // in one runInTransactionSuspend call, not in one call per status.
        return AppHelper.runInTransactionSuspend(this.database, new UpdateStatusesTask(this, userStatusArr), continuation);
    }

    @Override
    public Object insertUsers(Object[] objArr, Continuation continuation2) {
        // The cast checks the array's own runtime type: an Object[] holding only UserInfo elements
        // still throws ClassCastException, so callers must pass a real UserInfo[].
        UserInfo[] userInfoArr = (UserInfo[]) objArr;
        return AppHelper.runInTransactionSuspend(this.database, new InsertUsersTask(this, userInfoArr), continuation2);
    }

    @Override
    public Object updateUsers(Object[] objArr, Continuation continuation2) {
        // Same cast rule as insertUsers: the array itself must be a UserInfo[], not merely contain
        // UserInfo objects.
        UserInfo[] userInfoArr = (UserInfo[]) objArr;
        return AppHelper.runInTransactionSuspend(this.database, new UpdateUsersTask(this, userInfoArr), continuation2);
    }

    @Override
    public void insertUser(UserInfo userInfo) {
        // Room's main-thread check runs before the transaction opens, so a call from the UI thread
        // fails before anything is written.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The insert runs on the UserInfoUpdateAdapter held in updateAdapter; a change meant
            // for this method belongs there, not in UserInfoInsertAdapter.
            this.updateAdapter.insert(userInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateUser(UserInfo userInfo) {
        // Same ordering as insertUser: the thread check comes first, then one transaction around a
        // single adapter call.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // update runs on the UserInfoUpsertAdapter, whose bind fills 53 positions and puts the
            // uid at both 29 and 53.
            this.upsertAdapter.update(userInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList findByUids(List list) {
        // The statement text is assembled at run time because the number of placeholders depends
        // on how many uids are requested.
        StringBuilder builder = new StringBuilder();
        // The fixed opening of the statement comes from StringTable.decodeString, and the
        // placeholders are appended directly after it.
        builder.append(StringTable.decodeString("WIPIGX . JVSQ ywivcmrjs [LIVI ymh MR ,"));
        int size = list.size();
        // One placeholder per requested uid
        for (int i = 0; i < size; i++) {
            // For three uids the loop writes ?,?,? with the comma left out after the last one
            // because i equals size - 1; for an empty list nothing is written and later nothing is
            // bound.
            builder.append("?");
            if (i < size - 1) {
                builder.append(",");
            }
        }
        // The closing text is appended, and acquire is given size as the argument count, so
        // positions 1 through size line up with the placeholders written above.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(StringTable.decodeString("-")).toString(), size);
        // SQLite bind positions are 1-based, so the first uid goes to position 1.
        int index = 1;
        // The raw list is treated as List<String>; an element of another type throws
        // ClassCastException when it is read here, after the query has already been acquired.
        for (String str : (List<String>) list) {
            // A null uid is bound as SQL NULL, which keeps every placeholder filled and the
            // positions in step.
            if (str == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, str);
            }
            index++;
        }
        // The thread check comes after binding but before the database is touched, so a
        // main-thread call fails before any read.
        this.database.assertNotMainThread();
        Cursor queryWritable = AppUtils.queryWritable(this.database, query);
        try {
            // All 52 column positions are found once, before the row loop, from names returned by
            // StringTable.decodeString; the setter that later reads each position shows which
            // UserInfo field it feeds.
            int columnIndexOrThrow = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ihygexmsr"));
            int columnIndexOrThrow2 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("tvsjiwwmsr"));
            int columnIndexOrThrow3 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrxiviwxw"));
            int columnIndexOrThrow4 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrxvs"));
            int columnIndexOrThrow5 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("qwkKvsyt"));
            int columnIndexOrThrow6 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrxvsZmhis"));
            int columnIndexOrThrow7 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zsmgiMrxvs"));
            int columnIndexOrThrow8 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zmhisMrxvs"));
            int columnIndexOrThrow9 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ezexevWsyvgi"));
            int columnIndexOrThrow10 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zmtMh"));
            int columnIndexOrThrow11 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("tlsri"));
            int columnIndexOrThrow12 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("tyvtswi"));
            int columnIndexOrThrow13 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("xsoir"));
            int columnIndexOrThrow14 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("}\\Xsoir"));
            int columnIndexOrThrow15 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("eyhmsGeppTvmgi"));
            int columnIndexOrThrow16 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("lewVipexmsr"));
            int columnIndexOrThrow17 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("perkyeki"));
            int columnIndexOrThrow18 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("jspps{Wxexyw"));
            int columnIndexOrThrow19 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("vexi"));
            int columnIndexOrThrow20 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwViep"));
            int columnIndexOrThrow21 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("reqihWxexyw"));
            int columnIndexOrThrow22 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("kviixmrkcwxexyw"));
            int columnIndexOrThrow23 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrxmqeg}"));
            int columnIndexOrThrow24 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("svmkmrZmhisGeppTvmgi"));
            int columnIndexOrThrow25 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwXvehiv"));
            int columnIndexOrThrow26 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("jviicmqcxmqiw"));
            int columnIndexOrThrow27 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("lmkl[svxl"));
            int columnIndexOrThrow28 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ywivFywmriww"));
            int columnIndexOrThrow29 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ymh"));
            int columnIndexOrThrow30 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("rmgoReqi"));
            int columnIndexOrThrow31 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("fmvxlhe}"));
            int columnIndexOrThrow32 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("eki"));
            int columnIndexOrThrow33 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ezexevYvp"));
            int columnIndexOrThrow34 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("wtigJspps{Wxexyw"));
            int columnIndexOrThrow35 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwZmt"));
            int columnIndexOrThrow36 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("kirhiv"));
            int columnIndexOrThrow37 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("gsyrxv}"));
            int columnIndexOrThrow38 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("wxexi"));
            int columnIndexOrThrow39 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("wxexyw"));
            int columnIndexOrThrow40 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("gmx}"));
            int columnIndexOrThrow41 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("yx}ti"));
            int columnIndexOrThrow42 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("erglsvX}ti"));
            int columnIndexOrThrow43 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("w}wPerkyeki"));
            int columnIndexOrThrow44 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwSrpmri"));
            int columnIndexOrThrow45 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwFyw}"));
            int columnIndexOrThrow46 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zmtPizip"));
            int columnIndexOrThrow47 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zmhisGeppTvmgi"));
            int columnIndexOrThrow48 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("hmwtpe}ZmhisGeppTvmgi"));
            int columnIndexOrThrow49 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("hmwtpe}JviiGeppGevhTvmgi"));
            int columnIndexOrThrow50 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrgsqiPizip"));
            int columnIndexOrThrow51 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("gewlPizip"));
            int columnIndexOrThrow52 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("wtigmiPizip"));
            // The list is sized from the cursor's row count so it does not grow while rows are
            // added.
            ArrayList<UserInfo> arrayList = new ArrayList<>(queryWritable.getCount());
            // The cursor starts before the first row, so each moveToNext yields one row; an empty
            // result gives an empty list, not null.
            while (queryWritable.moveToNext()) {
                UserInfo userInfo = new UserInfo();
                // Text columns are checked with isNull first, so a SQL NULL becomes Java null
                // instead of going through getString.
                userInfo.setEducation(queryWritable.isNull(columnIndexOrThrow) ? null : queryWritable.getString(columnIndexOrThrow));
                userInfo.setProfession(queryWritable.isNull(columnIndexOrThrow2) ? null : queryWritable.getString(columnIndexOrThrow2));
                userInfo.setInterests(queryWritable.isNull(columnIndexOrThrow3) ? null : queryWritable.getString(columnIndexOrThrow3));
                userInfo.setIntro(queryWritable.isNull(columnIndexOrThrow4) ? null : queryWritable.getString(columnIndexOrThrow4));
                userInfo.setMsgGroup(queryWritable.isNull(columnIndexOrThrow5) ? null : queryWritable.getString(columnIndexOrThrow5));
                userInfo.setIntroVideo(queryWritable.isNull(columnIndexOrThrow6) ? null : queryWritable.getString(columnIndexOrThrow6));
                userInfo.setVoiceIntro(queryWritable.isNull(columnIndexOrThrow7) ? null : queryWritable.getString(columnIndexOrThrow7));
                userInfo.setVideoIntro(queryWritable.isNull(columnIndexOrThrow8) ? null : queryWritable.getString(columnIndexOrThrow8));
                // avatarSource is read with getInt and no isNull check, so a NULL cell yields
                // whatever number getInt returns for NULL, not null.
                userInfo.setAvatarSource(queryWritable.getInt(columnIndexOrThrow9));
                userInfo.setVipId(queryWritable.isNull(columnIndexOrThrow10) ? null : queryWritable.getString(columnIndexOrThrow10));
                userInfo.setPhone(queryWritable.isNull(columnIndexOrThrow11) ? null : queryWritable.getString(columnIndexOrThrow11));
                userInfo.setPurpose(queryWritable.isNull(columnIndexOrThrow12) ? null : queryWritable.getString(columnIndexOrThrow12));
                userInfo.setToken(queryWritable.isNull(columnIndexOrThrow13) ? null : queryWritable.getString(columnIndexOrThrow13));
                userInfo.setYXToken(queryWritable.isNull(columnIndexOrThrow14) ? null : queryWritable.getString(columnIndexOrThrow14));
                userInfo.setAudioCallPrice(queryWritable.isNull(columnIndexOrThrow15) ? null : queryWritable.getString(columnIndexOrThrow15));
                // hasRelation is an int like avatarSource and uses the same unchecked getInt read.
                userInfo.setHasRelation(queryWritable.getInt(columnIndexOrThrow16));
                userInfo.setLanguage(queryWritable.isNull(columnIndexOrThrow17) ? null : queryWritable.getString(columnIndexOrThrow17));
                userInfo.setFollowStatus(queryWritable.isNull(columnIndexOrThrow18) ? null : queryWritable.getString(columnIndexOrThrow18));
                userInfo.setRate(queryWritable.isNull(columnIndexOrThrow19) ? null : queryWritable.getString(columnIndexOrThrow19));
                // Flags are stored as integers: any non-zero value, such as 2, becomes true, and
                // only 0 becomes false; the trader and high-worth flags below use the same rule.
                userInfo.setReal(queryWritable.getInt(columnIndexOrThrow20) != 0);
                // namedStatus, greetingStatus and intimacy are plain ints read without a null
                // check.
                userInfo.setNamedStatus(queryWritable.getInt(columnIndexOrThrow21));
                userInfo.setGreetingStatus(queryWritable.getInt(columnIndexOrThrow22));
                userInfo.setIntimacy(queryWritable.getInt(columnIndexOrThrow23));
                userInfo.setOriginVideoCallPrice(queryWritable.isNull(columnIndexOrThrow24) ? null : queryWritable.getString(columnIndexOrThrow24));
                userInfo.setTrader(queryWritable.getInt(columnIndexOrThrow25) != 0);
                userInfo.setFreeImTimes(queryWritable.getInt(columnIndexOrThrow26));
                userInfo.setHighWorth(queryWritable.getInt(columnIndexOrThrow27) != 0);
                userInfo.setUserBusiness(queryWritable.isNull(columnIndexOrThrow28) ? null : queryWritable.getString(columnIndexOrThrow28));
                userInfo.setUid(queryWritable.isNull(columnIndexOrThrow29) ? null : queryWritable.getString(columnIndexOrThrow29));
                userInfo.setNickName(queryWritable.isNull(columnIndexOrThrow30) ? null : queryWritable.getString(columnIndexOrThrow30));
                // birthday is read with getLong, so values outside the int range are kept whole.
                userInfo.setBirthday(queryWritable.getLong(columnIndexOrThrow31));
                userInfo.setAge(queryWritable.getInt(columnIndexOrThrow32));
                userInfo.setAvatarUrl(queryWritable.isNull(columnIndexOrThrow33) ? null : queryWritable.getString(columnIndexOrThrow33));
                userInfo.setSpecFollowStatus(queryWritable.isNull(columnIndexOrThrow34) ? null : queryWritable.getString(columnIndexOrThrow34));
                userInfo.setIsVip(queryWritable.isNull(columnIndexOrThrow35) ? null : queryWritable.getString(columnIndexOrThrow35));
                userInfo.setGender(queryWritable.isNull(columnIndexOrThrow36) ? null : queryWritable.getString(columnIndexOrThrow36));
                userInfo.setCountry(queryWritable.isNull(columnIndexOrThrow37) ? null : queryWritable.getString(columnIndexOrThrow37));
                userInfo.setState(queryWritable.isNull(columnIndexOrThrow38) ? null : queryWritable.getString(columnIndexOrThrow38));
                userInfo.setStatus(queryWritable.isNull(columnIndexOrThrow39) ? null : queryWritable.getString(columnIndexOrThrow39));
                userInfo.setCity(queryWritable.isNull(columnIndexOrThrow40) ? null : queryWritable.getString(columnIndexOrThrow40));
                userInfo.setUtype(queryWritable.isNull(columnIndexOrThrow41) ? null : queryWritable.getString(columnIndexOrThrow41));
                userInfo.setAnchorType(queryWritable.isNull(columnIndexOrThrow42) ? null : queryWritable.getString(columnIndexOrThrow42));
                userInfo.setSysLanguage(queryWritable.isNull(columnIndexOrThrow43) ? null : queryWritable.getString(columnIndexOrThrow43));
                userInfo.setIsOnline(queryWritable.isNull(columnIndexOrThrow44) ? null : queryWritable.getString(columnIndexOrThrow44));
                userInfo.setIsBusy(queryWritable.isNull(columnIndexOrThrow45) ? null : queryWritable.getString(columnIndexOrThrow45));
                userInfo.setVipLevel(queryWritable.isNull(columnIndexOrThrow46) ? null : queryWritable.getString(columnIndexOrThrow46));
                userInfo.setVideoCallPrice(queryWritable.isNull(columnIndexOrThrow47) ? null : queryWritable.getString(columnIndexOrThrow47));
                userInfo.setDisplayVideoCallPrice(queryWritable.isNull(columnIndexOrThrow48) ? null : queryWritable.getString(columnIndexOrThrow48));
                userInfo.setDisplayFreeCallCardPrice(queryWritable.isNull(columnIndexOrThrow49) ? null : queryWritable.getString(columnIndexOrThrow49));
                userInfo.setIncomeLevel(queryWritable.isNull(columnIndexOrThrow50) ? null : queryWritable.getString(columnIndexOrThrow50));
                userInfo.setCashLevel(queryWritable.isNull(columnIndexOrThrow51) ? null : queryWritable.getString(columnIndexOrThrow51));
                userInfo.setSpecieLevel(queryWritable.isNull(columnIndexOrThrow52) ? null : queryWritable.getString(columnIndexOrThrow52));
                // Each row produces its own UserInfo, so the objects in the returned list share no
                // state.
                arrayList.add(userInfo);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released on both the normal and the exceptional
            // path; after release the pooled query must not be used again.
            queryWritable.close();
            query.release();
        }
    }

    @Override
    public UserInfo findByUid(String str) {
        UserInfo userInfo;
        // Same text and single uid slot as the query in fetchRemoteUser.
        final RoomSQLiteQuery query = QueryPool.acquire("wipigx . jvsq ywivcmrjs {livi ymh A C", "wipigx . jvsq ywivcmrjs {livi ymh A C", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // Checked before the cursor opens, as in the other blocking methods.
        this.database.assertNotMainThread();
        Cursor queryWritable = AppUtils.queryWritable(this.database, query);
        try {
            // These 52 lookups repeat those in findByUids one for one; a new UserInfo column needs
            // a lookup and a setter in both methods, plus a bind in each adapter.
            int columnIndexOrThrow = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ihygexmsr"));
            int columnIndexOrThrow2 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("tvsjiwwmsr"));
            int columnIndexOrThrow3 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrxiviwxw"));
            int columnIndexOrThrow4 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrxvs"));
            int columnIndexOrThrow5 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("qwkKvsyt"));
            int columnIndexOrThrow6 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrxvsZmhis"));
            int columnIndexOrThrow7 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zsmgiMrxvs"));
            int columnIndexOrThrow8 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zmhisMrxvs"));
            int columnIndexOrThrow9 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ezexevWsyvgi"));
            int columnIndexOrThrow10 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zmtMh"));
            int columnIndexOrThrow11 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("tlsri"));
            int columnIndexOrThrow12 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("tyvtswi"));
            int columnIndexOrThrow13 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("xsoir"));
            int columnIndexOrThrow14 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("}\\Xsoir"));
            int columnIndexOrThrow15 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("eyhmsGeppTvmgi"));
            int columnIndexOrThrow16 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("lewVipexmsr"));
            int columnIndexOrThrow17 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("perkyeki"));
            int columnIndexOrThrow18 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("jspps{Wxexyw"));
            int columnIndexOrThrow19 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("vexi"));
            int columnIndexOrThrow20 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwViep"));
            int columnIndexOrThrow21 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("reqihWxexyw"));
            int columnIndexOrThrow22 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("kviixmrkcwxexyw"));
            int columnIndexOrThrow23 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrxmqeg}"));
            int columnIndexOrThrow24 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("svmkmrZmhisGeppTvmgi"));
            int columnIndexOrThrow25 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwXvehiv"));
            int columnIndexOrThrow26 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("jviicmqcxmqiw"));
            int columnIndexOrThrow27 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("lmkl[svxl"));
            int columnIndexOrThrow28 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ywivFywmriww"));
            int columnIndexOrThrow29 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ymh"));
            int columnIndexOrThrow30 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("rmgoReqi"));
            int columnIndexOrThrow31 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("fmvxlhe}"));
            int columnIndexOrThrow32 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("eki"));
            int columnIndexOrThrow33 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("ezexevYvp"));
            int columnIndexOrThrow34 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("wtigJspps{Wxexyw"));
            int columnIndexOrThrow35 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwZmt"));
            int columnIndexOrThrow36 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("kirhiv"));
            int columnIndexOrThrow37 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("gsyrxv}"));
            int columnIndexOrThrow38 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("wxexi"));
            int columnIndexOrThrow39 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("wxexyw"));
            int columnIndexOrThrow40 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("gmx}"));
            int columnIndexOrThrow41 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("yx}ti"));
            int columnIndexOrThrow42 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("erglsvX}ti"));
            int columnIndexOrThrow43 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("w}wPerkyeki"));
            int columnIndexOrThrow44 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwSrpmri"));
            int columnIndexOrThrow45 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mwFyw}"));
            int columnIndexOrThrow46 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zmtPizip"));
            int columnIndexOrThrow47 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("zmhisGeppTvmgi"));
            int columnIndexOrThrow48 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("hmwtpe}ZmhisGeppTvmgi"));
            int columnIndexOrThrow49 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("hmwtpe}JviiGeppGevhTvmgi"));
            int columnIndexOrThrow50 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("mrgsqiPizip"));
            int columnIndexOrThrow51 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("gewlPizip"));
            int columnIndexOrThrow52 = AppHelper.getColumnIndexOrThrow(queryWritable, StringTable.decodeString("wtigmiPizip"));
            // Starts as null, so a NULL specieLevel cell leaves the field null without an else
            // branch.
            String specieLevel = null;
            // Only the first row is mapped; later rows are ignored, and an empty result returns
            // null instead of an empty UserInfo.
            if (queryWritable.moveToFirst()) {
                UserInfo userInfo3 = new UserInfo();
                userInfo3.setEducation(queryWritable.isNull(columnIndexOrThrow) ? null : queryWritable.getString(columnIndexOrThrow));
                userInfo3.setProfession(queryWritable.isNull(columnIndexOrThrow2) ? null : queryWritable.getString(columnIndexOrThrow2));
                userInfo3.setInterests(queryWritable.isNull(columnIndexOrThrow3) ? null : queryWritable.getString(columnIndexOrThrow3));
                userInfo3.setIntro(queryWritable.isNull(columnIndexOrThrow4) ? null : queryWritable.getString(columnIndexOrThrow4));
                userInfo3.setMsgGroup(queryWritable.isNull(columnIndexOrThrow5) ? null : queryWritable.getString(columnIndexOrThrow5));
                userInfo3.setIntroVideo(queryWritable.isNull(columnIndexOrThrow6) ? null : queryWritable.getString(columnIndexOrThrow6));
                userInfo3.setVoiceIntro(queryWritable.isNull(columnIndexOrThrow7) ? null : queryWritable.getString(columnIndexOrThrow7));
                userInfo3.setVideoIntro(queryWritable.isNull(columnIndexOrThrow8) ? null : queryWritable.getString(columnIndexOrThrow8));
                userInfo3.setAvatarSource(queryWritable.getInt(columnIndexOrThrow9));
                userInfo3.setVipId(queryWritable.isNull(columnIndexOrThrow10) ? null : queryWritable.getString(columnIndexOrThrow10));
                userInfo3.setPhone(queryWritable.isNull(columnIndexOrThrow11) ? null : queryWritable.getString(columnIndexOrThrow11));
                userInfo3.setPurpose(queryWritable.isNull(columnIndexOrThrow12) ? null : queryWritable.getString(columnIndexOrThrow12));
                userInfo3.setToken(queryWritable.isNull(columnIndexOrThrow13) ? null : queryWritable.getString(columnIndexOrThrow13));
                userInfo3.setYXToken(queryWritable.isNull(columnIndexOrThrow14) ? null : queryWritable.getString(columnIndexOrThrow14));
                userInfo3.setAudioCallPrice(queryWritable.isNull(columnIndexOrThrow15) ? null : queryWritable.getString(columnIndexOrThrow15));
                userInfo3.setHasRelation(queryWritable.getInt(columnIndexOrThrow16));
                userInfo3.setLanguage(queryWritable.isNull(columnIndexOrThrow17) ? null : queryWritable.getString(columnIndexOrThrow17));
                userInfo3.setFollowStatus(queryWritable.isNull(columnIndexOrThrow18) ? null : queryWritable.getString(columnIndexOrThrow18));
                userInfo3.setRate(queryWritable.isNull(columnIndexOrThrow19) ? null : queryWritable.getString(columnIndexOrThrow19));
                userInfo3.setReal(queryWritable.getInt(columnIndexOrThrow20) != 0);
                userInfo3.setNamedStatus(queryWritable.getInt(columnIndexOrThrow21));
                userInfo3.setGreetingStatus(queryWritable.getInt(columnIndexOrThrow22));
                userInfo3.setIntimacy(queryWritable.getInt(columnIndexOrThrow23));
                userInfo3.setOriginVideoCallPrice(queryWritable.isNull(columnIndexOrThrow24) ? null : queryWritable.getString(columnIndexOrThrow24));
                userInfo3.setTrader(queryWritable.getInt(columnIndexOrThrow25) != 0);
                userInfo3.setFreeImTimes(queryWritable.getInt(columnIndexOrThrow26));
                userInfo3.setHighWorth(queryWritable.getInt(columnIndexOrThrow27) != 0);
                userInfo3.setUserBusiness(queryWritable.isNull(columnIndexOrThrow28) ? null : queryWritable.getString(columnIndexOrThrow28));
                userInfo3.setUid(queryWritable.isNull(columnIndexOrThrow29) ? null : queryWritable.getString(columnIndexOrThrow29));
                userInfo3.setNickName(queryWritable.isNull(columnIndexOrThrow30) ? null : queryWritable.getString(columnIndexOrThrow30));
                userInfo3.setBirthday(queryWritable.getLong(columnIndexOrThrow31));
                userInfo3.setAge(queryWritable.getInt(columnIndexOrThrow32));
                userInfo3.setAvatarUrl(queryWritable.isNull(columnIndexOrThrow33) ? null : queryWritable.getString(columnIndexOrThrow33));
                userInfo3.setSpecFollowStatus(queryWritable.isNull(columnIndexOrThrow34) ? null : queryWritable.getString(columnIndexOrThrow34));
                userInfo3.setIsVip(queryWritable.isNull(columnIndexOrThrow35) ? null : queryWritable.getString(columnIndexOrThrow35));
                userInfo3.setGender(queryWritable.isNull(columnIndexOrThrow36) ? null : queryWritable.getString(columnIndexOrThrow36));
                userInfo3.setCountry(queryWritable.isNull(columnIndexOrThrow37) ? null : queryWritable.getString(columnIndexOrThrow37));
                userInfo3.setState(queryWritable.isNull(columnIndexOrThrow38) ? null : queryWritable.getString(columnIndexOrThrow38));
                userInfo3.setStatus(queryWritable.isNull(columnIndexOrThrow39) ? null : queryWritable.getString(columnIndexOrThrow39));
                userInfo3.setCity(queryWritable.isNull(columnIndexOrThrow40) ? null : queryWritable.getString(columnIndexOrThrow40));
                userInfo3.setUtype(queryWritable.isNull(columnIndexOrThrow41) ? null : queryWritable.getString(columnIndexOrThrow41));
                userInfo3.setAnchorType(queryWritable.isNull(columnIndexOrThrow42) ? null : queryWritable.getString(columnIndexOrThrow42));
                userInfo3.setSysLanguage(queryWritable.isNull(columnIndexOrThrow43) ? null : queryWritable.getString(columnIndexOrThrow43));
                userInfo3.setIsOnline(queryWritable.isNull(columnIndexOrThrow44) ? null : queryWritable.getString(columnIndexOrThrow44));
                userInfo3.setIsBusy(queryWritable.isNull(columnIndexOrThrow45) ? null : queryWritable.getString(columnIndexOrThrow45));
                userInfo3.setVipLevel(queryWritable.isNull(columnIndexOrThrow46) ? null : queryWritable.getString(columnIndexOrThrow46));
                userInfo3.setVideoCallPrice(queryWritable.isNull(columnIndexOrThrow47) ? null : queryWritable.getString(columnIndexOrThrow47));
                userInfo3.setDisplayVideoCallPrice(queryWritable.isNull(columnIndexOrThrow48) ? null : queryWritable.getString(columnIndexOrThrow48));
                userInfo3.setDisplayFreeCallCardPrice(queryWritable.isNull(columnIndexOrThrow49) ? null : queryWritable.getString(columnIndexOrThrow49));
                userInfo3.setIncomeLevel(queryWritable.isNull(columnIndexOrThrow50) ? null : queryWritable.getString(columnIndexOrThrow50));
                userInfo3.setCashLevel(queryWritable.isNull(columnIndexOrThrow51) ? null : queryWritable.getString(columnIndexOrThrow51));
                // This is the only column read through a separate local; it follows the same null
                // rule as the other text columns.
                if (!queryWritable.isNull(columnIndexOrThrow52)) {
                    specieLevel = queryWritable.getString(columnIndexOrThrow52);
                }
                userInfo3.setSpecieLevel(specieLevel);
                userInfo = userInfo3;
            } else {
                // No matching row gives null, so callers must handle a missing user.
                userInfo = null;
            }
            return userInfo;
        } finally {
            // Runs whether a row was found, none was found, or reading threw, so the cursor never
            // stays open and the query always goes back to the pool.
            queryWritable.close();
            query.release();
        }
    }
}
