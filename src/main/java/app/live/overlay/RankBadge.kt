/*
 * Models a rank badge as one of three kinds, each exposing visibility and a count: a fixed empty
 * object, a simple pair, or a detailed form with a highlight flag and a list of rich entries. Each
 * kind builds its toString text from encoded labels instead of the text a data class would
 * generate.
 */
package app.live.overlay

import app.live.model2.Content
import cipher.StringDecoder
import finishers.IntFinisher
import outlined.IntAppender
import outlined.ListFinisher
import tostring.BooleanAppender

sealed class RankBadge {

    abstract val isVisible: Boolean
    abstract val count: Int

    /** 空状态：不可见，数量为 0 */
    object Empty : RankBadge() {
        override val isVisible: Boolean get() = false
        override val count: Int get() = 0

        /**
         * Equality is by type, so every Empty instance equals this one. The constant hashCode
         * keeps that consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Empty
        }

        override fun hashCode(): Int = 1483980763

        override fun toString(): String {
            // 逐字符解码混淆的名称
            val chars = CharArray(4)
            // Each of the four characters with a code from 33 to 127 is passed to DB.hW with 33, 4
            // and 94. A negative result is wrapped by adding 94, and 33 is added back; other codes
            // are kept as they are.
            for (i in 0 until 4) {
                var code = "Rsri"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }

    /**
     * Equality and hashCode come from the data class over all four properties, including the
     * entries list; only toString is overridden.
     */
    data class Detailed(
        override val isVisible: Boolean,
        override val count: Int,
        val highlighted: Boolean,
        val entries: List<Content.Rich>
    ) : RankBadge() {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("Hexe,ihmxefpiA"))
            BooleanAppender.appendBoolean(builder, isVisible, "0 vssqX}tiA")
            IntAppender.appendInt(builder, count, "0 wls{KymhiA")
            BooleanAppender.appendBoolean(builder, highlighted, "0 pmwxA")
            // The entries list is appended last, and the text is closed with ')'.
            return ListFinisher.finishWithList(builder, entries, ')')
        }
    }

    /**
     * 简单模式：只有可见性与数量。
     */
    data class Simple(
        override val isVisible: Boolean,
        override val count: Int
    ) : RankBadge() {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("Yrwix,ihmxefpiA"))
            BooleanAppender.appendBoolean(builder, isVisible, "0 vssqX}tiA")
            // The count goes last and closes the text with ')'.
            return IntFinisher.finishWithInt(builder, count, ')')
        }
    }
}
