package app.game3

import strings.StringDecoder
import unnamed.StringBuilderHelper

data class CallPayload(
    var name: String,
    var tag: String?,
    var param: Map<String, Any?>?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("KeqiMrjs,keqiMhA"))
        StringBuilderHelper.appendValue(builder, name, "0 vssqMhA")
        StringBuilderHelper.appendValue(builder, tag, "0 hexeA")
        // param is appended through its own toString, so a null map prints as "null".
        return builder.append(param).append(')').toString()
    }
}
