/*
 * Read-only value with a non-null name, a nullable message and two ints, exposed as Java fields
 * through @JvmField. There is no constructor parameter or setter, so values other than these
 * defaults can only arrive through reflection. equals, hashCode and toString cover all four
 * fields.
 */
package app.live.model2

import app.format.IntFieldCloser
import app.strings.StringTable
import app.text.IntFieldAppender
import app.text.StringFieldAppender

class StatusInfo2 {

    /**
     * Declared non-null, and hashCode calls name.hashCode() directly on that basis.
     */
    @JvmField
    val name: String = ""
    @JvmField
    val message: String? = null
    @JvmField
    val code: Int = 0
    @JvmField
    val level: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusInfo2) return false

        if (name != other.name) return false
        if (message != other.message) return false
        if (code != other.code) return false
        if (level != other.level) return false

        return true
    }

    /**
     * Only message is null-guarded, adding 0 when absent, while code and level are added as plain
     * ints.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + code
        result = 31 * result + level
        return result
    }

    /**
     * Both strings go through StringFieldAppender and code goes through IntFieldAppender.
     * IntFieldCloser then appends level and the closing ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("JpsexFerrivMrjs,x}tiA"))
        StringFieldAppender.append(builder, name, "0 kmjxMgsrYvpA")
        StringFieldAppender.append(builder, message, "0 gsppigxA")
        IntFieldAppender.append(builder, code, "0 xevkixA")
        return IntFieldCloser.close(builder, level, ')')
    }
}
