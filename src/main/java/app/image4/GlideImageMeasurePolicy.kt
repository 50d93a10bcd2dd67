/*
 * Measures the node at the minimum width and height of the incoming constraints and places no
 * children. With min constraints of 0, the node measures 0x0 unless a size modifier or the parent
 * raises them.
 */
package app.image4

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object GlideImageMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val width = constraints.minWidth
        val height = constraints.minHeight
        return layout(width, height, emptyMap()) {
            // No children to place
        }
    }
}
