/*
 * Supplies the statement text and per-row binding that let EntityInsertAdapter write one UserInfo.
 * createQuery rebuilds the text from a stored literal by shifting each character in the printable
 * band, and bind copies 52 UserInfo values into positions 1 through 52. Null text values become
 * SQL NULL, int values are widened with bindLong, and boolean values become 1 or 0. The bind
 * order, from education to specieLevel, follows the same field order as UserDao's column lookups.
 */
package app.user2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

/**
 * UserDao builds this with second argument 1 and keeps it in its insertAdapter field.
 */
public final class UserInfoInsertAdapter extends EntityInsertAdapter {
    public UserInfoInsertAdapter(RoomDatabase database, int i) {
        super(database, i);
    }

    @Override
    public String createQuery() {
        // The array length must equal the literal's length of 786: a shorter literal would make
        // charAt throw StringIndexOutOfBoundsException, and a longer one would lose its tail.
        char[] chars = new char[786];
        // Decodes the stored text character by character
        for (int i = 0; i < 786; i++) {
            // Each character is read as an int code so it can be range-checked and shifted before
            // it is stored back as a char.
            int code = "MRWIVX SV VITPEGI MRXS dywivcmrjsd ,dihygexmsrd0dtvsjiwwmsrd0dmrxiviwxwd0dmrxvsd0dqwkKvsytd0dmrxvsZmhisd0dzsmgiMrxvsd0dzmhisMrxvsd0dezexevWsyvgid0dzmtMhd0dtlsrid0dtyvtswid0dxsoird0d}\\Xsoird0deyhmsGeppTvmgid0dlewVipexmsrd0dperkyekid0djspps{Wxexywd0dvexid0dmwViepd0dreqihWxexywd0dkviixmrkcwxexywd0dmrxmqeg}d0dsvmkmrZmhisGeppTvmgid0dmwXvehivd0djviicmqcxmqiwd0dlmkl[svxld0dywivFywmriwwd0dymhd0drmgoReqid0dfmvxlhe}d0dekid0dezexevYvpd0dwtigJspps{Wxexywd0dmwZmtd0dkirhivd0dgsyrxv}d0dwxexid0dwxexywd0dgmx}d0dyx}tid0derglsvX}tid0dw}wPerkyekid0dmwSrpmrid0dmwFyw}d0dzmtPizipd0dzmhisGeppTvmgid0dhmwtpe}ZmhisGeppTvmgid0dhmwtpe}JviiGeppGevhTvmgid0dmrgsqiPizipd0dgewlPizipd0dwtigmiPizipd- ZEPYIW ,C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C-"
                    .charAt(i);
            // Only codes 33 through 127 are transformed; a space (32) or any other character
            // outside that band is copied unchanged.
            if (code <= 127 && code >= 33) {
                // The shift comes from DB.hW, called with the character code and the fixed values
                // 33, 4 and 94, the same values used by every adapter in this package.
                int rotated = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                // A negative result is raised by 94; for example -5 becomes 89, which keeps the
                // next step inside the printable band.
                if (rotated < 0) {
                    rotated += 94;
                }
                // Adding 33 moves a result in 0..93 into 33..126; the 89 from the example becomes
                // 122.
                code = rotated + 33;
            }
            chars[i] = (char) code;
        }
        // A new String is built on each call, so the text is rebuilt every time createQuery runs.
        return new String(chars);
    }

    /**
     * Called once for each UserInfo written; any other object type makes the cast below throw
     * ClassCastException.
     */
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // Each nullable text getter is called twice, once for the null check and once for the
        // value, and a null value is bound as SQL NULL.
        if (userInfo.getEducation() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, userInfo.getEducation());
        }
        if (userInfo.getProfession() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, userInfo.getProfession());
        }
        if (userInfo.getInterests() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, userInfo.getInterests());
        }
        if (userInfo.getIntro() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, userInfo.getIntro());
        }
        if (userInfo.getMsgGroup() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, userInfo.getMsgGroup());
        }
        if (userInfo.getIntroVideo() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, userInfo.getIntroVideo());
        }
        if (userInfo.getVoiceIntro() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, userInfo.getVoiceIntro());
        }
        if (userInfo.getVideoIntro() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, userInfo.getVideoIntro());
        }
        // avatarSource is an int, widened to long by bindLong; it has no null branch.
        supportSQLiteStatement.bindLong(9, userInfo.getAvatarSource());
        if (userInfo.getVipId() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, userInfo.getVipId());
        }
        if (userInfo.getPhone() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, userInfo.getPhone());
        }
        if (userInfo.getPurpose() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, userInfo.getPurpose());
        }
        if (userInfo.getToken() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, userInfo.getToken());
        }
        if (userInfo.getYXToken() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, userInfo.getYXToken());
        }
        if (userInfo.getAudioCallPrice() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, userInfo.getAudioCallPrice());
        }
        // hasRelation is bound as a number like avatarSource, between the language group and the
        // flags.
        supportSQLiteStatement.bindLong(16, userInfo.getHasRelation());
        if (userInfo.getLanguage() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, userInfo.getLanguage());
        }
        if (userInfo.getFollowStatus() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, userInfo.getFollowStatus());
        }
        if (userInfo.getRate() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, userInfo.getRate());
        }
        // The boolean isReal is stored as 1 or 0, which UserDao turns back into a boolean with
        // getInt(...) != 0.
        supportSQLiteStatement.bindLong(20, userInfo.isReal() ? 1L : 0L);
        // Positions 21 to 23 take plain ints, with no null case.
        supportSQLiteStatement.bindLong(21, userInfo.getNamedStatus());
        supportSQLiteStatement.bindLong(22, userInfo.getGreetingStatus());
        supportSQLiteStatement.bindLong(23, userInfo.getIntimacy());
        if (userInfo.getOriginVideoCallPrice() == null) {
            supportSQLiteStatement.bindNull(24);
        } else {
            supportSQLiteStatement.bindString(24, userInfo.getOriginVideoCallPrice());
        }
        // The trader and high-worth flags use the same 1/0 encoding as isReal.
        supportSQLiteStatement.bindLong(25, userInfo.isTrader() ? 1L : 0L);
        supportSQLiteStatement.bindLong(26, userInfo.getFreeImTimes());
        supportSQLiteStatement.bindLong(27, userInfo.getHighWorth() ? 1L : 0L);
        if (userInfo.getUserBusiness() == null) {
            supportSQLiteStatement.bindNull(28);
        } else {
            supportSQLiteStatement.bindString(28, userInfo.getUserBusiness());
        }
        if (userInfo.getUid() == null) {
            supportSQLiteStatement.bindNull(29);
        } else {
            // uid takes position 29 among the values and is bound only once here, unlike in the
            // upsert adapter.
            supportSQLiteStatement.bindString(29, userInfo.getUid());
        }
        if (userInfo.getNickName() == null) {
            supportSQLiteStatement.bindNull(30);
        } else {
            supportSQLiteStatement.bindString(30, userInfo.getNickName());
        }
        // birthday is bound as a full long, matching UserDao's getLong read.
        supportSQLiteStatement.bindLong(31, userInfo.getBirthday());
        supportSQLiteStatement.bindLong(32, userInfo.getAge());
        if (userInfo.getAvatarUrl() == null) {
            supportSQLiteStatement.bindNull(33);
        } else {
            supportSQLiteStatement.bindString(33, userInfo.getAvatarUrl());
        }
        if (userInfo.getSpecFollowStatus() == null) {
            supportSQLiteStatement.bindNull(34);
        } else {
            supportSQLiteStatement.bindString(34, userInfo.getSpecFollowStatus());
        }
        if (userInfo.isVip() == null) {
            supportSQLiteStatement.bindNull(35);
        } else {
            // isVip returns a String, so it is bound as text like the other strings.
            supportSQLiteStatement.bindString(35, userInfo.isVip());
        }
        if (userInfo.getGender() == null) {
            supportSQLiteStatement.bindNull(36);
        } else {
            supportSQLiteStatement.bindString(36, userInfo.getGender());
        }
        if (userInfo.getCountry() == null) {
            supportSQLiteStatement.bindNull(37);
        } else {
            supportSQLiteStatement.bindString(37, userInfo.getCountry());
        }
        if (userInfo.getState() == null) {
            supportSQLiteStatement.bindNull(38);
        } else {
            supportSQLiteStatement.bindString(38, userInfo.getState());
        }
        if (userInfo.getStatus() == null) {
            supportSQLiteStatement.bindNull(39);
        } else {
            supportSQLiteStatement.bindString(39, userInfo.getStatus());
        }
        if (userInfo.getCity() == null) {
            supportSQLiteStatement.bindNull(40);
        } else {
            supportSQLiteStatement.bindString(40, userInfo.getCity());
        }
        if (userInfo.getUtype() == null) {
            supportSQLiteStatement.bindNull(41);
        } else {
            supportSQLiteStatement.bindString(41, userInfo.getUtype());
        }
        if (userInfo.getAnchorType() == null) {
            supportSQLiteStatement.bindNull(42);
        } else {
            supportSQLiteStatement.bindString(42, userInfo.getAnchorType());
        }
        if (userInfo.getSysLanguage() == null) {
            supportSQLiteStatement.bindNull(43);
        } else {
            supportSQLiteStatement.bindString(43, userInfo.getSysLanguage());
        }
        if (userInfo.isOnline() == null) {
            supportSQLiteStatement.bindNull(44);
        } else {
            // isOnline and isBusy are also Strings, bound at 44 and 45.
            supportSQLiteStatement.bindString(44, userInfo.isOnline());
        }
        if (userInfo.isBusy() == null) {
            supportSQLiteStatement.bindNull(45);
        } else {
            supportSQLiteStatement.bindString(45, userInfo.isBusy());
        }
        if (userInfo.getVipLevel() == null) {
            supportSQLiteStatement.bindNull(46);
        } else {
            supportSQLiteStatement.bindString(46, userInfo.getVipLevel());
        }
        if (userInfo.getVideoCallPrice() == null) {
            supportSQLiteStatement.bindNull(47);
        } else {
            supportSQLiteStatement.bindString(47, userInfo.getVideoCallPrice());
        }
        if (userInfo.getDisplayVideoCallPrice() == null) {
            supportSQLiteStatement.bindNull(48);
        } else {
            supportSQLiteStatement.bindString(48, userInfo.getDisplayVideoCallPrice());
        }
        if (userInfo.getDisplayFreeCallCardPrice() == null) {
            supportSQLiteStatement.bindNull(49);
        } else {
            supportSQLiteStatement.bindString(49, userInfo.getDisplayFreeCallCardPrice());
        }
        if (userInfo.getIncomeLevel() == null) {
            supportSQLiteStatement.bindNull(50);
        } else {
            supportSQLiteStatement.bindString(50, userInfo.getIncomeLevel());
        }
        if (userInfo.getCashLevel() == null) {
            supportSQLiteStatement.bindNull(51);
        } else {
            supportSQLiteStatement.bindString(51, userInfo.getCashLevel());
        }
        // specieLevel fills position 52, the highest index this bind uses.
        if (userInfo.getSpecieLevel() == null) {
            supportSQLiteStatement.bindNull(52);
        } else {
            supportSQLiteStatement.bindString(52, userInfo.getSpecieLevel());
        }
    }
}
