/*
 * A mutable, labelled time span whose equality and hash cover the label and both timestamps.
 * toString writes a decoded prefix and the label through ImageProxyHelper. It ends with the span's
 * length and ')' through TextHelper.
 */
package app.net.metrics2

import app.strings.ReviewConfig
import unnamed.ImageProxyHelper
import unnamed.TextHelper

class Interval {

    /**
     * A new Interval starts with an empty label and both times at zero, so its printed length is
     * 0.
     */
    @JvmField var label: String = ""
    @JvmField var startMillis: Long = 0
    @JvmField var endMillis: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interval) return false
        if (this.label != other.label) return false
        if (this.startMillis != other.startMillis) return false
        if (this.endMillis != other.endMillis) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + startMillis.hashCode()
        result = 31 * result + endMillis.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decode("HRW,"))
        ImageProxyHelper.appendPair(sb, label, "0 ywiA")
        // The length is endMillis minus startMillis; for example, start 1000 and end 1250 print
        // 250. It goes negative when only startMillis has been set.
        return TextHelper.appendLongChar(sb, endMillis - startMillis, ')')
    }

}
