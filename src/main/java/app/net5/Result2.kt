/*
 * Result2 is a sealed outcome type: Success holds a value and Failure holds a throwable.
 * ResultCallback produces it for Call<Result2<T>> methods. Each case overrides toString to build a
 * prefix decoded at runtime, then append its payload and a closing parenthesis.
 */
package app.net5

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.game.LayoutUtils

sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>() {
        override fun toString(): String {
            val builder = StringBuilder()
            // Builds the prefix from a shifted literal at runtime
            val chars = CharArray(13)
            for (i in 0 until 13) {
                var c = "Wyggiww,hexeA"[i].code
                if (c <= 127 && c >= 33) {
                    // Codes outside 33..127 are copied unchanged. For the rest, a negative result
                    // is moved into 0..93 by adding 94 and then raised by 33, so the output stays
                    // printable.
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            CharArrayAppender.append(chars, builder)
            return LayoutUtils.appendAndBuild(builder, value, ')')
        }
    }

    data class Failure(val cause: Throwable) : Result2<Nothing>() {
        override fun toString(): String {
            val builder = StringBuilder()
            // Builds the prefix from a shifted literal at runtime
            val chars = CharArray(18)
            for (i in 0 until 18) {
                var c = "Jempyvi,i|gitxmsrA"[i].code
                if (c <= 127 && c >= 33) {
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            CharArrayAppender.append(chars, builder)
            return builder.append(cause).append(')').toString()
        }
    }
}
