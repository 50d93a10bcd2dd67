/*
 * Represents one ranked user as Gson reads it: an id, a Long amount, a type code and a rank, plus
 * a local flagged marker that is not parsed. Equality, hashing and the text form cover the four
 * parsed fields. getNumText passes the amount to CommonUtils.formatCompact for display.
 */
package app.live.model2

import app.lazy.CommonUtils
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

class UserRankItem2 {
    @SerializedName("uid") var uid: String? = null

    @SerializedName("num") private var num: Long = 0

    @SerializedName("type") private var type: Int = 0

    @SerializedName("rank") private var rank: Int = 0

    //  本地状态标记
    @JvmField var flagged: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRankItem2) return false

        if (uid != other.uid) return false
        if (num != other.num) return false
        if (type != other.type) return false
        if (rank != other.rank) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        // num is a Long, so its hashCode folds the high and low 32 bits into an Int before mixing.
        result = 31 * result + num.hashCode()
        result = 31 * result + type
        result = 31 * result + rank
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("QmgMrgsqiMrjs,ymhA"))
        builder.append(uid).append(ReviewConfig.decodeString("0 ryqA"))
        builder.append(num).append(ReviewConfig.decodeString("0 x}tiA"))
        builder.append(type).append(ReviewConfig.decodeString("0 veroA"))
        builder.append(rank).append(')')
        return builder.toString()
    }

    fun getUid() = uid

    fun getNum() = num

    fun getNumText(): String {
        return CommonUtils.formatCompact(num)
    }

    fun getType() = type

    fun getRank() = rank
}
