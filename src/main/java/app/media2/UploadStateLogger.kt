/*
 * Error observer for the fragment's upload-status request that logs title, detail and the whole
 * FailureInfo, joined with dashes, at error level.
 */
package app.media2

import logging.Logger
import app.strings.ReviewConfig
import app.result.FailureInfo

object UploadStateLogger : (FailureInfo) -> Unit {
    override fun invoke(info: FailureInfo) {
        Logger.error(
            ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx"),
            ReviewConfig.decodeString("kixZmhisYtpsehWxexyw ") + info.title + "-" + info.detail + "-" + info
        )
    }
}
