/*
 * Describes a user profile that Gson parses from the JSON keys in @SerializedName. From the raw
 * fields it derives which level to show, whether utype is one of three flagged values, and the
 * avatar frame taken from packageItems. The derived getters read private fields such as utype,
 * cashLevel, specieLevel and packageItems, so callers go through the getters instead of those
 * fields. Equality, hashing and toString span all thirteen stored fields, private ones included,
 * and leave out the computed properties.
 */
package app.live.model2

import app.strings.StringTable
import app.text.StringUtils2
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo

class UserProfile2 {
    @SerializedName("uid")
    val uid: String=""

    @SerializedName("age")
    private val age: Int=0

    @SerializedName("nickname")
    val nickname: String?=""

    @SerializedName("cash_level")
    private val cashLevel: Int=0

    @SerializedName("avatar_url")
    val avatarUrl: String?=""

    @SerializedName("specie_level")
    private val specieLevel: Int=0

    @SerializedName("utype")
    private val utype: String?=""

    @SerializedName("country")
    private val country: String?=""

    @SerializedName("gender")
    val gender: String?=""

    @SerializedName("role")
    val role: String?=""

    @SerializedName("package_items")
    private var packageItems: PersonalDecorationsData?=null

    @SerializedName("member_info")
    val memberInfo: FansInfo? = null

    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo?=null

    //根据utype返回使用什么等级
    val effectiveLevel:Int
        get()=if (!StringUtils2.areEqual(utype,StringTable.decode("ywiv"),false) && !StringUtils2.areEqual(utype,StringTable.decode("ywivcvsfsx"),false)){
            // The two comparisons are joined by &&, so specieLevel is used only when utype matches
            // neither decoded value; a match on either one selects cashLevel.
            specieLevel
        }else{
            cashLevel
        }

    //是否是特性类型
    val isSpecialType:Boolean
        get()= StringUtils2.areEqual(utype,StringTable.decode("xcerglsv"),false) || StringUtils2.areEqual(utype,StringTable.decode("gcerglsv"),false) || StringUtils2.areEqual(utype,StringTable.decode("pcerglsv"),false)

    //获取头像框
    val avatarFrame: BagResItem?
    get()= packageItems?.getAvatarFrame()

    /**
     * All thirteen stored fields are compared, including the private age, cashLevel, specieLevel,
     * utype, country and packageItems. effectiveLevel, isSpecialType and avatarFrame have no
     * backing field, so they take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile2) return false

        if (uid != other.uid) return false
        if (age != other.age) return false
        if (nickname != other.nickname) return false
        if (cashLevel != other.cashLevel) return false
        if (avatarUrl != other.avatarUrl) return false
        if (specieLevel != other.specieLevel) return false
        if (utype != other.utype) return false
        if (country != other.country) return false
        if (gender != other.gender) return false
        if (role != other.role) return false
        // packageItems, memberInfo and intimacyRelationInfo are compared with their own types'
        // equals, so those types decide whether two profiles match here.
        if (packageItems != other.packageItems) return false
        if (memberInfo != other.memberInfo) return false
        if (intimacyRelationInfo != other.intimacyRelationInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // uid is declared non-null, so its hash is taken directly. Each nullable field adds 0 when
        // null, which keeps equal profiles on equal hashes.
        var result = uid.hashCode()
        result = 31 * result + age
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + cashLevel
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + specieLevel
        result = 31 * result + (utype?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        result = 31 * result + (memberInfo?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each label comes from a StringTable.decode call made on every toString, thirteen calls
        // in all, and only the closing parenthesis is a literal. Null fields are concatenated as
        // the text null.
        return StringTable.decode("EhqmrMrjs,ymhA") + uid +
                StringTable.decode("0 ekiA") + age +
                StringTable.decode("0 rmgoReqiA") + nickname +
                StringTable.decode("0 gewlPizipA") + cashLevel +
                StringTable.decode("0 ezexevYvpA") + avatarUrl +
                StringTable.decode("0 wtigmiPizipA") + specieLevel +
                StringTable.decode("0 yX}tiA") + utype +
                StringTable.decode("0 gsyrxv}A") + country +
                StringTable.decode("0 kirhivA") + gender +
                StringTable.decode("0 vspiA") + role +
                StringTable.decode("0 tivwsrepHigsvexmsrwA") + packageItems +
                StringTable.decode("0 jerwMrjsA") + memberInfo +
                StringTable.decode("0 mrxmqeg}VipexmsrMrjsA") + intimacyRelationInfo +
                ")"
    }


}
