/*
 * Turns a whole number into a Compose text size in sp.
 */
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TextUnits {
    /** [value] in sp. */
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp
}
