/*
 * Immutable data class for one item, with generated equality over key, text, score and tag, and a
 * hand-built toString that DetailRecord embeds when it prints its item.
 */
package app.model7

import app.strings.ReviewConfig
import unnamed.IntFieldWriter
import unnamed.StringFieldWriter

data class ItemRecord(
        val key: String? = "",
        val text: String? = "",
        val score: Int = 0,
        val tag: String? = ""
)

{
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("[srYwivMrjs,rmgoReqiA"))
        StringFieldWriter.appendPair(builder, key, "0 ezexevYvpA")
        StringFieldWriter.appendPair(builder, text, "0 pizipA")
        IntFieldWriter.appendIndexed(builder, score, "0 yX}tiA")
        // The last field goes to al_2.al together with the closing parenthesis, and its result is
        // returned.
        return androidx.appcompat.view.menu.al_2.al(builder, tag, ')')
    }
}
