/*
 * Holds the settings and progress of one download, with value equality, a matching hash and a text
 * form built from encoded labels. The primary constructor takes every field, while the secondary
 * one takes the request details and fills the progress fields with starting values. Mutable fields
 * such as state, totalBytes, retryCount and downloadSpeed take part in equals and hashCode, so a
 * record's hash changes as it is updated.
 */
package app.download4

import app.download.model.DownloadResponse
import app.strings.ReviewConfig
import app.text.appendBoolean
import app.text.appendIndexed
import app.text.appendLastPair
import app.text.appendLongAndString
import app.text.appendPair

class DownloadRecord(
    val url: String?,
    val request: DownloadResponse?,
    val directory: String?,
    var fileName: String?,
    val threadCount: Int,
    var allowMobile: Boolean,
    var etag: String?,
    var totalBytes: Long,
    var contentType: String?,
    var state: Int,
    var errorMessage: String?,
    val startOffset: Long,
    var endOffset: Long,
    var retryCount: Int,
    var downloadSpeed: Long,
    val resumable: Boolean,
    val createdAt: Long,
    val mimeType: String?,
    val referrer: String?,
    val userAgent: String?
) {
    /**
     * Starting values for a new record: mobile allowed, etag from decodeEtag, totalBytes -1, an
     * empty contentType, state 0, no error message, and zero retries and speed.
     */
    constructor(
        url: String?,
        request: DownloadResponse?,
        directory: String?,
        fileName: String?,
        numThreads: Int,
        startOffset: Long,
        endOffset: Long,
        resumable: Boolean,
        createdAt: Long,
        mimeType: String?,
        referrer: String?,
        userAgent: String?
    ) : this(
        url = url,
        request = request,
        directory = directory,
        fileName = fileName,
        threadCount = numThreads,
        allowMobile = true,
        etag = decodeEtag("TIRHMRK"),
        totalBytes = -1,
        contentType = "",
        state = 0,
        errorMessage = null,
        startOffset = startOffset,
        endOffset = endOffset,
        retryCount = 0,
        downloadSpeed = 0,
        resumable = resumable,
        createdAt = createdAt,
        mimeType = mimeType,
        referrer = referrer,
        userAgent = userAgent
    )

    /**
     * Equal only when all twenty fields match; strings are compared with !=, so two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadRecord) return false
        if (url != other.url ||
            request != other.request || directory != other.directory ||
            fileName != other.fileName || threadCount != other.threadCount ||
            allowMobile != other.allowMobile ||
            etag != other.etag || totalBytes != other.totalBytes ||
            contentType != other.contentType ||
            state != other.state ||
            errorMessage != other.errorMessage || startOffset != other.startOffset ||
            endOffset != other.endOffset || retryCount != other.retryCount ||
            downloadSpeed != other.downloadSpeed || resumable != other.resumable ||
            createdAt != other.createdAt || mimeType != other.mimeType ||
            referrer != other.referrer || userAgent != other.userAgent
        ) {
            return false
        }
        return true
    }

    /**
     * A 31-multiplier fold over the same twenty fields in declaration order, where nulls add 0,
     * booleans 1 or 0, and longs their Long.hashCode. For example, a url hash of 5 followed by a
     * null request gives 31 * 5 + 0 = 155 before directory is mixed in.
     */
    override fun hashCode(): Int {

        var result = url?.hashCode() ?: 0
        result = 31 * result + (request?.hashCode() ?: 0)
        result = 31 * result + (directory?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        // Int fields such as threadCount, state and retryCount are added directly without hashing.
        result = 31 * result + threadCount
        result = 31 * result + (if (allowMobile) 1 else 0)
        result = 31 * result + (etag?.hashCode() ?: 0)
        result = 31 * result + totalBytes.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + state
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + endOffset.hashCode()
        result = 31 * result + retryCount
        result = 31 * result + downloadSpeed.hashCode()
        result = 31 * result + (if (resumable) 1 else 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (referrer?.hashCode() ?: 0)
        result = 31 * result + (userAgent?.hashCode() ?: 0)
        return result
    }

    /**
     * Starts with a decoded header, then passes each field with an encoded label to the append
     * helpers; request is appended directly with no label, and the final call passes "-".
     */
    override fun toString(): String= buildString {
        append(ReviewConfig.decodeString("HfHs{rpsehMrjs,xewoOi}A"))
        appendPair(url,"0 hs{rpsehYvpA")
        append(request)
        append(ReviewConfig.decodeString("0 jmpiHmvA"))
        appendPair(directory,"0 jmpiReqiA")
        appendPair(fileName,"0 xlviehGsyrxA")
        appendIndexed(threadCount,"0 tevxWyttsvxA")
        appendBoolean(allowMobile,"0 wxexiA")
        appendPair(etag,"0 gsrxirxPirkxlA")
        appendLongAndString(totalBytes,"0 gsrxirxX}tiA")
        appendPair(contentType,"0 ivvsvGshiA")
        appendIndexed(state,"0 ivvsvViewsrA")
        appendPair(errorMessage,"0 gviexiXmqiA")
        appendLongAndString(startOffset,"0 ythexiXmqiA")
        appendLongAndString(endOffset,"0 vixv}GsyrxA")
        appendIndexed(retryCount,"0 hs{rpsehHyvexmsrA")
        appendLongAndString(downloadSpeed,"0 viuyiwxVerkiEpmkrA")
        appendBoolean(resumable,"0 viuyiwxVerkiPirkxlA")
        appendLongAndString(createdAt,  "0 i|xMrjsHexeA" )
        appendPair(mimeType,  "0 wsyvgiA"  )
        appendPair(referrer,  "0 vijivvivA" )
        appendLastPair(userAgent, "-")
    }

    companion object {
         /**
          * Maps each code from 33 to 127 to ((code - 37) mod 94) + 33, adding 94 first when the
          * remainder is negative. For code 40 that gives 3 + 33 = 36, and for code 35 it gives -2
          * + 94 + 33 = 125. Other characters pass through unchanged.
          */
         private fun decodeEtag(m:String):String{
            val builder = CharArray(m.length)
            for (index in m.indices) {
                var charCode = m[index].toInt()
                if (charCode in 33..127) {
                    val v1 = charCode - 37
                    val v2 = v1 % 94
                    val result = if (v2 < 0) v2 + 94 else v2
                    charCode = result + 33
                }
                builder[index] = charCode.toChar()
            }

            return String(builder)
        }


    }

}
