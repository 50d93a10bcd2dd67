/*
 * Error-level logger for a FailureInfo that joins its title, its detail and the whole object with
 * dashes after a decoded prefix.
 */
package app.media2

import logging.Logger
import app.strings.ReviewConfig
import app.result.FailureInfo

object FailureLogger : (FailureInfo) -> Unit {
    override fun invoke(info: FailureInfo) {
        Logger.error(
            ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx"),
            ReviewConfig.decodeString("vitsvxZmhisYtpseh ") + info.title + "-" + info.detail + "-" + info
        )
    }
}
