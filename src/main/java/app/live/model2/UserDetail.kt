/*
 * Represents a user's detailed profile as Gson reads it from JSON, with many fields private and
 * surfaced only through a few derived properties. location picks a place name from the address
 * fields. displayLevel and isVerified test utype against strings produced by StringTable.decode
 * through TextMatch.matches, and avatarFrame reads from the decoration data. equals and hashCode
 * cover all twenty-two serialized fields, and toString prints them in declaration order.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import strings.StringTable
import text.TextMatch

class UserDetail {

    @SerializedName("uid")
    val uid: String? = null

    @SerializedName("age")
    private val age: Int = 0

    @SerializedName("avatar_url")
    val avatarUrl: String? = null

    @SerializedName("cash_level")
    private val cashLevel: Int = 0

    @SerializedName("country")
    private val country: String? = null

    /**
     * enterTime is a Long, so hashCode folds its high and low 32-bit halves together instead of
     * calling hashCode() on it.
     */
    @SerializedName("enter_time")
    private val enterTime: Long = 0L

    @SerializedName("gender")
    val gender: String? = null

    @SerializedName("income_level")
    private val incomeLevel: Int = 0

    /**
     * intimacyInfo is typed Any?, so Gson stores whatever generic structure it builds for this
     * JSON value. Equality on this field then depends on that structure's own equals.
     */
    @SerializedName("intimacy_info")
    private val intimacyInfo: Any? = null

    @SerializedName("member_info")
    val memberInfo: FansInfo? = null

    @SerializedName("nickname")
    val nickname: String? = null

    /**
     * packageItems is read outside equals, hashCode and toString only through avatarFrame.
     */
    @SerializedName("package_items")
    private val packageItems: PersonalDecorationsData? = null

    @SerializedName("portrait_frame")
    private val portraitFrame: Int = 0

    @SerializedName("portrait_frame_url")
    private val portraitFrameUrl: String? = null

    @SerializedName("role")
    val role: String? = null

    @SerializedName("specie_level")
    private val specieLevel: Int = 0

    @SerializedName("utype")
    private val utype: String? = null

    @SerializedName("consume_coins")
    val consumeCoins: Int = 0

    @SerializedName("state")
    private val state: String? = null

    @SerializedName("city")
    private val city: String? = null

    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null

    @SerializedName("is_new_game_user")
    val isNewGameUser: Boolean = false

    /**
     * Returns the first of state, city and country that is neither null nor empty, checked in that
     * order. For example, an empty state and a city of "Lyon" give "Lyon" even when country is
     * also set.
     */
    val location: String
        get() = when {
            !(state.isNullOrEmpty()) -> "$state"
            !(city.isNullOrEmpty()) -> "$city"
            !(country.isNullOrEmpty()) -> "$country"
            else -> {
                val chars = CharArray(0)
                var index = 0
                while (index < 0) {
                    var code = ""[index].code
                    if (code <= 127 && code >= 33) {
                        var shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[index] = code.toChar()
                    index++
                }
                String(chars)
            }
        }

    /**
     * Returns cashLevel when utype matches either of two decoded strings, with false passed as the
     * third argument to TextMatch.matches. Otherwise it returns specieLevel.
     */
    val displayLevel: Int
        get() = if (TextMatch.matches(utype, StringTable.decode("ywiv"), false) || TextMatch.matches(utype, StringTable.decode("ywivcvsfsx"), false)) cashLevel
        else specieLevel

    /**
     * True when utype matches any one of three decoded strings. The tests run left to right and
     * stop at the first match.
     */
    val isVerified: Boolean
        get() = TextMatch.matches(utype, StringTable.decode("xcerglsv"), false) || TextMatch.matches(utype, StringTable.decode("gcerglsv"), false) || TextMatch.matches(utype, StringTable.decode("pcerglsv"), false)

    /**
     * The safe call yields null when packageItems is null and does not invoke getAvatarFrame.
     */
    val avatarFrame: BagResItem?
        get() = packageItems?.getAvatarFrame()

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // This is a type test with is, so an instance of a subclass is not rejected at this step.
        if (o !is UserDetail) return false
        val that = o
        if (uid != that.uid) return false
        if (age != that.age) return false
        if (avatarUrl != that.avatarUrl) return false
        if (cashLevel != that.cashLevel) return false
        if (country != that.country) return false
        if (enterTime != that.enterTime) return false
        if (gender != that.gender) return false
        if (incomeLevel != that.incomeLevel) return false
        if (intimacyInfo != that.intimacyInfo) return false
        if (memberInfo != that.memberInfo) return false
        if (nickname != that.nickname) return false
        if (packageItems != that.packageItems) return false
        if (portraitFrame != that.portraitFrame) return false
        if (portraitFrameUrl != that.portraitFrameUrl) return false
        if (role != that.role) return false
        if (specieLevel != that.specieLevel) return false
        if (utype != that.utype) return false
        if (consumeCoins != that.consumeCoins) return false
        if (state != that.state) return false
        if (city != that.city) return false
        if (intimacyRelationInfo != that.intimacyRelationInfo) return false
        return isNewGameUser == that.isNewGameUser
    }

    override fun hashCode(): Int {
        // Each nullable field goes through Kotlin's Any?.hashCode(), which gives 0 for null, so a
        // partly filled object hashes without an exception.
        var result = uid.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + cashLevel.hashCode()
        result = 31 * result + country.hashCode()
        // Folds the 64-bit enterTime into an Int the same way Long.hashCode does. For example,
        // 0x1_0000_0002 shifted right by 32 gives 1, the xor gives 0x1_0000_0003, and toInt keeps
        // 3.
        result = 31 * result + (enterTime xor (enterTime ushr 32)).toInt()
        result = 31 * result + gender.hashCode()
        result = 31 * result + incomeLevel.hashCode()
        result = 31 * result + intimacyInfo.hashCode()
        result = 31 * result + memberInfo.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + packageItems.hashCode()
        result = 31 * result + portraitFrame.hashCode()
        result = 31 * result + portraitFrameUrl.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + specieLevel.hashCode()
        result = 31 * result + utype.hashCode()
        result = 31 * result + consumeCoins.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + intimacyRelationInfo.hashCode()
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = 31 * result + (if (isNewGameUser) 1231 else 1237)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Labels and values alternate in declaration order. A null field is appended as the text
        // null.
        builder.append(StringTable.decode("Zmi{ivYwivMrjs,ymhA"))
        builder.append(uid)
        builder.append(StringTable.decode("0 ekiA"))
        builder.append(age)
        builder.append(StringTable.decode("0 ezexevYvpA"))
        builder.append(avatarUrl)
        builder.append(StringTable.decode("0 gewlPizipA"))
        builder.append(cashLevel)
        builder.append(StringTable.decode("0 gsyrxv}A"))
        builder.append(country)
        builder.append(StringTable.decode("0 irxivXmqiA"))
        builder.append(enterTime)
        builder.append(StringTable.decode("0 kirhivA"))
        builder.append(gender)
        builder.append(StringTable.decode("0 mrgsqiPizipA"))
        builder.append(incomeLevel)
        builder.append(StringTable.decode("0 mrxmqeg}MrjsA"))
        builder.append(intimacyInfo)
        builder.append(StringTable.decode("0 qiqfivMrjsA"))
        builder.append(memberInfo)
        builder.append(StringTable.decode("0 rmgoreqiA"))
        builder.append(nickname)
        builder.append(StringTable.decode("0 tegoekiMxiqwA"))
        builder.append(packageItems)
        builder.append(StringTable.decode("0 tsvxvemxJveqiA"))
        builder.append(portraitFrame)
        builder.append(StringTable.decode("0 tsvxvemxJveqiYvpA"))
        builder.append(portraitFrameUrl)
        builder.append(StringTable.decode("0 vspiA"))
        builder.append(role)
        builder.append(StringTable.decode("0 wtigmiPizipA"))
        builder.append(specieLevel)
        builder.append(StringTable.decode("0 yx}tiA"))
        builder.append(utype)
        builder.append(StringTable.decode("0 gsrwyqiGsmrwA"))
        builder.append(consumeCoins)
        builder.append(StringTable.decode("0 wxexiA"))
        builder.append(state)
        builder.append(StringTable.decode("0 gmx}A"))
        builder.append(city)
        builder.append(StringTable.decode("0 mrxmqeg}VipexmsrMrjsA"))
        builder.append(intimacyRelationInfo)
        builder.append(StringTable.decode("0 mwRi{KeqiYwivA"))
        builder.append(isNewGameUser)
        builder.append(')')
        return builder.toString()
    }
}
