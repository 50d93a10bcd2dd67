/*
 * Mutable holder of a name, a label and two counts, with value equality, hashing and a text form.
 * Unlike the string-only records, its last field is an Int, and IntFieldFinisher.appendAndClose
 * finishes its text.
 */
package app.model7

import app.strings.ReviewConfig
import outline.IntFieldFinisher
import unnamed.IntFieldWriter
import unnamed.StringFieldWriter

class TrackInfo(
    var name: String? = "",
    var label: String? = "",
    var size: Int = 0,
    var limit: Int = 0,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackInfo) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (size != other.size) return false
        if (limit != other.limit) return false
        return true
    }

    /**
     * Example: with name and label null, size 2 and limit 3, the result goes 0, then 0, then 2,
     * then 31*2+3 = 65.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + size
        result = 31 * result + limit
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("TOViwypxQwkMrjs,erglsvYmhA"))
        StringFieldWriter.appendPair(builder, name, "0 rmgoReqiA")
        StringFieldWriter.appendPair(builder, label, "0 erglsvPizipA")
        IntFieldWriter.appendIndexed(builder, size, "0 {mrA")
        return IntFieldFinisher.appendAndClose(builder, limit, ')')
    }
}
