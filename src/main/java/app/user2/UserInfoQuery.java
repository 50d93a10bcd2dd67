/*
 * Reads at most one user from a caller-prepared query and copies that row into a new UserInfo.
 * call runs the query on the UserDao's database, finds 52 column positions by decoded name, and,
 * when a first row exists, passes each column to one setter. Text columns map NULL to null, most
 * numeric columns pass through getInt, and three integer columns become booleans by comparison
 * with zero. The cursor is closed and the query released in a finally block, so both are let go
 * whether the read succeeds, finds nothing or throws.
 */
package app.user2;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

import app.fields.AppHelper;
import app.room.util.AppUtils;
import app.strings.ReviewConfig;

/**
 * call yields null when the query has no rows, so callers must allow for a missing user.
 */
public final class UserInfoQuery implements Callable {
    /**
     * The database handle is read from this UserDao when call runs, not when the task is built.
     */
    public final UserDao db;
    /**
     * Arrives with its arguments already filled; call releases it, and release hands a
     * RoomSQLiteQuery back to Room's shared pool.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores both references unchecked; a null UserDao shows up only in call, when its database
     * field is read.
     */
    public UserInfoQuery(UserDao userDao, RoomSQLiteQuery statement) {
        this.db = userDao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        UserDao userDao = this.db;
        bPU.tl_2 roomDB = userDao.database;
        RoomSQLiteQuery statement = this.statement;
        // queryWritable runs the statement, and the cursor it returns belongs to this method until
        // the finally block closes it.
        Cursor query = AppUtils.queryWritable(roomDB, statement);
        try {
            // Every lookup runs before moveToFirst, so all 52 happen even when the result holds no
            // rows. Order matters: index feeds the first setter below, index2 the second, and so
            // on through index52, so a column added or removed here must be matched there.
            int index = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("ihygexmsr"));
            int index2 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("tvsjiwwmsr"));
            int index3 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mrxiviwxw"));
            int index4 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mrxvs"));
            int index5 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("qwkKvsyt"));
            int index6 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mrxvsZmhis"));
            int index7 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("zsmgiMrxvs"));
            int index8 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("zmhisMrxvs"));
            int index9 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("ezexevWsyvgi"));
            int index10 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("zmtMh"));
            int index11 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("tlsri"));
            int index12 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("tyvtswi"));
            int index13 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("xsoir"));
            // The Java literal holds an escaped backslash, so decodeString receives a single
            // backslash character in this name.
            int index14 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("}\\Xsoir"));
            int index15 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("eyhmsGeppTvmgi"));
            int index16 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("lewVipexmsr"));
            int index17 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("perkyeki"));
            int index18 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("jspps{Wxexyw"));
            int index19 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("vexi"));
            // index20, index25 and index27 later become booleans, while index9, index16, index21,
            // index22, index23, index26 and index32 stay ints and index31 is read as a long.
            int index20 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mwViep"));
            int index21 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("reqihWxexyw"));
            int index22 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("kviixmrkcwxexyw"));
            int index23 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mrxmqeg}"));
            int index24 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("svmkmrZmhisGeppTvmgi"));
            int index25 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mwXvehiv"));
            int index26 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("jviicmqcxmqiw"));
            int index27 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("lmkl[svxl"));
            int index28 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("ywivFywmriww"));
            int index29 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("ymh"));
            int index30 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("rmgoReqi"));
            int index31 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("fmvxlhe}"));
            int index32 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("eki"));
            int index33 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("ezexevYvp"));
            int index34 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("wtigJspps{Wxexyw"));
            int index35 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mwZmt"));
            int index36 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("kirhiv"));
            int index37 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("gsyrxv}"));
            int index38 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("wxexi"));
            int index39 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("wxexyw"));
            int index40 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("gmx}"));
            int index41 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("yx}ti"));
            int index42 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("erglsvX}ti"));
            int index43 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("w}wPerkyeki"));
            int index44 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mwSrpmri"));
            int index45 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mwFyw}"));
            int index46 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("zmtPizip"));
            int index47 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("zmhisGeppTvmgi"));
            int index48 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("hmwtpe}ZmhisGeppTvmgi"));
            int index49 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("hmwtpe}JviiGeppGevhTvmgi"));
            int index50 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("mrgsqiPizip"));
            int index51 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("gewlPizip"));
            int index52 = AppHelper.getColumnIndexOrThrow(query, ReviewConfig.decodeString("wtigmiPizip"));
            // Stays null unless moveToFirst succeeds, which is how an empty result turns into a
            // null return.
            UserInfo person = null;
            // Holds the last column's text; it is set only when that column is not null, so
            // setSpecieLevel gets null otherwise, the same result as the ternaries.
            String specieLevel = null;
            // Only the first row is turned into a UserInfo; any further rows are never read.
            if (query.moveToFirst()) {
                // Built with the no-argument constructor and then filled one setter at a time.
                UserInfo user = new UserInfo();
                // Text columns are tested with isNull first, so a NULL column gives a null field
                // rather than a getString call.
                user.setEducation(query.isNull(index) ? null : query.getString(index));
                user.setProfession(query.isNull(index2) ? null : query.getString(index2));
                user.setInterests(query.isNull(index3) ? null : query.getString(index3));
                user.setIntro(query.isNull(index4) ? null : query.getString(index4));
                user.setMsgGroup(query.isNull(index5) ? null : query.getString(index5));
                user.setIntroVideo(query.isNull(index6) ? null : query.getString(index6));
                user.setVoiceIntro(query.isNull(index7) ? null : query.getString(index7));
                user.setVideoIntro(query.isNull(index8) ? null : query.getString(index8));
                // Integer columns skip the isNull test, so the field gets whatever getInt returns
                // for the column, NULL included; the other int and long reads below behave the
                // same.
                user.setAvatarSource(query.getInt(index9));
                user.setVipId(query.isNull(index10) ? null : query.getString(index10));
                user.setPhone(query.isNull(index11) ? null : query.getString(index11));
                user.setPurpose(query.isNull(index12) ? null : query.getString(index12));
                user.setToken(query.isNull(index13) ? null : query.getString(index13));
                user.setYXToken(query.isNull(index14) ? null : query.getString(index14));
                user.setAudioCallPrice(query.isNull(index15) ? null : query.getString(index15));
                // Kept as an int, unlike the flags below that are compared with zero.
                user.setHasRelation(query.getInt(index16));
                user.setLanguage(query.isNull(index17) ? null : query.getString(index17));
                user.setFollowStatus(query.isNull(index18) ? null : query.getString(index18));
                user.setRate(query.isNull(index19) ? null : query.getString(index19));
                // A flag is true for any nonzero value: 0 gives false, while 1, 2 or -1 all give
                // true.
                user.setReal(query.getInt(index20) != 0);
                user.setNamedStatus(query.getInt(index21));
                user.setGreetingStatus(query.getInt(index22));
                user.setIntimacy(query.getInt(index23));
                user.setOriginVideoCallPrice(query.isNull(index24) ? null : query.getString(index24));
                // Same nonzero test as setReal.
                user.setTrader(query.getInt(index25) != 0);
                user.setFreeImTimes(query.getInt(index26));
                user.setHighWorth(query.getInt(index27) != 0);
                user.setUserBusiness(query.isNull(index28) ? null : query.getString(index28));
                user.setUid(query.isNull(index29) ? null : query.getString(index29));
                user.setNickName(query.isNull(index30) ? null : query.getString(index30));
                // Read with getLong, so a value past the int range such as 3000000000 is kept
                // whole.
                user.setBirthday(query.getLong(index31));
                user.setAge(query.getInt(index32));
                user.setAvatarUrl(query.isNull(index33) ? null : query.getString(index33));
                user.setSpecFollowStatus(query.isNull(index34) ? null : query.getString(index34));
                // Stored as text, unlike the real, trader and highWorth flags, which are turned
                // into booleans.
                user.setIsVip(query.isNull(index35) ? null : query.getString(index35));
                user.setGender(query.isNull(index36) ? null : query.getString(index36));
                user.setCountry(query.isNull(index37) ? null : query.getString(index37));
                user.setState(query.isNull(index38) ? null : query.getString(index38));
                user.setStatus(query.isNull(index39) ? null : query.getString(index39));
                user.setCity(query.isNull(index40) ? null : query.getString(index40));
                user.setUtype(query.isNull(index41) ? null : query.getString(index41));
                user.setAnchorType(query.isNull(index42) ? null : query.getString(index42));
                user.setSysLanguage(query.isNull(index43) ? null : query.getString(index43));
                // isOnline and isBusy are text too and are passed on unchanged.
                user.setIsOnline(query.isNull(index44) ? null : query.getString(index44));
                user.setIsBusy(query.isNull(index45) ? null : query.getString(index45));
                user.setVipLevel(query.isNull(index46) ? null : query.getString(index46));
                user.setVideoCallPrice(query.isNull(index47) ? null : query.getString(index47));
                user.setDisplayVideoCallPrice(query.isNull(index48) ? null : query.getString(index48));
                user.setDisplayFreeCallCardPrice(query.isNull(index49) ? null : query.getString(index49));
                user.setIncomeLevel(query.isNull(index50) ? null : query.getString(index50));
                user.setCashLevel(query.isNull(index51) ? null : query.getString(index51));
                // Same null handling as the ternaries above, written as an if on the local
                // declared before the row check.
                if (!query.isNull(index52)) {
                    specieLevel = query.getString(index52);
                }
                user.setSpecieLevel(specieLevel);
                // Set only after every setter has run, so an exception from a getter or setter
                // leaves through finally with nothing returned.
                person = user;
            }
            return person;
        } finally {
            // Runs on return and on exception alike; the cursor is closed before the query is
            // released, and both happen even when no row was found.
            query.close();
            statement.release();
        }
    }
}
