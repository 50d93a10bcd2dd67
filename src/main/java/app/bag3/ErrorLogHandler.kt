/*
 * Logs a FailureInfo by building one StringBuilder: first a decoded prefix, then the title (passed
 * with a fixed suffix to BuilderAppender), then the detail. ViewLogHelper logs the result under a
 * decoded tag.
 */
package app.bag3

import outlines.StringOutline as BuilderAppender
import app.result.FailureInfo
import app.strings.StringDecoder
import app.text.EventSender.ViewLogHelper

object ErrorLogHandler : (FailureInfo) -> Unit {
    override fun invoke(it: FailureInfo) {
        val tag = StringDecoder.decode("KiqFs|Zmi{Qship")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("gpemqKiqFs|Vi{evh gshiA"))
        BuilderAppender.appendWithSuffix(builder, it.title, " qiwwekiA")
        ViewLogHelper.appendAndLogInfo(builder, it.detail, tag)
    }
}
