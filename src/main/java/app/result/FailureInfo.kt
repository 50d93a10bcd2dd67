package app.result

import strings.StringDecoder
import unnamed.StringBuilderHelper

data class FailureInfo(
    val title: String?,
    val detail: String?,
    val cause: Throwable?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Ivvsv,gshiA"))
        // Fields are appended with labels; the cause is appended as is, so a null cause prints as
        // "null".
        StringBuilderHelper.appendValue(builder, title, "0 qiwwekiA")
        StringBuilderHelper.appendValue(builder, detail, "0 iA")
        return builder.append(cause).append(StringDecoder.decode("-")).toString()
    }
}
