/*
 * Carries one reported issue: its level, message, ordered extras map and the GazeClient that
 * produced it, plus a device id and a millisecond timestamp taken when the object is built.
 * Equality and hashing cover all six values, so two reports built from the same arguments in
 * different milliseconds are unequal. The text form fills a format string rebuilt from shifted
 * characters with the message, the level and the extras as JSON.
 */
package app.analytics2

import gaze.GazeClient
import app.coroutine.GazeInitializer
import app.device.JsonUtil
import app.device.AppInfo as Frame

/**
 * 问题报告
 *
 * 包含问题等级、消息和额外信息。
 *
 * @property level 问题等级
 * @property message 问题消息
 * @property extras 额外信息
 */
public data class IssueReport(
    val level: Int,
    val message: String,
    val extras: LinkedHashMap<String, Any?>,
    val source: GazeClient
) {
    /** 设备ID */
    public val deviceId: String =
        Frame.getDeviceId(
            GazeInitializer.getInstance()?.getApplication()
        )

    /** 上报时间戳 */
    public val timestamp: Long =
        System.currentTimeMillis()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueReport) return false
        if (level != other.level) return false
        if (message != other.message) return false
        if (extras != other.extras) return false
        if (source != other.source) return false
        if (deviceId != other.deviceId) return false
        return timestamp == other.timestamp
    }

    public override fun hashCode(): Int {
        var result = level * 31
        result = (message.hashCode() + result) * 31
        result = (extras.hashCode() + result) * 31
        result = (source.hashCode() + result) * 31
        result = (deviceId.hashCode() + result) * 31
        return result + timestamp.hashCode()
    }

    public override fun toString(): String {
        // 逐字符还原格式串
        val chars = CharArray(28)
        for (i in 0 until 28) {
            var code = "xek_)wax}ti_)|a?gsrxirx_)wa?"[i].code
            // Only codes 33 to 127 are shifted down by 37 and wrapped into 33..126, and other
            // characters pass through unchanged. For example, 40 gives 3 and then 36, while 34
            // gives -3, wraps to 91 and becomes 124.
            if (code <= 127 && code >= 33) {
                code -= 37
                var rem = code % 94
                if (rem < 0) {
                    rem += 94
                }
                code = rem + 33
            }
            chars[i] = code.toChar()
        }
        val msgFormat = String(chars)
        // The arguments are message, level and JSON extras, in that order, and a format needing
        // more than three arguments throws.
        return String.format(
            msgFormat,
            *arrayOf<Any?>(
                message as Any,
                level as Any,
                JsonUtil.toJson(extras)
            )
        )
    }

    public fun getExtra(key: String): Any? {
        // Returns null both for an absent key and for a key mapped to null, so callers cannot tell
        // the two apart.
        return if (extras.containsKey(key)) {
            extras.get(key)
        } else {
            null
        }
    }

    // 不支持无参构造
    public constructor() : this(
        level = 0,
        message = "",
        extras = LinkedHashMap<String, Any?>(),
        source = throw NullPointerException()
    )
}
