/*
 * Holds fourteen immutable track fields, each defaulting to an empty string or zero, with
 * value-based equality. toString writes an encoded opening label, then each value followed by the
 * label of the field after it, and closes with endTime and a parenthesis; equals and hashCode
 * cover the same fields in the same order, so equal instances hash alike.
 */
package unnamed

import app.strings.StringTable

class TrackFormat(
    @JvmField val name: String = String(CharArray(0)),
    @JvmField val label: String = String(CharArray(0)),
    @JvmField val width: Int = 0,
    @JvmField val mimeType: String = String(CharArray(0)),
    @JvmField val language: String = String(CharArray(0)),
    @JvmField val codec: String = String(CharArray(0)),
    @JvmField val role: String = String(CharArray(0)),
    @JvmField val mediaId: String = String(CharArray(0)),
    @JvmField val bitrate: Int = 0,
    @JvmField val channels: Int = 0,
    @JvmField val tag: String = String(CharArray(0)),
    @JvmField val sampleRate: Int = 0,
    @JvmField val startTime: Long = 0,
    @JvmField val endTime: Long = 0
) {
    override fun toString(): String {
        val builder = StringBuilder().apply {
            // Each helper call writes its value and then the next field's label, so moving a line
            // here misaligns every label after it.
            append(StringTable.decodeString("Higsvexmsr,mxiqMhA"))
            ImageProxyHelper.appendPair(this, name, "0 mxiqX}tiA")
            ImageProxyHelper.appendPair(this, label, "0 mxiqYx}tiA")
            IntAppender.appendIndexed(this, width, "0 mxiqReqiA")
            ImageProxyHelper.appendPair(this, mimeType, "0 mxiqVwgX}tiA")
            ImageProxyHelper.appendPair(this, language, "0 mxiqVwgYvpA")
            ImageProxyHelper.appendPair(this, codec, "0 mxiqErmqYvpA")
            ImageProxyHelper.appendPair(this, role, "0 mxiqHmwtpe}YvpA")
            ImageProxyHelper.appendPair(this, mediaId, "0 gsmrwA")
            IntAppender.appendIndexed(this, bitrate, "0 ijjigxmziHe}A")
            IntAppender.appendIndexed(this, channels, "0 i|xA")
            ImageProxyHelper.appendPair(this, tag, "0 mwSrpmriA")
            IntAppender.appendIndexed(this, sampleRate, "0 gxmqiA")
            LongAppender.appendLongAndString(this, startTime, "0 yxmqiA")
        }
        // endTime is the last value, and the closing character ends the text returned by the
        // helper.
        return LongCharAppender.appendLongChar(builder, endTime, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so the is check cannot admit a subclass with extra state.
        if (other !is TrackFormat) return false

        if (name != other.name) return false
        if (label != other.label) return false
        if (width != other.width) return false
        if (mimeType != other.mimeType) return false
        if (language != other.language) return false
        if (codec != other.codec) return false
        if (role != other.role) return false
        if (mediaId != other.mediaId) return false
        if (bitrate != other.bitrate) return false
        if (channels != other.channels) return false
        if (tag != other.tag) return false
        if (sampleRate != other.sampleRate) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field, so field order matters; Long
        // fields use Long.hashCode, for which 1L gives 1, and Int overflow wraps.
        var result = name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + width
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + codec.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + mediaId.hashCode()
        result = 31 * result + bitrate
        result = 31 * result + channels
        result = 31 * result + tag.hashCode()
        result = 31 * result + sampleRate
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }
}
