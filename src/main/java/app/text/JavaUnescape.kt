/*
 * Replaces Java-style escape sequences in a text with the characters they stand for, writing the
 * result to a Writer in one left-to-right pass. The shared Translator in TRANSLATOR keeps no state
 * between calls. It copies plain characters and decides what to do from the character after each
 * backslash.
 */
package app.text

import java.io.Writer

/** Unescapes Java string escapes (\n, \t, \b, \f, \r, \", \', \\, octal and \uXXXX) in a text. */
object JavaUnescape {
    @JvmField
    val TRANSLATOR = Translator()

    class Translator {
        /** Writes [input] to [out] with its escapes replaced; a lone or unknown escape is written as it stands. */
        fun translate(input: CharSequence, out: Writer) {
            var i = 0
            while (i < input.length) {
                val c = input[i]
                // A backslash as the last character has nothing after it, so it is copied as a
                // plain character.
                if (c != '\\' || i + 1 >= input.length) {
                    out.write(c.code); i++; continue
                }
                val n = input[i + 1]
                when {
                    n == 'u' -> {
                        var j = i + 1
                        while (j < input.length && input[j] == 'u') j++
                        val hex = if (j + 4 <= input.length) input.substring(j, j + 4).toIntOrNull(16) else null
                        if (hex == null) {
                            out.write(input.substring(i, i + 2)); i += 2
                        } else {
                            out.write(hex); i = j + 4
                        }
                    }
                    n in '0'..'7' -> {
                        var j = i + 1
                        // Octal escapes that start with 0 to 3 take up to three digits, and those
                        // that start with 4 to 7 take up to two, so \477 becomes \47 (39) followed
                        // by the text 7.
                        val max = if (n <= '3') 3 else 2
                        while (j < input.length && j - i - 1 < max && input[j] in '0'..'7') j++
                        out.write(input.substring(i + 1, j).toInt(8)); i = j
                    }
                    else -> {
                        // For an unknown letter such as q, the inner write sends the backslash
                        // first, and the when's value then adds the q.
                        out.write(when (n) {
                            'n' -> '\n'.code; 't' -> '\t'.code; 'b' -> '\b'.code; 'r' -> '\r'.code
                            'f' -> 12; '"', '\'', '\\' -> n.code
                            else -> { out.write('\\'.code); n.code }
                        })
                        i += 2
                    }
                }
            }
        }
    }
}
