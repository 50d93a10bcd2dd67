/*
 * Holds a boolean flag that starts false. Each assignment, through setEnabled or directly, calls
 * every listener with the new value, even when the value has not changed.
 */
package app.chat.recent

import kotlin.properties.Delegates

object SessionFlagHolder {
    val listeners = ArrayList<FlagListener>()

    var flagDelegate by Delegates.observable(false) { _, _, newValue ->
        listeners.forEach { listener -> listener.onFlagChanged(newValue) }
    }

    fun setEnabled(value: Boolean) {
        flagDelegate = value
    }

    interface FlagListener {
        fun onFlagChanged(enabled: Boolean)
    }
}
