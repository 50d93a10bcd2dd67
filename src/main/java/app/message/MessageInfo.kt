/*
 * Immutable holder for thirteen message properties with structural equality. equals and hashCode
 * cover exactly the same properties, so instances built from equal arguments compare equal and
 * hash alike, which keeps them consistent as set members or map keys. toString renders a labelled
 * one-line dump.
 */
package app.message

import app.strings.ReviewConfig
import app.text.appendPair

class MessageInfo constructor(
        @JvmField
        val id: String?,
        @JvmField
        val title: String?,
        @JvmField
        val subtitle: String?,
        @JvmField
        val description: String?,
        @JvmField
        val level: Int,
        @JvmField
        val rank: Int,
        @JvmField
        val startTime: Long,
        @JvmField
        val endTime: Long,
        @JvmField
        val imageUrl: String?,
        @JvmField
        val author: String?,
        @JvmField
        val category: String?,
        @JvmField
        val status: String?,
        @JvmField
        val extra: String?
) {

    /**
     * Checks identity first, rejects anything that is not a MessageInfo, then compares the
     * properties in declaration order and returns false at the first mismatch; two null strings
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageInfo) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (level != other.level) return false
        if (rank != other.rank) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (imageUrl != other.imageUrl) return false
        if (author != other.author) return false
        if (category != other.category) return false
        if (status != other.status) return false
        if (extra != other.extra) return false

        return true
    }

    /**
     * Uses a 31-multiplier fold in which a null string contributes 0 and Int fields are added
     * directly, so any change to the set of properties must be mirrored in equals.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + level
        result = 31 * result + rank
        // A Long is folded to an Int by xoring its high half into its low half: startTime
        // 0x100000002 xor 1 is 0x100000003, whose low 32 bits give 3.
        result = 31 * result + (startTime xor (startTime ushr 32)).toInt()
        result = 31 * result + (endTime xor (endTime ushr 32)).toInt()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    /**
     * Each appendPair call receives one property and the encoded label that comes before the next
     * one, and extra is appended bare before the closing parenthesis.
     */
    override fun toString(): String {
        return buildString {
            append(ReviewConfig.decodeString("QsqirxGsqqirxExxeglqirxHexe,x}tiA"))
            appendPair(id, "0 ymhA")
            appendPair(title, "0 rmgoreqiA+")
            appendPair(description, "+0 gewlPizipA")
            appendPair(level, "0 wtigmiPizipA")
            appendPair(rank, "0 gsqqirxMhA")
            appendPair(startTime, "0 qsqirxMhA")
            appendPair(endTime, "0 qsqirxXi|xA")
            appendPair(imageUrl, "0 qsqirxTmgYvpA")
            appendPair(author, "0 xmxpiA")
            appendPair(category, "0 gsrxirxA")
            appendPair(status, "0 hiitpmroA")
            append(extra)
            append(')')
        }
    }
}
