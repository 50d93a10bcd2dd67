/*
 * Single-argument lambda, shared through INSTANCE, that turns a TextPreparedSelection into a
 * DeleteAroundCommand reaching from the low 32 bits of selectionRange to startOffset. It returns
 * null when startOffset is null, and any other argument type throws ClassCastException.
 */
package app.offline

import editing.DeleteAroundCommand
import kotlin.jvm.internal.Lambda
import textedit.PreparedSelection
import textedit.TextPreparedSelection

class DeleteToStartOffset(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val selection: PreparedSelection = p1 as TextPreparedSelection
        val number = selection.startOffset()
        val command: DeleteAroundCommand?
        if (number != null) {
            val intValue = number.toInt()
            val range = selection.selectionRange
            // Example: startOffset 3 and a low half of 5 give DeleteAroundCommand(0, -2), since
            // the difference is passed on as computed.
            command = DeleteAroundCommand(0, intValue - (range and 0xffffffffL).toInt())
        } else {
            command = null
        }
        return command
    }

    companion object {
        @JvmField
        val INSTANCE = DeleteToStartOffset(1)
    }
}
