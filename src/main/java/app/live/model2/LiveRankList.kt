/*
 * Carries one room's ranking as Gson reads it: a room id and a nullable list of UserRankItem2
 * entries, compared, hashed and printed over both fields.
 */
package app.live.model2

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

/**
 * 直播间排行榜
 */
class LiveRankList {
    @SerializedName("live_id") private val liveId: String? = null

    @SerializedName("data") private val data: List<UserRankItem2>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRankList) return false

        if (liveId != other.liveId) return false
        // List equality compares entries in order through UserRankItem2.equals, which ignores the
        // flagged field, so marking entries leaves this result unchanged.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = liveId?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("QmgMrgsqiYthexi,pmziMhA"))
        builder.append(liveId).append(ReviewConfig.decodeString("0 mrgsqiMrjsA"))
        builder.append(data).append(')')
        return builder.toString()
    }

    fun getLiveId() = liveId

    fun getData() = data
}
