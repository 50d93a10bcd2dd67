/*
 * Holds one entry of a ranking list as Gson parses it from the @SerializedName keys, giving rank,
 * rank status, display coins and levels alongside user details. Three computed getters derive the
 * avatar frame from packageItems and test utype and gender against fixed literals. They have no
 * backing field, so equality, hashing and toString cover only the thirteen stored fields.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData

class UserRankInfo {
    @SerializedName("uid")
    private val uid: String?=""

    @SerializedName("avatar_url")
    val avatarUrl: String?=""

    @SerializedName("nickname")
    val nickname: String?=""

    @SerializedName("age")
    val age: Int=0

    @SerializedName("gender")
    private val gender: String?=""

    @SerializedName("utype")
    private val utype: String?=""

    @SerializedName("cash_level")
    val cashLevel: Int=0

    @SerializedName("specie_level")
    val specieLevel: Int=0

    @SerializedName("rank")
    val rank: Int=0

    @SerializedName("rank_status")
    val rankStatus: Int=0

    @SerializedName("coins")
    private val coins: Int=0

    @SerializedName("display_coins")
    val displayCoins: Int=0

    @SerializedName("package_items")
    private var packageItems: PersonalDecorationsData?=null

    /**
     * Null when packageItems is null; otherwise it is whatever
     * PersonalDecorationsData.getAvatarFrame returns.
     */
    val avatarFrame: BagResItem?
        get()=packageItems?.getAvatarFrame()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRankInfo) return false

        if (uid != other.uid) return false
        if (avatarUrl != other.avatarUrl) return false
        if (nickname != other.nickname) return false
        if (age != other.age) return false
        if (gender != other.gender) return false
        if (utype != other.utype) return false
        if (cashLevel != other.cashLevel) return false
        if (specieLevel != other.specieLevel) return false
        if (rank != other.rank) return false
        if (rankStatus != other.rankStatus) return false
        // The private coins and the public displayCoins are compared separately, so two entries
        // that show the same coins still differ if their raw coins differ.
        if (coins != other.coins) return false
        if (displayCoins != other.displayCoins) return false
        if (packageItems != other.packageItems) return false

        return true
    }

    override fun hashCode(): Int {
        // Unlike in UserProfile2, uid here is nullable, so a null uid starts the hash at 0.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + age
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (utype?.hashCode() ?: 0)
        result = 31 * result + cashLevel
        result = 31 * result + specieLevel
        result = 31 * result + rank
        result = 31 * result + rankStatus
        result = 31 * result + coins
        result = 31 * result + displayCoins
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        return result
    }

    /**
     * Kotlin == on a nullable String is null-safe and case-sensitive. A null utype or "User" gives
     * false; only exactly "user" gives true.
     */
    val isUser:Boolean
        get()=utype=="user"

    /**
     * Follows the same rule as isUser: only the exact value "F" counts, so null, "f" or any other
     * text gives false.
     */
    val isFemale:Boolean
        get()=gender=="F"

    override fun toString(): String {
        // Each label comes from a StringTable.decode call, thirteen per toString. Values are
        // joined by plain concatenation, so null fields print as null.
        return StringTable.decode("WipjMrjs,ymhA") + uid +
                StringTable.decode("0 ezexevYvpA") + avatarUrl +
                StringTable.decode("0 rmgoReqiA") + nickname +
                StringTable.decode("0 ekiA") + age +
                StringTable.decode("0 kirhivA") + gender +
                StringTable.decode("0 yX}tiA") + utype +
                StringTable.decode("0 gewlPizipA") + cashLevel +
                StringTable.decode("0 wtigmiPizipA") + specieLevel +
                StringTable.decode("0 veroA") + rank +
                StringTable.decode("0 verocwxexywA") + rankStatus +
                StringTable.decode("0 gsmrwA") + coins +
                StringTable.decode("0 hmwtpe}GsmrwA") + displayCoins +
                StringTable.decode("0 tivwsrepHigsvexmsrwA") + packageItems +
                ")"
    }


}
