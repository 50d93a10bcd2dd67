/*
 * Binds ChatFragment.fillMsgExtras as a one-argument function. The argument is cast to a mutable
 * map and handed to the receiver. invoke returns nothing.
 */
package app.chat7

import app.strings.StringTable
import kotlin.jvm.internal.FunctionReference

// Function reference to ChatFragment.fillMsgExtras.
class RemoteExtensionHandler(o: Any?) : FunctionReference(
    1, o, ChatFragment::class.java, 
    StringTable.decodeString("wixQwkGeppJvsq"), 
    StringTable.decodeString("wixQwkGeppJvsq,Pneze3yxmp3Qet?-Z"),
    0
), (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        // This cast is unchecked. A non-map argument throws ClassCastException, and so does a
        // receiver that is not a ChatFragment.
        val value = p1 as MutableMap<String, Any?>
        val receiver = this.receiver as ChatFragment
        receiver.fillMsgExtras(value)
    }
}
