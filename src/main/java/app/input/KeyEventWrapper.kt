/*
 * Wraps an Android KeyEvent so that two wrappers are equal, and hash the same, exactly when their
 * wrapped events are.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(
    @JvmField val event: KeyEvent,
) {

    override fun equals(other: Any?): Boolean = other is KeyEventWrapper && event == other.event

    override fun hashCode(): Int = event.hashCode()

    override fun toString(): String = "KeyEvent(nativeKeyEvent=$event)"
}
