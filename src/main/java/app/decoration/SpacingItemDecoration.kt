package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets for a list's items: each item gets left, right, top and bottom, with the first item's top
 * replaced by firstItemTopOffset and the last item's bottom by lastItemBottomOffset. Built from one
 * space, it puts that space between neighbouring items along the list's orientation only.
 */
open class SpacingItemDecoration(
    private val left: Int,
    private val right: Int,
    private val top: Int,
    private val bottom: Int,
    private val firstItemTopOffset: Int,
    private val lastItemBottomOffset: Int,
) : RecyclerView.ItemDecoration() {
    private var between = -1

    constructor(space: Int) : this(0, 0, 0, 0, 0, 0) {
        between = space
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (between >= 0) {
            if (position > 0) {
                val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
                if (horizontal) outRect.left = between else outRect.top = between
            }
            return
        }
        outRect.set(left, top, right, bottom)
        if (position == 0) outRect.top = firstItemTopOffset
        if (position == state.itemCount - 1) outRect.bottom = lastItemBottomOffset
    }
}
