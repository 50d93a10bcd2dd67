/*
 * Handles a row click by mapping the row's position onto the data list in reverse, so with 5 items
 * position 0 picks index 4.
 */
package app.live.overlay

import android.view.View
import com.syradex.lite.vibe.app.live.view.RoomConsumeCoinsRankRowView

class RankRowClickLambda(
    val rowView: RoomConsumeCoinsRankRowView,
    val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val index = rowView.data.size - position - 1
        // A position at or past the list size gives an out-of-range index and returns without
        // notifying. When the listener is null, nothing is called either.
        val item = rowView.data.getOrNull(index) ?: return
        rowView.onItemClickListener?.invoke(index, item)
    }
}
