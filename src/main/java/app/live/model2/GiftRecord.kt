/*
 * Holds one gift record as Gson reads it from JSON, with each key mapped by @SerializedName onto a
 * property that keeps its initial value when the key is missing. equals and hashCode cover the
 * same four fields, including the private giftId. toString prints all four after labels from
 * StringTable.decode.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import strings.StringTable

/**
 * gift_id  string 礼物ID
 * gift_icon_url string 礼物图标
 * gift_time  string 礼物时间
 * gift_nums  int 礼物个数
 */
class GiftRecord {
    /**
     * giftId has no public getter; it is read only by equals, hashCode and toString in this class,
     * while Gson writes it by reflection.
     */
    @SerializedName("gift_id")
    private var giftId: String = ""

    @SerializedName("gift_icon_url")
    val giftIconUrl: String = ""

    @SerializedName("gift_time")
    val giftTime: String = ""
    @SerializedName("gift_nums")
    val giftNums: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GiftRecord

        if (giftId != other.giftId) return false
        if (giftIconUrl != other.giftIconUrl) return false
        if (giftTime != other.giftTime) return false
        if (giftNums != other.giftNums) return false

        return true
    }

    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + giftIconUrl.hashCode()
        result = 31 * result + giftTime.hashCode()
        // giftNums is an Int, so it is added to the hash as its own value rather than through
        // hashCode().
        result = 31 * result + giftNums
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("[mwlKmjxYwivVigsvhQship,kmjxMhA"))
        builder.append(giftId)
        builder.append(StringTable.decode("0 kmjxMgsrYvpA"))
        builder.append(giftIconUrl)
        builder.append(StringTable.decode("0 kmjxXmqiA"))
        builder.append(giftTime)
        builder.append(StringTable.decode("0 kmjxRyqwA"))
        builder.append(giftNums)
        builder.append(')')
        return builder.toString()
    }
}
