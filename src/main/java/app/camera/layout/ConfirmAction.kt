package app.camera.layout

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.Placeable
import measure.PlaceableResult

class ConfirmAction(
    val items: MutableVector<PlaceableResult>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        val content = items.asMutableList()
        val count = items.size
        var i = 0
        // Only the first count slots of content are reset; later slots are ignored.
        while (i < count) {
            (content[i] as PlaceableResult).reset()
            i++
        }
    }
}
