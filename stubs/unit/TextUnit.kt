// Compose ui-unit's TextUnit getters (served in androidx.compose.ui:ui-unit; the inline class's
// getType-UIouoOA and getValue-impl can't be called from Java), for the Java measure code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unit

import androidx.compose.ui.unit.TextUnit as ComposeTextUnit

/** Compose's text sizes read from their packed form, for the Java measure code. */
object TextUnit {
    /** The unit type of [size] in its packed form (Sp is 4294967296L). */
    @JvmStatic
    fun getType(size: Long): Long = ComposeTextUnit(size).type.type

    /** The number of units of [size]. */
    @JvmStatic
    fun getValue(size: Long): Float = ComposeTextUnit(size).value
}
