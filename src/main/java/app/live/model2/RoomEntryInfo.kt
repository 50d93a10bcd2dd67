/*
 * Gson model of a user's room entry: uid, utype, nickname and avatar, two level numbers, entry car
 * and banner resources with Boolean dress flags, plus nested member, intimacy and rank objects.
 * The level and isPrivilegedUtype getters compare utype against strings from
 * ReviewConfig.decodeString on every read, so neither result is stored. withIntimacyRelationInfo
 * builds an updated copy instead of changing this read-only instance.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import app.strings.ReviewConfig
import app.text.StringUtils2

data class RoomEntryInfo(
    @SerializedName("uid")
    val uid: String? = "",

    @SerializedName("utype")
    val utype: String? = "",

    @SerializedName("nickname")
    val nickname: String? = "",

    @SerializedName("avatar_url")
    val avatarUrl: String? = "",

    @SerializedName("cash_level")
    val cashLevel: Int = 0,

    @SerializedName("specie_level")
    val specieLevel: Int = 0,

    @SerializedName("dress_entry_car")
    val dressEntryCar: Boolean = false,

    @SerializedName("entry_car_id")
    val entryCarId: String? = "",

    @SerializedName("entry_car_rsc_type")
    val entryCarRscType: String? = "",

    @SerializedName("entry_car_rsc_url")
    val entryCarRscUrl: String? = "",

    @SerializedName("dress_entry_banner")
    val dressEntryBanner: Boolean = false,

    @SerializedName("entry_banner_id")
    val entryBannerId: String? = "",

    @SerializedName("entry_banner_rsc_type")
    val entryBannerRscType: String? = "",

    @SerializedName("entry_banner_rsc_url")
    val entryBannerRscUrl: String? = "",

    @SerializedName("member_info")
    val memberInfo: FansInfo? = null,

    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null,

    @SerializedName("entry_car_banner_url")
    val entryCarBannerUrl: String? = null,

    @SerializedName("entry_car_rank_info")
    val entryCarRankInfo: RankInfo? = null,
) {
    // 按 utype 选择使用 cashLevel 还是 specieLevel
    val level: Int
        get() = if (StringUtils2.textEquals(
                utype,
                ReviewConfig.decodeString("ywiv"),
                false
            ) || StringUtils2.textEquals(
                utype,
                ReviewConfig.decodeString("ywivcvsfsx"),
                false
            )
        ) {
            // Chosen when utype matches either of the two decoded strings; because level is a
            // getter, the match is redone on each access.
            cashLevel
        } else {
            // Any utype that matches neither string falls back to specieLevel.
            specieLevel
        }

    /**
     * True when utype matches any one of three decoded strings, using the same textEquals call and
     * third argument as level.
     */
    val isPrivilegedUtype: Boolean
        get() = StringUtils2.textEquals(
            utype,
            ReviewConfig.decodeString("xcerglsv"),
            false
        ) || StringUtils2.textEquals(
            utype,
            ReviewConfig.decodeString("gcerglsv"),
            false
        ) || StringUtils2.textEquals(
            utype,
            ReviewConfig.decodeString("pcerglsv"),
            false
        )

    /**
     * Returns a new instance through the data-class copy, so this object keeps its old
     * intimacyRelationInfo and callers must use the returned value.
     */
    fun withIntimacyRelationInfo(info: IntimacyRelationInfo): RoomEntryInfo {
        return copy(intimacyRelationInfo = info)
    }
}
