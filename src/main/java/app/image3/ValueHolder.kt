/*
 * A data class wrapping one nullable value, whose toString builds its prefix by shifting each
 * character of an encoded literal, then appends the value and a closing parenthesis.
 */
package app.image3

data class ValueHolder(val value: Any?) {

    override fun toString(): String {
        val name = CharArray(21)
        for (i in 0 until 21) {
            var code = "Hve{efpiLsphiv,zepyiA"[i].code
            // shift printable ASCII characters by 37 positions within the 94-character range
            if (code <= 127 && code >= 33) {
                code -= 37
                // In Kotlin, % keeps the sign of its left operand, so a negative remainder is
                // wrapped up: code 33 gives -4, then 90, then 123.
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            name[i] = code.toChar()
        }
        return StringBuilder().append(String(name)).append(value).append(')').toString()
    }
}
