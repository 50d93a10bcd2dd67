/*
 * Sets the item-click callback of a RecyclerView, reusing the ChildAttachListener stored in the
 * view's tag or creating one, and drops clicks whose position is negative.
 */
package app.ui5

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syradex.lite.vibe.app.R

fun RecyclerView.setOnItemClick(clickEnabled: Boolean, l: (View, Int) -> Unit) {
    var childAttachListener = getTag(R.id.ldn) as ChildAttachListener?
    val onClick: (View, Int) -> Unit = { view, position ->
        if (position >= 0) {
            l(view, position)
        }
    }
    // An existing listener keeps the clickEnabled value it was created with; the argument applies
    // only when a new listener is created.
    childAttachListener = childAttachListener ?: ChildAttachListener(this, clickEnabled)
    childAttachListener.onClick = onClick
}
