/*
 * Stateless failure handler. It files a PK_AGAIN_START report with data 0, which ShowToastAction
 * files with data 1 on success. It then builds one text from a prefix, the failure title and the
 * failure detail, and hands the builder to ViewLogHelper under a fixed tag.
 */
package app.clicks

import app.result.FailureInfo
import app.text.ViewLogHelper
import app.flags2.Reporter
import app.flags2.ReportType
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

internal object LogErrorAction : (FailureInfo) -> Unit {
    override fun invoke(failureInfo: FailureInfo) {
        Reporter.reportWithDefaults(
            reportType = ReportType.PK_AGAIN_START,
            data = 0,
            errorMessage = failureInfo.title,
            errorDetail = failureInfo.detail
        )
        val tag = ReviewConfig.decodeString("TOVssqEkemrHmepsk")
        StringBuilder().apply {
            append(ReviewConfig.decodeString("gpmgoEkemrTO ivvsv> gshiA"))
            ImageProxyHelper.appendPair(builder = this, symbol = failureInfo.title, suffix = " qiwwekiA")
            ViewLogHelper.appendAndLogInfo(
                StringBuilder = this,
                message = failureInfo.detail,
                tag = tag
            )
        }
    }
}
