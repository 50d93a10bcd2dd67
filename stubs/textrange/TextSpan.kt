// Compose ui-text's TextRange equality (served: androidx.compose.ui:ui-text) for a range held packed
// in a Long (start in the high, end in the low 32 bits), under the name the key input code calls.
package textrange

object TextSpan {
    fun same(range: Long, other: Long): Boolean = range == other
}
