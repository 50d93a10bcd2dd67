/*
 * Formats a failure into a fresh builder: an encoded prefix, the title through appendPair, then
 * the detail through appendAndLogInfo under TAG, which is a getter decoded again on every read.
 */
package app.debug3

import app.result.FailureInfo
import app.strings.ReviewConfig
import app.text.appendAndLogInfo
import app.text.appendPair

object DumpSectionA : (FailureInfo) -> Unit {
    override fun invoke(failure: FailureInfo) {
        StringBuilder().apply {
            append(ReviewConfig.decodeString("kixPmwxMrgsqiFierw ivvsv> gshiA"))
            appendPair(failure.title, "0qiwwekiA")
            appendAndLogInfo(failure.detail, TAG)
        }
    }

    private val TAG get() = ReviewConfig.decodeString("GsrxvmfyxmsrVeroZmi{Qship")
}
