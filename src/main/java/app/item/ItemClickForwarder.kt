package app.item

import android.view.View
import observable.ObservableItem

/**
 * `(View) -> Unit` click handler that passes [item] to the listener of
 * [owner], if one is set.
 */
class ItemClickForwarder(
    val owner: IconItem,
    val item: ObservableItem,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no listener set on owner, the click is ignored.
        owner.listener?.invoke(item)
    }
}
