/*
 * Holds a user's profile as parsed from JSON: identity strings, several level strings, role,
 * gender, a type code and nested decoration, fan, intimacy and relation objects. getLevel asks
 * hasSpecialUserType about utype to pick which level string to read, then parses it to an Int with
 * -1 as the fallback. equals and hashCode cover all fifteen stored fields in declaration order,
 * and toString lists them with labels.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import textutil.LongParser
import textutil.StringUtils2
import unnamed.StringFieldAppender

class UserInfo3 {
    @SerializedName("uid")
    var uid: String? = ""

    @SerializedName("nickname")
    var nickname: String? = ""

    @SerializedName("avatar_url")
    var avatarUrl: String? = ""

    @SerializedName("age")
    private var age: String? = ""

    @SerializedName("country")
    private var country: String? = ""

    /**
     * cashLevel and specieLevel are kept as text. getLevel reads one or the other depending on
     * utype.
     */
    @SerializedName("cash_level")
    private var cashLevel: String? = ""

    @SerializedName("specie_level")
    private var specieLevel: String? = ""

    /**
     * incomeLevel is stored, compared and printed, but getLevel never reads it.
     */
    @SerializedName("income_level")
    private var incomeLevel: String? = ""

    @SerializedName("role")
    var role: String? = ""

    @SerializedName("gender")
    var gender: String? = ""

    /**
     * Unlike the other strings, utype defaults to null. When the JSON has no utype,
     * hasSpecialUserType is called with null.
     */
    @SerializedName("utype")
    private var utype: String? = null

    @SerializedName("package_items")
    var packageItems: PersonalDecorationsData? = null

    @SerializedName("member_info")
    val memberInfo: FansInfo? = null

    @SerializedName("intimacy_info")
    val intimacyInfo: RankScore? = null

    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null

    /**
     * Example: a utype that matches none of the prefixes, with cashLevel "12", returns the parsed
     * cashLevel. The same user with a matching utype returns the parsed specieLevel instead. If
     * the chosen string is null, or parseIntOrNull gives null, the elvis operator turns the result
     * into -1.
     */
    fun getLevel(): Int {
        return if (hasSpecialUserType()) {
            specieLevel?.let {
                val level = LongParser.parseIntOrNull(it)
                level
            }
        } else {
            cashLevel?.let {
                val level = LongParser.parseIntOrNull(it)
                level
            }
        } ?: -1
    }

    /**
     * Three prefix checks on utype are joined by ||, so the first match ends the test and later
     * checks are skipped. The third argument is the same false in all three checks.
     */
    fun hasSpecialUserType(): Boolean {
        return StringUtils2.startsWith(utype, StringTable.decode("xcerglsv"), false) || StringUtils2.startsWith(utype, StringTable.decode("gcerglsv"), false) || StringUtils2.startsWith(utype, StringTable.decode("pcerglsv"), false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Fields are compared one at a time and the first difference returns false, so a
        // mismatched uid stops the check before the nested objects are compared.
        if (other !is UserInfo3) return false
        if (this.uid != other.uid) return false
        if (this.nickname != other.nickname) return false
        if (this.avatarUrl != other.avatarUrl) return false
        if (this.age != other.age) return false
        if (this.country != other.country) return false
        if (this.cashLevel != other.cashLevel) return false
        if (this.specieLevel != other.specieLevel) return false
        if (this.incomeLevel != other.incomeLevel) return false
        if (this.role != other.role) return false
        if (this.gender != other.gender) return false
        if (this.utype != other.utype) return false
        if (this.packageItems != other.packageItems) return false
        if (this.memberInfo != other.memberInfo) return false
        if (this.intimacyInfo != other.intimacyInfo) return false
        if (this.intimacyRelationInfo != other.intimacyRelationInfo) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's hash, so field
     * order matters. A user with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (cashLevel?.hashCode() ?: 0)
        result = 31 * result + (specieLevel?.hashCode() ?: 0)
        result = 31 * result + (incomeLevel?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (utype?.hashCode() ?: 0)
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        result = 31 * result + (memberInfo?.hashCode() ?: 0)
        result = 31 * result + (intimacyInfo?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * String fields go through StringFieldAppender, while the labels for the four nested objects
     * are appended directly before each object's own toString text.
     */
    override fun toString(): String {
        return buildString {
            append(StringTable.decode("VssqJerwQiqfivw,ymhA"))
            StringFieldAppender.appendString(this, uid, "0 rmgoReqiA")
            StringFieldAppender.appendString(this, nickname, "0 ezexevYvpA")
            StringFieldAppender.appendString(this, avatarUrl, "0 ekiA")
            StringFieldAppender.appendString(this, age, "0 gsyrxv}A")
            StringFieldAppender.appendString(this, country, "0 gewlPizipA")
            StringFieldAppender.appendString(this, cashLevel, "0 wtigmiPizipA")
            StringFieldAppender.appendString(this, specieLevel, "0 mrgsqiPizipA")
            StringFieldAppender.appendString(this, incomeLevel, "0 vspiA")
            StringFieldAppender.appendString(this, role, "0 kirhivA")
            StringFieldAppender.appendString(this, gender, "0 yx}tiA")
            StringFieldAppender.appendString(this, utype, "0 tivwsrepHigsvexmsrwA")
            append(packageItems)
            append(StringTable.decode("0 jerwMrjsA"))
            append(memberInfo)
            append(StringTable.decode("0 mrxmqeg}MrjsA"))
            append(intimacyInfo)
            append(StringTable.decode("0 mrxmqeg}VipexmsrMrjsA"))
            append(intimacyRelationInfo)
            append(')')
        }
    }
}
