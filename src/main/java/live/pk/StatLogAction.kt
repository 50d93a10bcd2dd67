/*
 * Failure callback that logs the error's title and detail, then reports them through
 * Reporter.sendEvent with the view model's code, title and detail joined into one string by
 * BooleanAppender.build.
 */
package live.pk

import logging.Logger
import app.flags2.Reporter
import app.format.BooleanAppender
import app.result.FailureInfo
import app.strings.StringDecoder

internal class StatLogAction(private val outer: PkActionController) : (FailureInfo) -> Unit {
    override fun invoke(err: FailureInfo) {
        Logger.error(
            StringDecoder.decode("VssqTOFxrGsrxvsppiv"),
            StringDecoder.decode("eggitxTO srIvvsv ") + err.title + " " + err.detail,
        )
        Reporter.sendEvent(
            1,
            StringDecoder.decode("ekemr"),
            0,
            outer.viewModel.code,
            BooleanAppender.build(
                "gshiA", StringBuilder(), err.title,
                "0qiwwekiA", err.detail
            )
        )
    }
}
