/*
 * Models an outcome that is either the Empty singleton or a Data record of seven values. Data is a
 * data class, so equals, hashCode and copy come from its constructor fields. Its toString is
 * overridden to build text through field appenders and close it with the count and ')'.
 */
package app.live.model2

import app.strings.StringTable
import builders.ClosingIntAppender
import format.BooleanFieldAppender
import unnamed.StringFieldAppender

sealed class Result2 {
    object Empty : Result2()

    data class Data(val id: String, val name: String, val url: String, val desc: String, val enabled: Boolean, val visible: Boolean, val count: Int) : Result2() {
        /**
         * Each appender call writes one field into the same builder in constructor order, and the
         * last call adds count and the closing ')'.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringTable.decode("Hexe,mhA"))
            StringFieldAppender.appendString(builder, id, "0 mqekiYvpA")
            StringFieldAppender.appendString(builder, name, "0 hixempYvpA")
            StringFieldAppender.appendString(builder, url, "0 ermqYvpA")
            StringFieldAppender.appendString(builder, desc, "0 mwPsgoA")
            BooleanFieldAppender.appendBoolean(builder, enabled, "0 mw[ievmrkA")
            BooleanFieldAppender.appendBoolean(builder, visible, "0 viuymviPizipA")
            return ClosingIntAppender.appendAndClose(builder, count, ')')
        }
    }
}
