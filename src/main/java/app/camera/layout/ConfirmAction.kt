package app.camera.layout

import app.collection.LazyItemList
import androidx.compose.ui.layout.Placeable
import measure.PlaceableResult

class ConfirmAction(
    val items: LazyItemList<PlaceableResult>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        val content = items.content
        val count = items.count
        var i = 0
        // Only the first count slots of content are reset; later slots are ignored.
        while (i < count) {
            (content[i] as PlaceableResult).reset()
            i++
        }
    }
}
