/*
 * Carries no state. equals treats every PkPlaceholderInfo as equal to every other, and toString
 * builds text that never varies.
 */
package app.live.features

import app.strings.StringTable.ReviewConfig

class PkPlaceholderInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkPlaceholderInfo) return false

        return true
    }

    // always throws a NullPointerException
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        // StringBuilder writes a null String or Any as the text null and the boolean as false, so
        // every call returns the same string.
        return StringBuilder().append(ReviewConfig.decode("GeppIzirxHexe,erglsvYmhA")).append(null as String?)
            .append(ReviewConfig.decode("0 gerI|tivmirgiGeppA")).append(false)
            .append(ReviewConfig.decode("0 vssqGeppMhA")).append(null as String?)
            .append(ReviewConfig.decode("0 izirxWgiriA")).append(null as Any?)
            .append(ReviewConfig.decode("0 geppWgiriA")).append("null)").toString()
    }

}
