/*
 * Binds ChatFragment.setCallFrom as a zero-argument function. A receiver of another type throws
 * ClassCastException when invoked.
 */
package app.chat7

import app.strings.StringTable
import kotlin.jvm.internal.FunctionReference

// Function reference to ChatFragment.setCallFrom.
class SetCallFromAction(o: Any?) : FunctionReference(
    0,
    o,
    ChatFragment::class.java,
    StringTable.decodeString("wixGeppJvsq"),
    StringTable.decodeString("wixGeppJvsq,-Z"),
    0
), () -> Any? {
    override fun invoke() {
        (this.receiver as ChatFragment).setCallFrom()
    }
}
