/*
 * Immutable holder that groups two UserInfo2 values, two strings, a LiveInfo, a GiftInfo2 and a
 * count, all fixed at construction. @JvmField exposes each property as a plain Java field. equals
 * and hashCode walk every property in declaration order, and toString joins them with decoded
 * labels.
 */
package app.live.model2

import app.format.IntFieldCloser
import app.strings.StringTable
import app.text.StringFieldAppender

/**
 * Every parameter has a default, so Kotlin callers can name only the values they have. Unset
 * references stay null and count stays 0.
 */
class DataBundle(
    @JvmField val primary: UserInfo2? = null,
    @JvmField val secondary: UserInfo2? = null,
    @JvmField val label: String? = null,
    @JvmField val detail: String? = null,
    @JvmField val extra: LiveInfo? = null,
    @JvmField val meta: GiftInfo2? = null,
    @JvmField val count: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataBundle) return false

        // Nested values use their own equals, so equality here is only as deep as UserInfo2,
        // LiveInfo and GiftInfo2 define it.
        if (primary != other.primary) return false
        if (secondary != other.secondary) return false
        if (label != other.label) return false
        if (detail != other.detail) return false
        if (extra != other.extra) return false
        if (meta != other.meta) return false
        if (count != other.count) return false

        return true
    }

    /**
     * Null references add 0 at their step. Any property added to equals must also be folded in
     * here to keep equal objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = primary?.hashCode() ?: 0
        result = 31 * result + (secondary?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + count
        return result
    }

    /**
     * primary, secondary, extra and meta go straight into StringBuilder.append, so a null one
     * prints as the text null. The strings go through StringFieldAppender, and count is written by
     * IntFieldCloser with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("KmjxJpsexFerrivHexe,wirhYwivA"))
        builder.append(primary)
        builder.append(StringTable.decode("0 xevkixYwivA"))
        builder.append(secondary)
        builder.append(StringTable.decode("0 fegokvsyrhYvpA"))
        StringFieldAppender.append(builder, label, "0 fegokvsyrhErmqYvpA")
        StringFieldAppender.append(builder, detail, "0 pmziMrjsA")
        return IntFieldCloser.close(builder.append(extra).append(StringTable.decode("0 kmjxMrjsA")).append(meta)
                .append(StringTable.decode("0 kmjxGsyrxA")), count, ')')
    }


}
