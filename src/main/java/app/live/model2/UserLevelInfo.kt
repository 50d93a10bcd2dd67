/*
 * Holds a user's id, nickname, numeric level and type string as Gson reads them, each exposed by a
 * plain getter. Equality, hashing and the text form all cover the same four fields in the same
 * order.
 */
package app.live.model2

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

class UserLevelInfo {
    @SerializedName("uid")
    private val uid: String? = ""

    @SerializedName("nickname")
    private val nickname: String? = ""

    @SerializedName("level")
    private val level = 0

    @SerializedName("utype")
    private val utype: String? = ""

    fun getUid() = uid

    fun getNickname() = nickname

    fun getLevel() = level

    fun getUtype() = utype

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLevelInfo) return false

        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (level != other.level) return false
        if (utype != other.utype) return false

        return true
    }

    /**
     * Null strings contribute 0 and level is added as is. Each step multiplies the running value
     * by 31, so equal objects always hash the same.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + level
        result = 31 * result + (utype?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text from decoded labels placed between the four values and ends with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("S{rivMrjs,ymhA"))
        builder.append(uid).append(ReviewConfig.decodeString("0 rmgoReqiA"))
        builder.append(nickname).append(ReviewConfig.decodeString("0 pizipA"))
        builder.append(level).append(ReviewConfig.decodeString("0 yx}tiA"))
        builder.append(utype).append(')')
        return builder.toString()
    }
}
