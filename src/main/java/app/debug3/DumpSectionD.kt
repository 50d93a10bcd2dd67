/*
 * Formats a failure into a fresh builder with its own encoded prefix, the title through
 * appendPair, then the detail through appendAndLogInfo under TAG, decoded on each access.
 */
package app.debug3

import app.result.FailureInfo
import app.strings.ReviewConfig
import app.text.appendAndLogInfo
import app.text.appendPair

object DumpSectionD : (FailureInfo) -> Unit {
    override fun invoke(failure: FailureInfo) {
        StringBuilder().apply {
            append(ReviewConfig.decodeString("mrzmxiXeoQmg ivvsv> gshiA"))
            appendPair(failure.title, "0qiwwekiA")
            appendAndLogInfo(failure.detail, TAG)
        }
    }

    private val TAG get() = ReviewConfig.decodeString("VssqEttp}QmgZmi{Qship")
}
