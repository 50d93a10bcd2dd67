package app.camera.layout

import androidx.compose.ui.layout.Placeable

class ObserveUserCall(
    val layoutState: OverflowState,
    val measurer: MeasureSource
) : (Placeable?) -> Unit {
    override fun invoke(p: Placeable?) {
        // A null placeable stores a packed 0×0 size, so no earlier size is kept.
        layoutState.endSpacingSize = Builders.PackedSize(
            Builders.PackedSize.pack(
                p?.let { measurer.mainAxisSize(it) } ?: 0,
                p?.let { measurer.crossAxisSize(it) } ?: 0
            )
        )
        layoutState.endSpacing = p
    }
}
