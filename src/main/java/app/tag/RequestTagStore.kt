/*
 * Keeps tag records keyed weakly by OkHttp Call; each record's toString builds its text through
 * StringDecoder and StringBuilderHelper.
 */
package app.tag

import okhttp3.Call
import strings.StringDecoder
import unnamed.StringBuilderHelper
import java.util.WeakHashMap

object RequestTagStore {

    @JvmField
    val tags = WeakHashMap<Call, RequestTag>()

    data class RequestTag(
        val tagName: String,
        val tagValue: String,
        val tagSource: String
    ) {

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decodeString("Gegli,svmkmrepLswxA"))
            StringBuilderHelper.appendField(builder, tagName, "0 viki|A")
            StringBuilderHelper.appendField(builder, tagValue, "0 qetWxvA")
            return androidx.appcompat.view.menu.al_2.al(builder, tagSource, ')')
        }
    }
}
