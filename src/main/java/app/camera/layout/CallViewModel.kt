package app.camera.layout

import dimension.MeasureContext
import androidx.compose.ui.layout.Placeable

class CallViewModel(
    val offsets: IntArray?,
    val startIndex: Int,
    val start: Int,
    val end: Int,
    val children: Array<Placeable>,
    val measurer: MeasureSource,
    val crossAxisSize: Int,
    val placementScope: MeasureContext,
    val sizes: IntArray
) : (Placeable.PlacementScope) -> Unit {
    val zero = 0

    override fun invoke(scope: Placeable.PlacementScope) {
        // Without offsets every child starts at zero; otherwise startIndex selects this run's base
        // offset.
        val offset = if (offsets != null) offsets[startIndex] else zero
        for (childIndex in start until end) {
            val child = children[childIndex]
            val measureSize = measurer.measureLines(crossAxisSize, zero, child, placementScope)
            val offsetX = offset + measureSize
            // sizes is indexed relative to start, so it needs at least end - start entries.
            val offsetY = sizes[childIndex - start]
            // Vertical layouts swap the two computed positions before placing.
            if (measurer.isVertical()) {
                Placeable.PlacementScope.place(scope, child, offsetY, offsetX)
            } else {
                Placeable.PlacementScope.place(scope, child, offsetX, offsetY)
            }
        }
    }
}
