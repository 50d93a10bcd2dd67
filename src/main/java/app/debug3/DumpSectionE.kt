/*
 * Formats a failure into a fresh builder: its own encoded prefix, the title through appendPair,
 * then the detail through appendAndLogInfo under TAG, a getter decoded on every access.
 */
package app.debug3

import app.result.FailureInfo
import app.strings.ReviewConfig
import app.text.appendAndLogInfo
import app.text.appendPair

object DumpSectionE : (FailureInfo) -> Unit {
    override fun invoke(failure: FailureInfo) {
        StringBuilder().apply {
            append(ReviewConfig.decodeString("qmgEttpmgerxPmwx ivvsv> gshiA"))
            appendPair(failure.title, "0qiwwekiA")
            appendAndLogInfo(failure.detail, TAG)
        }
    }

    private val TAG get() = ReviewConfig.decodeString("VssqEttp}QmgZmi{Qship")
}
