/*
 * Value holder for the progress of one download segment, with field-by-field equality, a matching
 * hash and a labelled text form.
 */
package app.download4

import app.strings.ReviewConfig
import app.text.appendIndexed
import app.text.appendLastPair
import app.text.appendLongAndString
import app.text.appendPair

class DownloadState(
    val url: String? = "",
    val offset: Long = 0,
    val length: Long = -1,
    var downloaded: Long = 0,
    var speed: Long = System.currentTimeMillis(),
    var status: Int = 0,
    val error: String? = "",
    val tag: String? = ""
) {
    /**
     * All eight fields must match; downloaded, speed and status are mutable, so equality and the
     * hash shift as progress is recorded.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadState) return false
        if (url != other.url ||
            offset != other.offset || length != other.length ||
            downloaded != other.downloaded ||
            speed != other.speed || status != other.status ||
            error != other.error || tag != other.tag
        ) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + offset.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + downloaded.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + status
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }
    /**
     * A decoded header followed by each field through the append helpers with encoded labels,
     * ending with "-".
     */
    override fun toString(): String= buildString {
        append(ReviewConfig.decodeString("HfXewoXlvieh,xewoOi}A"))
        appendPair(url,  "0 tswmxmsrA")
        appendLongAndString(offset,"0 pirkxlA")
        appendLongAndString(length,"0 vieh}PirkxlA")
        appendLongAndString(downloaded,"0 xmqiA")
        appendLongAndString(speed,"0 vixv}GsyrxA")
        appendIndexed(status,"0 i|xYvpA")
        appendPair(error,"0 i|xJmpireqiA")
        appendLastPair(tag, "-")
    }
}
