/*
 * Defines the common shape of a download source: a tag, URL, start offset and length, plus open,
 * read and Closeable's close. open returns a ResponseInfo2 that describes the response. read fills
 * a buffer and returns a count; in HttpDownloadSource that count is -1 at the end. shiftChars and
 * ReviewConfig.decode turn stored shifted text into labels and messages.
 */
package app.download2

import app.format.BooleanAppender
import app.strings.ReviewConfig
import app.text.LongAppender
import app.text.LongFinisher
import app.text.StringAppender
import com.syradex.lib.downloader.exception.DownloadException
import java.io.Closeable

abstract class DownloadSource(
    val tag: String,
    val url: String,
    val offset: Long,
    val length: Long
) : Closeable {
    abstract val label: String

    @Throws(DownloadException::class)
    abstract fun open(): ResponseInfo2
    @Throws(DownloadException::class)
    abstract fun read(buffer: ByteArray, offset: Int): Int

    /**
     * Final, so every subclass prints the same way: its class name, then tag, url, offset and
     * length, each labelled through the appender helpers.
     */
    final override fun toString(): String {
        val builder = StringBuilder()
        builder.append(this.javaClass.simpleName)
        builder.append(ReviewConfig.decode(",xewoOi}A+"))
        StringAppender.appendLabeled(builder, tag, "+0 yvpA+")
        StringAppender.appendLabeled(builder, url, "+0 tswmxmsrA")
        LongAppender.appendLabeled(builder, offset, "0 pirkxlA")
        return LongFinisher.finish(builder, length, ')')
    }

    /**
     * open builds this from the response. length is -1 when unknown, url is the final request URL,
     * and headers holds one entry per name, with repeated values joined.
     */
    data class ResponseInfo2(
        val length: Long,
        val partial: Boolean,
        val url: String?,
        val mimeType: String?,
        val headers: HashMap<String, String>?,
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(ReviewConfig.decode("StirViwypx,gsrxirxPirkxlA"))
            LongAppender.appendLabeled(builder, length, "0 tevxWyttsvxA")
            BooleanAppender.appendLabeled(builder, partial, "0 egxyepYvpA")
            StringAppender.appendLabeled(builder, url, "0 gsrxirxX}tiA")
            StringAppender.appendLabeled(builder, mimeType, "0 i|xA")
            // headers is appended through its own toString, so a null map prints as null.
            return builder.append(headers).append(ReviewConfig.decode("-")).toString()
        }
    }
}

// Rotates each printable ASCII character of the text within the 33..126 range.
internal fun shiftChars(text: String): CharArray {
    // Returns a new array of the same length, which callers wrap in String.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        if (code <= 127 && code >= 33) {
            // Each code moves down four places and wraps at the bottom. For '!' (33), the result
            // here is -4, plus 94 gives 90, so the output is 123 '{'. Codes below 33, such as the
            // space, are kept.
            var shifted = (code - 37) % 94
            if (shifted < 0) shifted += 94
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
