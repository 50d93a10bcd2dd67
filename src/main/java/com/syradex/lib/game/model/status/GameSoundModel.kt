/*
 * Holds one game sound entry: a url, an optional file path, an Int times count and optional extra
 * data. toString, equals and hashCode are written by hand, and all three cover the same four
 * fields, so instances that compare equal always hash equally.
 */
package com.syradex.lib.game.model.status

import strings.StringDecoder
import unnamed.IntFieldAppender
import unnamed.StringFieldAppender

data class GameSoundModel(
    val soundUrl: String,
    val filePath: String?,
    val times: Int,
    var extData: Map<*, *>? = null
) {
    override fun toString(): String {
        // Field labels are stored encoded
        return StringBuilder().run {
            append(StringDecoder.decode("KeqiWsyrhQship,wsyrhYvpA"))
            StringFieldAppender.append(this, soundUrl, "0 jmpiTexlA")
            StringFieldAppender.append(this, filePath, "0 xmqiwA")
            IntFieldAppender.append(this, times, "0 i|xHexeA")
            // StringBuilder.append writes the map's own toString here, or the text null when
            // extData is null.
            append(extData)
            append(')')
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameSoundModel) return false

        if (soundUrl != other.soundUrl) return false
        if (filePath != other.filePath) return false
        if (times != other.times) return false
        if (extData != other.extData) return false
        return true
    }


    override fun hashCode(): Int {
        var result = soundUrl.hashCode()
        // filePath is nullable, and Kotlin's Any?.hashCode() returns 0 for null, so a null path
        // leaves result at 31 times its previous value.
        result = 31 * result + filePath.hashCode()
        result = 31 * result + times
        result = 31 * result + (extData?.hashCode() ?: 0)
        return result
    }
}
