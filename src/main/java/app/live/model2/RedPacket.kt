/*
 * Holds a red packet's icon, count and creation time, mapped from JSON keys, plus a mutable
 * checked selection flag.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * 红包
 */
class RedPacket {
    /**
     * 图标
     */
    @SerializedName("icon_url")
    var iconUrl: String? = null

    /**
     * 是否选中
     */
    var checked: Boolean = false

    /**
     * 数量
     */
    @SerializedName("num")
    var count: Long = 0

    /**
     * 创建时间
     */
    @SerializedName("ctime")
    var createTime: Long = 0

    /**
     * Null or any non-RedPacket object is unequal; createTime is compared first, then iconUrl,
     * then count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val ol = other as? RedPacket
        if (ol == null || ol.createTime != createTime) return false
        if (iconUrl != ol.iconUrl) return false
        if (count != ol.count) return false
        return super.equals(other)
    }

    /**
     * Combines createTime, iconUrl (0 when null), count and checked, multiplying the running
     * result by 31 before each addition.
     */
    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }
}
