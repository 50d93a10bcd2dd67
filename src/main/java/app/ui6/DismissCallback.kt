package app.ui6

import app.result.FailureInfo

/**
 * A request's failure (DialogHelper.dismissCallback): its code and message go to
 * DialogHelper.checkAndNotify, which shows the toast that the code calls for.
 */
object DismissCallback : (FailureInfo) -> Unit {
    override fun invoke(failure: FailureInfo) {
        DialogHelper.checkAndNotify(failure.title ?: "", failure.detail)
    }
}
