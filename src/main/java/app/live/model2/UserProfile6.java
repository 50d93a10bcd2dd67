/*
 * Gson model of a user profile that holds string fields plus member, intimacy-relation and
 * decoration objects. getLevel asks isPrivileged, which tests userType against three values, to
 * decide which level string to parse. Privileged users read specie_level and all others read
 * cash_level.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo;
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

import app.strings.ReviewConfig;
import stringutil.LongParser;
import stringutil.StringUtils2;

public class UserProfile6 {
    @SerializedName(value = "uid")
    private String uid = ReviewConfig.decode("");

    public final String getUid() {
        return this.uid;
    }

    @SerializedName(value = "member_info")
    private FansInfo memberInfo;

    public final FansInfo getMemberInfo() {
        return this.memberInfo;
    }

    @SerializedName(value = "intimacy_relation_info")
    private IntimacyRelationInfo intimacyRelationInfo;

    public final IntimacyRelationInfo getIntimacyRelationInfo() {
        return this.intimacyRelationInfo;
    }

    @SerializedName(value = "avatar_url")
    private String avatarUrl = ReviewConfig.decode("");

    /**
     * 获取user avatar URL
     */
    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    @SerializedName(value = "nickname")
    private String nickname = ReviewConfig.decode("");

    /**
     * 获取user nickname
     */
    public final String getNickname() {
        return this.nickname;
    }

    @SerializedName(value = "age")
    private String age = ReviewConfig.decode("");

    @SerializedName(value = "country")
    private String country = ReviewConfig.decode("");

    @SerializedName(value = "cash_level")
    private String cashLevel = ReviewConfig.decode("");

    @SerializedName(value = "specie_level")
    private String specieLevel = ReviewConfig.decode("");

    @SerializedName(value = "role")
    private String role = ReviewConfig.decode("");

    /**
     * 获取user role
     */
    public final String getRole() {
        return this.role;
    }

    @SerializedName(value = "gender")
    private String gender = ReviewConfig.decode("");

    /**
     * 获取user gender
     */
    public final String getGender() {
        return this.gender;
    }

    @SerializedName(value = "utype")
    private String userType;

    /**
     * 用户等级，无法解析时返回 -1
     */
    public final int getLevel() {
        // Example: a privileged user whose specie_level parses to 12 returns 12 whatever
        // cash_level holds. A non-privileged user with a null cash_level keeps the starting -1.
        boolean privileged = this.isPrivileged();
        int level = -1;
        if (privileged) {
            String specieLevel = this.specieLevel;
            if (specieLevel != null) {
                // A null parse result leaves level at -1 rather than falling back to the other
                // level string.
                Integer parsed = LongParser.parseIntOrNull(specieLevel);
                if (parsed != null) {
                    level = parsed;
                }
            }
        } else {
            String cashLevel = this.cashLevel;
            if (cashLevel != null) {
                Integer parsed = LongParser.parseIntOrNull(cashLevel);
                if (parsed != null) {
                    level = parsed;
                }
            }
        }
        return level;
    }

    //  用户类型为三种特定类型之一时返回 true
    public final boolean isPrivileged() {
        // Nothing is cached: getLevel calls this on every use, and the three checks stop at the
        // first match.
        return StringUtils2.matches(this.userType, ReviewConfig.decode("xcerglsv"), false) || StringUtils2.matches(this.userType, ReviewConfig.decode("gcerglsv"), false) || StringUtils2.matches(this.userType, ReviewConfig.decode("pcerglsv"), false);
    }

    @SerializedName(value = "package_items")
    private PersonalDecorationsData packageItems;

    public final PersonalDecorationsData getPackageItems() {
        return this.packageItems;
    }
}
