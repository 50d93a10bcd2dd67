package unit

import androidx.compose.ui.unit.TextUnitType as ComposeTextUnitType

/** Compose's text unit types in their packed form, for the Java measure code. */
object TextUnitType {
    /** Whether the packed unit types [a] and [b] are the same type. */
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = ComposeTextUnitType(a) == ComposeTextUnitType(b)
}
