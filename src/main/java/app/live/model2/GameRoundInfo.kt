/*
 * Holds one game round as Gson reads it from JSON, with each snake_case key mapped by
 * @SerializedName onto a read-only property. The class has a no-arg constructor, so a key that is
 * absent keeps the property's initial value. equals and hashCode cover the same five fields, so
 * rounds with matching values are equal and hash alike. toString joins each field after a label
 * that StringTable.decode returns on every call, and closes with a parenthesis.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import strings.StringTable

/**
 * gift_id  string 礼物ID
 * gift_icon_url  string 礼物图标
 * rounds_id  string 局号
 * finish_time  string 截止时间
 * avatar_urls  string list 用户头像
 */
class GameRoundInfo {
    @SerializedName("gift_id")
    val giftId: String = ""
    @SerializedName("gift_icon_url")
    val giftIconUrl: String = ""
    @SerializedName("rounds_id")
    val roundsId: String = ""
    @SerializedName("finish_time")
    val finishTime: String = ""
    /**
     * List equality compares elements in order, so the same avatars in a different order make two
     * rounds unequal, and their hashes will usually differ too.
     */
    @SerializedName("avatar_urls")
    val avatarUrls: List<String> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GameRoundInfo

        if (giftId != other.giftId) return false
        if (giftIconUrl != other.giftIconUrl) return false
        if (roundsId != other.roundsId) return false
        if (finishTime != other.finishTime) return false
        if (avatarUrls != other.avatarUrls) return false

        return true
    }

    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + giftIconUrl.hashCode()
        result = 31 * result + roundsId.hashCode()
        result = 31 * result + finishTime.hashCode()
        result = 31 * result + avatarUrls.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("[mwlKmjxErglsvVigsvhQship,kmjxMhA"))
        builder.append(giftId)
        builder.append(StringTable.decode("0 kmjxMgsrYvpA"))
        builder.append(giftIconUrl)
        builder.append(StringTable.decode("0 vsyrhwMhA"))
        builder.append(roundsId)
        builder.append(StringTable.decode("0 jmrmwlXmqiA"))
        builder.append(finishTime)
        builder.append(StringTable.decode("0 ezexevYvpwA"))
        builder.append(avatarUrls)
        builder.append(')')
        return builder.toString()
    }
}
