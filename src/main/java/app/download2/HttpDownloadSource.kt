/*
 * Fetches one byte range of a URL with a synchronous OkHttp call and exposes the body as a bounded
 * stream. open builds a GET with a header value derived from offset and length, a user agent
 * cached on BaseActivity and the caller's extra headers. It executes the request on
 * BaseActivity.instance, rejects unsuccessful statuses and works out the content length. readChunk
 * then reads into the start of the caller's buffer without going past expectedLength. close
 * releases the body. open must run first, because it sets stream and expectedLength.
 */
package app.download2

import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import app.account.ExceptionFormatter
import app.builders.MessageAppender
import app.format.BooleanAppender
import app.net.BaseActivity
import app.strings.ReviewConfig
import app.text.LongFinisher
import com.syradex.lib.downloader.exception.DownloadHttpException
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.EOFException
import java.io.IOException
import java.io.InputStream

class HttpDownloadSource(
    tag: String,
    url: String,
    offset: Long,
    length: Long,
    val requestHeaders: MutableMap<String, String>?
) : DownloadSource(tag, url, offset, length) {
    override val label: String
        get() {
            val chars = CharArray(14)
            for (i in 0 until 14) {
                var code = "LxxtHexeWsyvgi"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) shifted += 94
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }

    var response: Response? = null
    var stream: InputStream? = null
    /**
     * Set only after a successful open, so close releases nothing otherwise.
     */
    var open = false
    /**
     * Bytes delivered so far; compared with expectedLength to stop at the end of the range.
     */
    var bytesRead = 0L
    /**
     * -1 means unbounded, and reads then end only when the server's stream ends.
     */
    var expectedLength = 0L

    @Throws(DownloadHttpException::class)
    override fun open(): DownloadSource.ResponseInfo2 {
        val builder = Request.Builder().get()
        builder.url(url)
        val rangeStart = LongFinisher.finish(StringBuilder().append(ReviewConfig.decode("f}xiwA")), offset, '-')
        // With a known length, the value is the prefix, the offset, '-' and then the last index.
        // Offset 100 with length 50 ends at 149. With length -1 the end is left open.
        val range = if (length != -1L) BooleanAppender.builderOf(rangeStart).append(offset + length - 1L).toString() else rangeStart
        builder.addHeader(ReviewConfig.decode("Verki"), range)
        val userAgentName = ReviewConfig.decode("Ywiv1Ekirx")
        var userAgent = BaseActivity.userAgent
        // Built once from a system property plus a suffix, then stored on BaseActivity so later
        // opens reuse it.
        if (userAgent == null) {
            val agent = "${System.getProperty(ReviewConfig.decode("lxxt2ekirx"))}${ReviewConfig.decode(" \\HP")}"
            val buffer = StringBuffer()
            // Characters outside printable ASCII are replaced through a format pattern.
            for (ch in agent) {
                if (ch.code > 31 && ch.code < 127) {
                    buffer.append(ch)
                } else {
                    buffer.append(String.format(String(shiftChars("`y)48|")), ch.code))
                }
            }
            userAgent = buffer.toString()
            BaseActivity.userAgent = userAgent
        }
        builder.addHeader(userAgentName, userAgent)
        // A caller key of User-Agent first triggers removeHeader for a decoded name, then is added
        // like any other header. A key of Range is never forwarded.
        this@HttpDownloadSource.requestHeaders?.forEach {
            if (it.key == "User-Agent") builder.removeHeader(String(shiftChars("Ywiv1Ekirx")))
            if (it.key != "Range") builder.addHeader(it.key, it.value)
        }
        builder.tag(tag)
        val request = builder.build()
        // BaseActivity.called must be true before any request is made; otherwise open throws
        // IllegalStateException.
        if (!BaseActivity.called) throw IllegalStateException(String(shiftChars("Tpiewi mrmx jmvwx%%%")))
        val response: Response
        val body: ResponseBody
        // Only IOException is wrapped into DownloadHttpException here; the IllegalStateException
        // for a null body passes through unchanged.
        try {
            response = BaseActivity.instance.newCall(request).execute()
            this.response = response
            body = response.body ?: throw IllegalStateException(String(shiftChars("Viuymvih zepyi {ew rypp2")))
            stream = body.byteStream()
        } catch (ex: IOException) {
            throw DownloadHttpException(ReviewConfig.decode("lxxtcstir"), url, ExceptionFormatter.build("Yrefpi xs gsrrigx xs ", StringBuilder(), url), ex)
        }
        val status = response.code
        // A status outside OkHttp's success range fails with a message that includes the status,
        // the server message, offset, length and url.
        if (!response.isSuccessful) {
            val title = ReviewConfig.decode("lxxtcstir")
            val message = StringBuilder()
            al_2.dx("gshiA", message, status, "0 qwkA")
            message.append(response.message)
            message.append(ReviewConfig.decode("0 tswmxmsrA"))
            message.append(offset)
            MessageAppender.appendLabeledLong("0 pirkxlA", message, length, "0 yvpA")
            throw DownloadHttpException(title, status, url, message.append(url).toString())
        }
        val responseHeaders = response.headers
        // If the body reports no length, a decoded header is split on a decoded separator. Its
        // second piece becomes the length unless it is '*' or not a number.
        var contentLength = body.contentLength()
        if (contentLength == -1L) {
            if (!responseHeaders[ReviewConfig.decode("gsrxirx1verki")].isNullOrEmpty()) {
                contentLength = (responseHeaders[ReviewConfig.decode("gsrxirx1verki")]?.split(ReviewConfig.decode("3"))
                    ?.takeIf { it.size > 1 && it[1] != "*" }?.get(1)?.toLongOrNull() ?: -1L)
            }
        }
        // Any negative length is normalised to -1.
        if (contentLength < 0L) contentLength = -1L;
        // A requested length takes priority over the server's figure, and this value bounds
        // readChunk.
        expectedLength = if (length == -1L) contentLength else length
        open = true
        // partial is true for status 206 or when a decoded header equals "bytes". Repeated header
        // names are merged into one map entry, joined by a shifted separator character.
        return ResponseInfo2(contentLength,
            (status == 206) || ((responseHeaders[String(shiftChars("Eggitx1Verkiw"))] == "bytes")),
            response.request.url.toString(),
            "${body.contentType()}",
            hashMapOf<String, String>().also { map -> responseHeaders.forEach { if (map.containsKey(it.first)) map[it.first] = StringBuilder().append(map[it.first]).append(String(shiftChars("\""))).append(it.second).toString() else map[it.first] = it.second } })
    }

    @Throws(IOException::class)
    fun readChunk(buffer: ByteArray, count: Int): Int {
        // Example: expectedLength 1000, bytesRead 900, count 4096 gives fetch 100. The next call
        // finds 0 remaining and returns -1 without reading.
        if (count == 0) return 0
        var fetch = count
        if (expectedLength != -1L) {
            val remaining = expectedLength - bytesRead
            if (remaining == 0L) return -1
            fetch = minOf(remaining, count.toLong()).toInt()
        }
        val input = stream ?: throw IllegalStateException(String(shiftChars("Viuymvih zepyi {ew rypp2")))
        val read = input.read(buffer, 0, fetch)
        // An early end of stream is an error when the length is known, but a normal end when it is
        // -1.
        if (read == -1) {
            if (expectedLength == -1L) return -1
            throw EOFException(String(shiftChars("rsx vieh wyjjmgmirx hexe2")))
        }
        bytesRead += read
        return read
    }
    @Throws(DownloadHttpException::class)
    override fun read(buffer: ByteArray, offset: Int): Int {
        // The second argument is passed to readChunk as the byte count. IO errors, including the
        // early-end EOFException, become DownloadHttpException.
        return try { readChunk(buffer, offset) } catch (ex: IOException) { throw DownloadHttpException(String(shiftChars("lxxtcvieh")), url, ex) }
    }
    override fun close() {
        // Only acts after a successful open, and afterwards open is false, so a second close does
        // nothing.
        if (open) {
            try {
                response?.body?.close()
                response = null
                stream = null
            } catch (ex: IOException) {
                throw DownloadHttpException(String(shiftChars("lxxtcgpswi")), url, ex)
            }
            open = false
        }
    }
}
