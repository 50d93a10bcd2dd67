/*
 * Holds a user's profile as parsed by Gson, plus helpers that derive a numeric level and a VIP
 * flag from utype. Both helpers compare utype case-sensitively against strings decoded by
 * StringTable.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import app.strings.StringTable

data class UserProfile3(
    @SerializedName("avatar_url") val avatarUrl: String? = "",
    @SerializedName("can_share") var canShare: Boolean = false,
    @SerializedName("cash_level") val cashLevel: String? = null,
    @SerializedName("country") val country: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("package_items") val packageItems: PersonalDecorationsData? = null,
    @SerializedName("role") val role: String? = "",
    @SerializedName("specie_level") val specieLevel: String? = null,
    @SerializedName("uid") val uid: String? = "",
    @SerializedName("user_status") val userStatus: Int = 0,
    @SerializedName("utype") val utype: String? = "",
    @SerializedName("member_info") val memberInfo: FansInfo? = null,
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null
) {
    /**
     * This is the object's only mutation; every other property is val.
     */
    fun clearCanShare(): Unit {
        canShare = false
    }

    /**
     * If utype matches either of two decoded values, the level comes from cashLevel, otherwise
     * from specieLevel; a null or non-numeric value gives -1, so "12" yields 12 and "12a" yields
     * -1.
     */
    fun getLevel() = if(utype.equals(StringTable.decode("ywiv"), false) || utype.equals(StringTable.decode("ywivcvsfsx"), false)) {
        cashLevel?.toIntOrNull()?:-1
    }else{
        specieLevel?.toIntOrNull()?:-1
    }

    /**
     * True when utype equals any of three decoded values, compared case-sensitively.
     */
    fun isVipUser() = utype.equals(StringTable.decode("xcerglsv"), false) || utype.equals(StringTable.decode("gcerglsv"), false)
            || utype.equals(StringTable.decode("pcerglsv"), false)
}
