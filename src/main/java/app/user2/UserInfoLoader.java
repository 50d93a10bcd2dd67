/*
 * Maps every row of a Room query result to a UserInfo object and returns them as a list. A UserDao
 * and an already-prepared RoomSQLiteQuery are captured at construction; call opens a cursor on the
 * DAO's database, resolves each column's position by name once, then walks the rows and copies
 * each column into the matching UserInfo setter. Text columns become null when the stored value is
 * SQL NULL, integer flags become booleans by comparing with zero, and the rest are read as int or
 * long. The cursor is closed and the statement released when call returns or throws, so the
 * captured statement is released after a single call.
 */
package app.user2;

import android.database.Cursor;

import app.fields.TextFormatter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.room.util.AppUtils;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads all UserInfo rows returned by the given query. */
public final class UserInfoLoader implements Callable {

    /**
     * Only its database field is used here; the query runs against that database.
     */
    public final UserDao dao;
    /**
     * Its arguments must already be bound; call releases it in the finally block whatever the
     * outcome.
     */
    public final RoomSQLiteQuery statement;

    public UserInfoLoader(UserDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The database is taken from the DAO when call runs, not when the loader is constructed.
        RoomDatabase db = this.dao.database;
        RoomSQLiteQuery st = this.statement;
        // queryWritable returns the cursor that the finally block closes; nothing after this line
        // runs outside the try.
        Cursor c = AppUtils.queryWritable(db, st);
        try {
            // Every column index is looked up by name in this block before any row is read, so the
            // loop below does only positional reads; the lookup is done once per query rather than
            // once per row.
            int indexEducation = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("ihygexmsr"));
            int indexProfession = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("tvsjiwwmsr"));
            int indexInterests = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mrxiviwxw"));
            int indexIntro = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mrxvs"));
            int indexMsgGroup = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("qwkKvsyt"));
            int indexIntroVideo = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mrxvsZmhis"));
            int indexVoiceIntro = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("zsmgiMrxvs"));
            int indexVideoIntro = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("zmhisMrxvs"));
            int indexAvatarSource = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("ezexevWsyvgi"));
            int indexVipId = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("zmtMh"));
            int indexPhone = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("tlsri"));
            int indexPurpose = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("tyvtswi"));
            int indexToken = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("xsoir"));
            int indexYxToken = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("}\\Xsoir"));
            int indexAudioCallPrice = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("eyhmsGeppTvmgi"));
            int indexHasRelation = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("lewVipexmsr"));
            int indexLanguage = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("perkyeki"));
            int indexFollowStatus = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("jspps{Wxexyw"));
            int indexRate = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("vexi"));
            int indexReal = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mwViep"));
            int indexNamedStatus = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("reqihWxexyw"));
            int indexGreetingStatus = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("kviixmrkcwxexyw"));
            int indexIntimacy = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mrxmqeg}"));
            int indexOriginVideo = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("svmkmrZmhisGeppTvmgi"));
            int indexTrader = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mwXvehiv"));
            int indexFreeImTimes = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("jviicmqcxmqiw"));
            int indexHighWorth = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("lmkl[svxl"));
            int indexBusiness = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("ywivFywmriww"));
            // Looked up with the same name literal that TicketDao uses for its uid column.
            int indexUid = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("ymh"));
            int indexName = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("rmgoReqi"));
            int indexBirthday = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("fmvxlhe}"));
            int indexAge = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("eki"));
            int indexAvatar = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("ezexevYvp"));
            int indexSpecFollow = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("wtigJspps{Wxexyw"));
            int indexIsVip = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mwZmt"));
            int indexGender = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("kirhiv"));
            int indexCountry = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("gsyrxv}"));
            int indexState = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("wxexi"));
            int indexStatus = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("wxexyw"));
            int indexCity = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("gmx}"));
            int indexUtype = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("yx}ti"));
            int indexAnchorType = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("erglsvX}ti"));
            int indexSysLanguage = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("w}wPerkyeki"));
            int indexIsOnline = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mwSrpmri"));
            int indexIsBusy = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mwFyw}"));
            int indexVipLevel = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("zmtPizip"));
            int indexVideoPrice = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("zmhisGeppTvmgi"));
            int indexDisplayVideoPrice = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("hmwtpe}ZmhisGeppTvmgi"));
            int indexDisplayFreeCall = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("hmwtpe}JviiGeppGevhTvmgi"));
            int indexIncomeLevel = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("mrgsqiPizip"));
            int indexCashLevel = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("gewlPizip"));
            int indexSpecieLevel = TextFormatter.AppHelper.getColumnIndexOrThrow(c, ReviewConfig.decodeString("wtigmiPizip"));
            // Sized from getCount so the list does not grow while filling; a query with no rows
            // returns an empty list, never null.
            List<UserInfo> results = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // Each row gets a fresh UserInfo from the no-argument constructor, filled field by
                // field through setters, unlike TicketEntity, which is built in one constructor
                // call.
                UserInfo item = new UserInfo();
                // Nullable text columns all follow this pattern: isNull is checked first so a SQL
                // NULL becomes Java null, otherwise getString supplies the value; every String
                // setter below works the same way.
                item.setEducation(c.isNull(indexEducation) ? null : c.getString(indexEducation));
                item.setProfession(c.isNull(indexProfession) ? null : c.getString(indexProfession));
                item.setInterests(c.isNull(indexInterests) ? null : c.getString(indexInterests));
                item.setIntro(c.isNull(indexIntro) ? null : c.getString(indexIntro));
                item.setMsgGroup(c.isNull(indexMsgGroup) ? null : c.getString(indexMsgGroup));
                item.setIntroVideo(c.isNull(indexIntroVideo) ? null : c.getString(indexIntroVideo));
                item.setVoiceIntro(c.isNull(indexVoiceIntro) ? null : c.getString(indexVoiceIntro));
                item.setVideoIntro(c.isNull(indexVideoIntro) ? null : c.getString(indexVideoIntro));
                // Read with getInt and no null check, so the setter always receives a plain int.
                item.setAvatarSource(c.getInt(indexAvatarSource));
                item.setVipId(c.isNull(indexVipId) ? null : c.getString(indexVipId));
                item.setPhone(c.isNull(indexPhone) ? null : c.getString(indexPhone));
                item.setPurpose(c.isNull(indexPurpose) ? null : c.getString(indexPurpose));
                item.setToken(c.isNull(indexToken) ? null : c.getString(indexToken));
                item.setYXToken(c.isNull(indexYxToken) ? null : c.getString(indexYxToken));
                item.setAudioCallPrice(c.isNull(indexAudioCallPrice) ? null : c.getString(indexAudioCallPrice));
                // hasRelation stays an int, while flags such as real, trader and highWorth are
                // turned into booleans; the setter's parameter type decides which form is used.
                item.setHasRelation(c.getInt(indexHasRelation));
                item.setLanguage(c.isNull(indexLanguage) ? null : c.getString(indexLanguage));
                item.setFollowStatus(c.isNull(indexFollowStatus) ? null : c.getString(indexFollowStatus));
                item.setRate(c.isNull(indexRate) ? null : c.getString(indexRate));
                // Boolean columns are stored as integers: any non-zero value becomes true, so both
                // 1 and 2 give true and only 0 gives false.
                item.setReal(c.getInt(indexReal) != 0 ? true : false);
                item.setNamedStatus(c.getInt(indexNamedStatus));
                item.setGreetingStatus(c.getInt(indexGreetingStatus));
                item.setIntimacy(c.getInt(indexIntimacy));
                item.setOriginVideoCallPrice(c.isNull(indexOriginVideo) ? null : c.getString(indexOriginVideo));
                // Same non-zero test as setReal, written without the ternary; the result is
                // identical.
                item.setTrader(c.getInt(indexTrader) != 0);
                item.setFreeImTimes(c.getInt(indexFreeImTimes));
                // Same integer-to-boolean conversion as the real and trader flags.
                item.setHighWorth(c.getInt(indexHighWorth) != 0 ? true : false);
                item.setUserBusiness(c.isNull(indexBusiness) ? null : c.getString(indexBusiness));
                item.setUid(c.isNull(indexUid) ? null : c.getString(indexUid));
                item.setNickName(c.isNull(indexName) ? null : c.getString(indexName));
                // The only getLong in this mapping, so a birthday value beyond the int range is
                // kept intact.
                item.setBirthday(c.getLong(indexBirthday));
                // Read as an int with no null check, like the other numeric columns.
                item.setAge(c.getInt(indexAge));
                item.setAvatarUrl(c.isNull(indexAvatar) ? null : c.getString(indexAvatar));
                item.setSpecFollowStatus(c.isNull(indexSpecFollow) ? null : c.getString(indexSpecFollow));
                // isVip, isOnline and isBusy are read as text, not converted to booleans, so
                // whatever string the column holds is passed through unchanged.
                item.setIsVip(c.isNull(indexIsVip) ? null : c.getString(indexIsVip));
                item.setGender(c.isNull(indexGender) ? null : c.getString(indexGender));
                item.setCountry(c.isNull(indexCountry) ? null : c.getString(indexCountry));
                item.setState(c.isNull(indexState) ? null : c.getString(indexState));
                item.setStatus(c.isNull(indexStatus) ? null : c.getString(indexStatus));
                item.setCity(c.isNull(indexCity) ? null : c.getString(indexCity));
                item.setUtype(c.isNull(indexUtype) ? null : c.getString(indexUtype));
                item.setAnchorType(c.isNull(indexAnchorType) ? null : c.getString(indexAnchorType));
                item.setSysLanguage(c.isNull(indexSysLanguage) ? null : c.getString(indexSysLanguage));
                item.setIsOnline(c.isNull(indexIsOnline) ? null : c.getString(indexIsOnline));
                item.setIsBusy(c.isNull(indexIsBusy) ? null : c.getString(indexIsBusy));
                // Level and price values are strings here too, keeping the stored text rather than
                // a parsed number.
                item.setVipLevel(c.isNull(indexVipLevel) ? null : c.getString(indexVipLevel));
                item.setVideoCallPrice(c.isNull(indexVideoPrice) ? null : c.getString(indexVideoPrice));
                item.setDisplayVideoCallPrice(c.isNull(indexDisplayVideoPrice) ? null : c.getString(indexDisplayVideoPrice));
                item.setDisplayFreeCallCardPrice(c.isNull(indexDisplayFreeCall) ? null : c.getString(indexDisplayFreeCall));
                item.setIncomeLevel(c.isNull(indexIncomeLevel) ? null : c.getString(indexIncomeLevel));
                item.setCashLevel(c.isNull(indexCashLevel) ? null : c.getString(indexCashLevel));
                item.setSpecieLevel(c.isNull(indexSpecieLevel) ? null : c.getString(indexSpecieLevel));
                // Rows are appended in cursor order, so the list keeps whatever ordering the query
                // produced.
                results.add(item);
            }
            // Declared as Object to satisfy the raw Callable; the value is the List of UserInfo
            // built above.
            return results;
        } finally {
            // Closes the cursor and then releases the statement; both steps run even when a column
            // lookup or a getter throws, so the cursor is not left open on failure.
            c.close();
            st.release();
        }
    }
}
