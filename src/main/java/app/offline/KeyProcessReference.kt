/*
 * Turns one key event into at most one edit and reports whether it was consumed. A key-down with a
 * printable character becomes committed text, with dead-key accents combined through the handler's
 * deadKeyCombiner, whose pending accent carries over from one call to the next. Any other event
 * goes through the handler's key mapping, and the mapped command runs against a
 * TextPreparedSelection built from the current value. If that run changes the text or selection,
 * the new value goes to onValueChange.
 */
package app.offline

import android.view.KeyCharacterMap
import editing.CommitTextCommand
import editing.FieldValue
import keyinput.KeyEventBox
import keyinput.KeyEvents
import keyinput.KeyType
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import textedit.PreparedSelection
import textedit.TextPreparedSelection
import textrange.TextSpan
import java.util.Collections

/**
 * Reference of arity 1 bound to the given handler; invoke reads all state from that receiver.
 */
class KeyProcessReference(handler: KeyInputHandler) :
    FunctionReferenceImpl(1, handler, KeyInputHandler::class.java, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0),
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val event = (p1 as KeyEventBox).nativeEvent
        val handler = receiver as KeyInputHandler
        val action = event.action
        var handled = true
        val command: CommitTextCommand?
        if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
            val combiner = handler.deadKeyCombiner
            val unicodeChar = event.unicodeChar
            val codePoint: Int?
            if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                // A dead key: remember the accent and combine it with the next character.
                combiner.pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                codePoint = null
            } else {
                val pending = combiner.pendingAccent
                if (pending != null) {
                    combiner.pendingAccent = null
                    // getDeadChar returns 0 when the accent does not combine with the character,
                    // in which case the plain character is typed and the accent is dropped.
                    var combined: Int? = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                    if (combined == 0) {
                        combined = null
                    }
                    codePoint = combined ?: unicodeChar
                } else {
                    codePoint = unicodeChar
                }
            }
            command = if (codePoint != null) {
                // appendCodePoint writes a supplementary code point as a surrogate pair.
                val text = StringBuilder().appendCodePoint(codePoint).toString()
                CommitTextCommand(text, 1)
            } else {
                null
            }
        } else {
            command = null
        }
        val memory = handler.selectionMemory
        val editable = handler.editable
        var consumed = false
        if (command != null) {
            // When the field is not editable, typed text is not applied and the event reports
            // unconsumed.
            if (editable) {
                handler.apply(Collections.singletonList(command))
                // Typing clears the selection memory that the mapped commands read through
                // TextPreparedSelection.
                memory.value = null
            } else {
                handled = false
            }
            consumed = handled
        } else if (KeyType.same(KeyEvents.typeOf(event), 2)) {
            val keyCommand = handler.keyMapping.map(event)
            // A mapped command that edits runs only when the field is editable; a non-editing
            // command runs either way.
            if (keyCommand != null && (!keyCommand.isEditing() || editable)) {
                val consumedRef = Ref.BooleanRef()
                // The result starts as consumed, and the runner can clear it through this shared
                // reference.
                consumedRef.element = true
                val runner = KeyCommandRunner(keyCommand, handler, consumedRef)
                val layout = handler.layoutState.layoutResult()
                val value = handler.value
                val offsetMap = handler.offsetMap
                val selection: PreparedSelection = TextPreparedSelection(value, offsetMap, layout, memory)
                runner.invoke(selection)
                // onValueChange fires only when the runner changed the selection range or the
                // text, so commands without effect send no update.
                if (!TextSpan.same(selection.selectionRange, value.selectionRange) || selection.text != value.text) {
                    val newValue = FieldValue.copyOf(value, selection.text, selection.selectionRange, 4)
                    handler.onValueChange.invoke(newValue)
                }
                val tracker = handler.changeTracker
                if (tracker != null) {
                    // The tracker is marked dirty after any mapped command runs, even one that
                    // changed nothing.
                    tracker.dirty = true
                }
                consumed = consumedRef.element
            }
        }
        return consumed
    }
}
