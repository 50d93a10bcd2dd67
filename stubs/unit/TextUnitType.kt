// Compose ui-unit's TextUnitType equality (served in androidx.compose.ui:ui-unit; the inline class's
// equals-impl0 can't be called from Java), for the Java measure code.
package unit

import androidx.compose.ui.unit.TextUnitType as ComposeTextUnitType

/** Compose's text unit types in their packed form, for the Java measure code. */
object TextUnitType {
    /** Whether the packed unit types [a] and [b] are the same type. */
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = ComposeTextUnitType(a) == ComposeTextUnitType(b)
}
