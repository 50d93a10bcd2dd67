/*
 * Binds ChatFragment.canStartCall as a two-argument function, matching the arity 2 given to
 * FunctionReference. The arguments are cast to MessageType and Boolean, and the receiver's answer
 * is returned.
 */
package app.chat7

import app.diag.MessageType
import app.strings.StringTable
import kotlin.jvm.internal.FunctionReference

// Function reference to ChatFragment.canStartCall.
class SendMessageFunction(o: Any?) : FunctionReference(
    2, o, ChatFragment::class.java, 
    StringTable.decodeString("gligoGerWirh"), 
    StringTable.decodeString("gligoGerWirh,Pgsq3hexmrk3pszi}3mrxivrep3liptiv3GlexIrxvergi?^-^"),
    0
), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        val type = p1 as MessageType
        // The cast is to non-null Boolean, so a null second argument throws just as a wrongly
        // typed one does.
        val forceRefresh = p2 as Boolean
        val host = this.receiver as ChatFragment
        return host.canStartCall(type, forceRefresh)
    }
}
