/*
 * A one-argument callback that, given a FailureInfo, appends decoded text, the enabled flag, the
 * failure's title and its detail to one StringBuilder, then passes it with a decoded tag to
 * ViewLogHelper.appendAndLogInfo.
 */
package app.live.ui5

import app.format.ValueAppender
import app.format.BooleanAppender
import app.result.FailureInfo
import app.strings.StringTable
import app.text.ViewLogHelper
import kotlin.jvm.internal.Lambda

class LogStateWriter(val enabled: Boolean) : Lambda<Unit>(1), Function1<FailureInfo, Unit> {
    override fun invoke(failure: FailureInfo) {
        val tag = StringTable.decode("|lw1TmTGsrxvsppiv")
        val builder = StringBuilder()
        builder.append(StringTable.decode("vitsvxTmtWxexyw mwStirA"))
        BooleanAppender.appendBoolean(builder, this.enabled, " gshiA")
        ValueAppender.appendValue(builder, failure.title, "0qwkA")
        ViewLogHelper.appendAndLogInfo(builder, failure.detail, tag)
    }
}
