/*
 * Holds a live room's mode and an optional nested PkMatchInfo, with Gson keys for both. The closed
 * and interactive flags are derived from liveModel. equals, hashCode and toString all use exactly
 * these two fields, so two instances are equal only when the mode matches and the nested match
 * records are equal.
 */
package app.live.features

import app.strings.StringTable.ReviewConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PkLiveInfo : Serializable {

    /**
     * 当前直播间状态:  -1: 直播间已关闭
     */
    @SerializedName("live_model")
    var liveModel = 1

    val isClosed: Boolean
        get() = liveModel == -1

    /**
     * Only mode 2 counts as interactive. The default 1 makes both isClosed and isInteractive
     * false.
     */
    val isInteractive: Boolean
        get() = liveModel == 2

    @SerializedName("c_info")
    var pkInfo: PkMatchInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkLiveInfo) return false

        if (liveModel != other.liveModel) return false
        if (pkInfo != other.pkInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = liveModel
        result = 31 * result + (pkInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("PmziVssqWxexyw,pmziQshipA"))
        builder.append(liveModel).append(ReviewConfig.decode("0 toMrjsA"))
        return builder.append(pkInfo).append(')').toString()
    }

}
