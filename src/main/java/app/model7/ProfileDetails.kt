/*
 * Mutable holder of four optional text fields with hand-written value equality, hashing and a text
 * form.
 */
package app.model7

import app.strings.ReviewConfig
import unnamed.StringFieldWriter

class ProfileDetails(
    var title: String? = "",
    var subtitle: String? = "",
    var author: String? = "",
    var description: String? = "",
) {
    /**
     * Two instances are equal only when all four fields match, and null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileDetails) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (author != other.author) return false
        if (description != other.description) return false
        return true
    }

    /**
     * Combines the field hashes with the multiplier 31 and uses 0 for null, so an instance with
     * all fields null hashes to 0. Because the fields are var, the hash changes when any field is
     * reassigned, so an instance must not be changed while it is a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("TOWxevxQwkMrjs,wipjErglsvYmhA"))
        StringFieldWriter.appendPair(builder, title, "0 wipjRmgoReqiA")
        StringFieldWriter.appendPair(builder, subtitle, "0 xevkixErglsvYmhA")
        StringFieldWriter.appendPair(builder, author, "0 xevkixRmgoReqiA")
        return androidx.appcompat.view.menu.al_2.al(builder, description, ')')
    }
}
