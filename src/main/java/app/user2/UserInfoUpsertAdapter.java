/*
 * Supplies the statement text and binding that UserDao.updateUser uses through its upsertAdapter
 * field. createQuery rebuilds an 892-character text from a stored literal with the same character
 * shift as the other adapters. bind writes the 52 UserInfo values in the usual order and then
 * binds the uid again at position 53, so 53 positions are filled in all. Each getter's result is
 * held in a local, so every value is read once and that same value is both null-checked and bound.
 */
package app.user2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

/**
 * UserDao builds this with second argument 0 and calls its update method from updateUser.
 */
public final class UserInfoUpsertAdapter extends EntityInsertAdapter {
    public UserInfoUpsertAdapter(RoomDatabase database, int i) {
        super(database, i);
    }

    @Override
    public String createQuery() {
        // Must equal the literal's length of 892, the longest of the texts in this package; a
        // mismatch either throws in charAt or cuts the text short.
        char[] chars = new char[892];
        // Decodes the stored text character by character
        for (int i = 0; i < 892; i++) {
            // Each character is taken as an int so that codes in the printable band can be
            // shifted.
            int code = "YTHEXI SV EFSVX dywivcmrjsd WIX dihygexmsrd A C0dtvsjiwwmsrd A C0dmrxiviwxwd A C0dmrxvsd A C0dqwkKvsytd A C0dmrxvsZmhisd A C0dzsmgiMrxvsd A C0dzmhisMrxvsd A C0dezexevWsyvgid A C0dzmtMhd A C0dtlsrid A C0dtyvtswid A C0dxsoird A C0d}\\Xsoird A C0deyhmsGeppTvmgid A C0dlewVipexmsrd A C0dperkyekid A C0djspps{Wxexywd A C0dvexid A C0dmwViepd A C0dreqihWxexywd A C0dkviixmrkcwxexywd A C0dmrxmqeg}d A C0dsvmkmrZmhisGeppTvmgid A C0dmwXvehivd A C0djviicmqcxmqiwd A C0dlmkl[svxld A C0dywivFywmriwwd A C0dymhd A C0drmgoReqid A C0dfmvxlhe}d A C0dekid A C0dezexevYvpd A C0dwtigJspps{Wxexywd A C0dmwZmtd A C0dkirhivd A C0dgsyrxv}d A C0dwxexid A C0dwxexywd A C0dgmx}d A C0dyx}tid A C0derglsvX}tid A C0dw}wPerkyekid A C0dmwSrpmrid A C0dmwFyw}d A C0dzmtPizipd A C0dzmhisGeppTvmgid A C0dhmwtpe}ZmhisGeppTvmgid A C0dhmwtpe}JviiGeppGevhTvmgid A C0dmrgsqiPizipd A C0dgewlPizipd A C0dwtigmiPizipd A C [LIVI dymhd A C"
                    .charAt(i);
            // Only codes 33 to 127 are shifted; spaces and characters outside the band are copied
            // unchanged.
            if (code <= 127 && code >= 33) {
                // Same DB.hW call with the fixed values 33, 4 and 94 as in the other adapters.
                int rotated = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                // A negative value is raised by 94, for example -10 to 84.
                if (rotated < 0) {
                    rotated += 94;
                }
                // Adds 33 to move the value into the printable band; 84 becomes 117.
                code = rotated + 33;
            }
            chars[i] = (char) code;
        }
        // A new String is returned on every call.
        return new String(chars);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // obj must be a UserInfo, otherwise the cast throws ClassCastException.
        UserInfo userInfo = (UserInfo) obj;
        String education = userInfo.getEducation();
        // i is kept for the isReal flag at position 20; it starts at 1 and is changed only below.
        int i = 1;
        // The local education is both checked and bound, so getEducation is called once; the other
        // text fields follow the same pattern.
        if (education == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, education);
        }
        String profession = userInfo.getProfession();
        if (profession == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, profession);
        }
        String interests = userInfo.getInterests();
        if (interests == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, interests);
        }
        String intro = userInfo.getIntro();
        if (intro == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, intro);
        }
        String msgGroup = userInfo.getMsgGroup();
        if (msgGroup == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, msgGroup);
        }
        String introVideo = userInfo.getIntroVideo();
        if (introVideo == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, introVideo);
        }
        String voiceIntro = userInfo.getVoiceIntro();
        if (voiceIntro == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, voiceIntro);
        }
        String videoIntro = userInfo.getVideoIntro();
        if (videoIntro == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, videoIntro);
        }
        // avatarSource is an int with no null case, bound at 9.
        supportSQLiteStatement.bindLong(9, userInfo.getAvatarSource());
        String vipId = userInfo.getVipId();
        if (vipId == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, vipId);
        }
        String phone = userInfo.getPhone();
        if (phone == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, phone);
        }
        String purpose = userInfo.getPurpose();
        if (purpose == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, purpose);
        }
        String token = userInfo.getToken();
        if (token == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, token);
        }
        String yXToken = userInfo.getYXToken();
        if (yXToken == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, yXToken);
        }
        String audioCallPrice = userInfo.getAudioCallPrice();
        if (audioCallPrice == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, audioCallPrice);
        }
        // hasRelation is numeric and bound directly at 16.
        supportSQLiteStatement.bindLong(16, userInfo.getHasRelation());
        String language = userInfo.getLanguage();
        if (language == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, language);
        }
        String followStatus = userInfo.getFollowStatus();
        if (followStatus == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, followStatus);
        }
        String rate = userInfo.getRate();
        if (rate == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, rate);
        }
        // When isReal is false, i drops to 0, giving the same 1/0 encoding the other adapters get
        // from a ternary.
        if (!userInfo.isReal()) {
            i = 0;
        }
        supportSQLiteStatement.bindLong(20, i);
        // Positions 21 to 23 take the three int fields unchanged.
        supportSQLiteStatement.bindLong(21, userInfo.getNamedStatus());
        supportSQLiteStatement.bindLong(22, userInfo.getGreetingStatus());
        supportSQLiteStatement.bindLong(23, userInfo.getIntimacy());
        String originVideoCallPrice = userInfo.getOriginVideoCallPrice();
        if (originVideoCallPrice == null) {
            supportSQLiteStatement.bindNull(24);
        } else {
            supportSQLiteStatement.bindString(24, originVideoCallPrice);
        }
        // trader and highWorth use the usual 1/0 encoding, at 25 and 27.
        supportSQLiteStatement.bindLong(25, userInfo.isTrader() ? 1L : 0L);
        supportSQLiteStatement.bindLong(26, userInfo.getFreeImTimes());
        supportSQLiteStatement.bindLong(27, userInfo.getHighWorth() ? 1L : 0L);
        String userBusiness = userInfo.getUserBusiness();
        if (userBusiness == null) {
            supportSQLiteStatement.bindNull(28);
        } else {
            supportSQLiteStatement.bindString(28, userBusiness);
        }
        // The uid is bound here among the values at 29, and again at 53 below.
        String uid = userInfo.getUid();
        if (uid == null) {
            supportSQLiteStatement.bindNull(29);
        } else {
            supportSQLiteStatement.bindString(29, uid);
        }
        String nickName = userInfo.getNickName();
        if (nickName == null) {
            supportSQLiteStatement.bindNull(30);
        } else {
            supportSQLiteStatement.bindString(30, nickName);
        }
        // birthday keeps its full long value; age is an int widened by bindLong.
        supportSQLiteStatement.bindLong(31, userInfo.getBirthday());
        supportSQLiteStatement.bindLong(32, userInfo.getAge());
        String avatarUrl = userInfo.getAvatarUrl();
        if (avatarUrl == null) {
            supportSQLiteStatement.bindNull(33);
        } else {
            supportSQLiteStatement.bindString(33, avatarUrl);
        }
        String specFollowStatus = userInfo.getSpecFollowStatus();
        if (specFollowStatus == null) {
            supportSQLiteStatement.bindNull(34);
        } else {
            supportSQLiteStatement.bindString(34, specFollowStatus);
        }
        // isVip is a String here, so it takes the usual text null check.
        String isVip = userInfo.isVip();
        if (isVip == null) {
            supportSQLiteStatement.bindNull(35);
        } else {
            supportSQLiteStatement.bindString(35, isVip);
        }
        String gender = userInfo.getGender();
        if (gender == null) {
            supportSQLiteStatement.bindNull(36);
        } else {
            supportSQLiteStatement.bindString(36, gender);
        }
        String country = userInfo.getCountry();
        if (country == null) {
            supportSQLiteStatement.bindNull(37);
        } else {
            supportSQLiteStatement.bindString(37, country);
        }
        String state = userInfo.getState();
        if (state == null) {
            supportSQLiteStatement.bindNull(38);
        } else {
            supportSQLiteStatement.bindString(38, state);
        }
        String status = userInfo.getStatus();
        if (status == null) {
            supportSQLiteStatement.bindNull(39);
        } else {
            supportSQLiteStatement.bindString(39, status);
        }
        String city = userInfo.getCity();
        if (city == null) {
            supportSQLiteStatement.bindNull(40);
        } else {
            supportSQLiteStatement.bindString(40, city);
        }
        String utype = userInfo.getUtype();
        if (utype == null) {
            supportSQLiteStatement.bindNull(41);
        } else {
            supportSQLiteStatement.bindString(41, utype);
        }
        String anchorType = userInfo.getAnchorType();
        if (anchorType == null) {
            supportSQLiteStatement.bindNull(42);
        } else {
            supportSQLiteStatement.bindString(42, anchorType);
        }
        String sysLanguage = userInfo.getSysLanguage();
        if (sysLanguage == null) {
            supportSQLiteStatement.bindNull(43);
        } else {
            supportSQLiteStatement.bindString(43, sysLanguage);
        }
        // isOnline and isBusy are Strings, bound at 44 and 45.
        String isOnline = userInfo.isOnline();
        if (isOnline == null) {
            supportSQLiteStatement.bindNull(44);
        } else {
            supportSQLiteStatement.bindString(44, isOnline);
        }
        String isBusy = userInfo.isBusy();
        if (isBusy == null) {
            supportSQLiteStatement.bindNull(45);
        } else {
            supportSQLiteStatement.bindString(45, isBusy);
        }
        String vipLevel = userInfo.getVipLevel();
        if (vipLevel == null) {
            supportSQLiteStatement.bindNull(46);
        } else {
            supportSQLiteStatement.bindString(46, vipLevel);
        }
        String videoCallPrice = userInfo.getVideoCallPrice();
        if (videoCallPrice == null) {
            supportSQLiteStatement.bindNull(47);
        } else {
            supportSQLiteStatement.bindString(47, videoCallPrice);
        }
        String displayVideoCallPrice = userInfo.getDisplayVideoCallPrice();
        if (displayVideoCallPrice == null) {
            supportSQLiteStatement.bindNull(48);
        } else {
            supportSQLiteStatement.bindString(48, displayVideoCallPrice);
        }
        String displayFreeCallCardPrice = userInfo.getDisplayFreeCallCardPrice();
        if (displayFreeCallCardPrice == null) {
            supportSQLiteStatement.bindNull(49);
        } else {
            supportSQLiteStatement.bindString(49, displayFreeCallCardPrice);
        }
        String incomeLevel = userInfo.getIncomeLevel();
        if (incomeLevel == null) {
            supportSQLiteStatement.bindNull(50);
        } else {
            supportSQLiteStatement.bindString(50, incomeLevel);
        }
        String cashLevel = userInfo.getCashLevel();
        if (cashLevel == null) {
            supportSQLiteStatement.bindNull(51);
        } else {
            supportSQLiteStatement.bindString(51, cashLevel);
        }
        // specieLevel at 52 is the last of the column values; only the second uid follows it.
        String specieLevel = userInfo.getSpecieLevel();
        if (specieLevel == null) {
            supportSQLiteStatement.bindNull(52);
        } else {
            supportSQLiteStatement.bindString(52, specieLevel);
        }
        // getUid is called a second time, and its value, or SQL NULL, fills position 53 after all
        // 52 values.
        String uid2 = userInfo.getUid();
        if (uid2 == null) {
            supportSQLiteStatement.bindNull(53);
        } else {
            supportSQLiteStatement.bindString(53, uid2);
        }
    }
}
