/*
 * Converts a UserInfo2 into the data-model UserInfo. The gender and status enums are translated
 * case by case. A Country is built only when country info exists, and age is taken from the
 * optional tutor profile, defaulting to 0.
 */
package app.lazy.pkgift;

import com.syradex.lite.vibe.app.data.model.user.Country;
import com.syradex.lite.vibe.app.data.model.user.UserInfo;

import app.decoration.Country2;
import app.decoration.TutorProfile;
import app.decoration.UserInfo2;

import util.Gender2;
import util.UserStatus2;

import kotlin.NoWhenBranchMatchedException;

import qOg.kz;

public final class UserInfoMapper {

    public static final UserInfo toUserInfo(UserInfo2 userInfo) {
        long uid = userInfo.getUid();
        String nickname = userInfo.getNickname();
        Gender2 gender;
        // Each known gender maps one-to-one. A value without a case reaches default and throws
        // NoWhenBranchMatchedException, so a new gender constant needs a case here.
        switch (userInfo.getGender()) {
            case GENDER_NONE:
                gender = Gender2.None;
                break;
            case GENDER_MALE:
                gender = Gender2.Male;
                break;
            case GENDER_FEMALE:
                gender = Gender2.Female;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String avatarUrl = userInfo.getAvatarUrl();
        String birthday = userInfo.getBirthday();
        long wealthLevel = userInfo.getWealthLevel();
        Country2 countryInfo = userInfo.getCountryInfo();
        // This stays null when the user has no country info, and the resulting UserInfo then
        // carries no Country.
        Country country = null;
        if (countryInfo != null) {
            String flagUrl = countryInfo.getFlag_url();
            String name = countryInfo.getName();
            // Non-numeric codes fall back to the zero identifier rather than raising.
            Integer id = kz.aND(countryInfo.getCountry_code());
            // When kz.aND returns null the id becomes 0. For example, that case yields Country(0,
            // 2, flagUrl, name).
            country = new Country(id != null ? id.intValue() : 0, 2, flagUrl, name);
        }
        String utype = userInfo.getUtype();
        long specieLevel = userInfo.getSpecieLevel();
        boolean isOnline = userInfo.isOnline();
        TutorProfile extend = userInfo.getExtend();
        // A missing profile gives age 0. The long age is narrowed with a plain cast, so a value
        // beyond int range wraps instead of failing.
        int age = extend != null ? (int) extend.getAge() : 0;
        UserStatus2 status;
        // This follows the same rule as gender: the five statuses map by name, and any other value
        // throws NoWhenBranchMatchedException.
        switch (userInfo.getStatus()) {
            case USER_STATUS_NONE:
                status = UserStatus2.NONE;
                break;
            case USER_STATUS_NORMAL:
                status = UserStatus2.NORMAL;
                break;
            case USER_STATUS_BLOCK:
                status = UserStatus2.BLOCK;
                break;
            case USER_STATUS_DELETE:
                status = UserStatus2.DELETE;
                break;
            case USER_STATUS_TEMP_DELETE:
                status = UserStatus2.TEMP_DELETE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The arguments are passed in a different order from the one in which they were read.
        // Gender and avatarUrl precede country and birthday, and age sits between birthday and
        // utype, so any change must keep positions aligned with the UserInfo constructor.
        return new UserInfo(uid, nickname, avatarUrl, gender, country, birthday, age, utype, wealthLevel, specieLevel, isOnline, status);
    }
}
