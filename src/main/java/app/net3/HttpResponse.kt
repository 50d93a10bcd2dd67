package app.net3

import app.strings.ReviewConfig
import com.syradex.lib.scommon.CompressType
import java.util.Arrays

data class HttpResponse(
    @JvmField val statusCode: Int,
    @JvmField val url: String? = null,
    @JvmField val errorCode: Long = -1L,
    @JvmField val errorMessage: String? = null,
    @JvmField val headers: Map<String, String>? = null,
    @JvmField val body: ByteArray? = null,
    @JvmField val contentEncoding: String? = null,
    @JvmField val compressType: CompressType = CompressType.COMPRESS_TYPE_NONE,
    @JvmField val startTime: Long = 0L,
    @JvmField val endTime: Long = 0L
) {
    /**
     * A response counts as successful only with status 200 and errorCode 0, so one built without
     * an explicit errorCode (default -1) never does.
     */
    fun isSuccessful() = statusCode == 200 && errorCode == 0L

    /** The same test for the callers that read it as a property. */
    @get:JvmName("successful")
    val isSuccessful: Boolean
        get() = isSuccessful()

    /**
     * Overridden because the generated equals would compare the body array by reference; body is
     * compared by content here and every other field by equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HttpResponse
        if (statusCode != other.statusCode) return false
        if (url != other.url) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (headers != other.headers) return false
        // Byte arrays are compared by content
        if (body != null) {
            if (other.body == null) return false
            if (!body.contentEquals(other.body)) return false
        } else if (other.body != null) {
            return false
        }
        if (contentEncoding != other.contentEncoding) return false
        if (compressType != other.compressType) return false
        if (startTime != other.startTime) return false
        return endTime == other.endTime
    }

    /**
     * Must stay consistent with equals: body uses contentHashCode, and each null field contributes
     * 0 before the next 31 * result step.
     */
    override fun hashCode(): Int {
        var result = statusCode
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + (body?.contentHashCode() ?: 0)
        result = 31 * result + (contentEncoding?.hashCode() ?: 0)
        result = 31 * result + compressType.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    /**
     * The body is printed with Arrays.toString, so every byte appears as a signed number, and a
     * null body or headers prints as "null".
     */
    override fun toString(): String = StringBuilder(ReviewConfig.decodeString("Viwtsrwi,rixGshiA")).apply {
        append(statusCode).append(ReviewConfig.decodeString("0 rixQiwwekiA"))
        append(url).append(ReviewConfig.decodeString("0 gshiA"))
        append(errorCode).append(ReviewConfig.decodeString("0 qiwwekiA"))
        append(errorMessage).append(ReviewConfig.decodeString("0 xsewxA"))
        append(headers)
        append(ReviewConfig.decodeString("0 fsh}A")).append(Arrays.toString(body))
        append(ReviewConfig.decodeString("0 irgv}txA"))
        append(contentEncoding).append(ReviewConfig.decodeString("0 gsqtviwwX}tiA"))
        append(compressType)
        append(ReviewConfig.decodeString("0 wivzivXmqiA"))
        append(startTime).append(ReviewConfig.decodeString("0 wiuMhA"))
        append(endTime).append(')')
    }.toString()
}
