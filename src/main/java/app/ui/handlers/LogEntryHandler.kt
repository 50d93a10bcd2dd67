/*
 * Stateless singleton callback that reports a FailureInfo. It builds a decoded prefix, the failure
 * title and '-', then hands that with the failure detail and a decoded tag to
 * ViewLogHelper.appendAndLogInfo.
 */
package app.ui.handlers

import app.result.FailureInfo
import app.strings.ReviewConfig
import app.text.ViewLogHelper

object LogEntryHandler : (FailureInfo) -> Unit {
    override fun invoke(failure: FailureInfo) {
        val tag = ReviewConfig.decodeString("JerwGpyfMrxvsZmi{Qship")
        ViewLogHelper.appendAndLogInfo(
            StringBuilder().append(ReviewConfig.decodeString("pmziTvsjmpiGevh ")).append(failure.title).append('-'),
            failure.detail,
            tag
        )
    }
}
