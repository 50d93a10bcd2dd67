/*
 * Spaces the items of a RecyclerView by width pixels along the list's direction and paints each
 * gap with paint; isEnabled adds the outer gaps at the list's two ends, and isVisible only turns
 * the painting on or off, leaving the spacing in place.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.style.StyleParams

/**
 * A divider for a linear list, along its orientation, whose size, edges and paint are set after
 * it is made (through StyleParams).
 */
class ConfigurableItemDecoration : RecyclerView.ItemDecoration(), StyleParams {
    override var width: Int = 0
    override var isEnabled: Boolean = false
    override var isVisible: Boolean = true
    override val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        // With width 8 and three items, disabled gives item 0 (0,8), item 1 (0,8) and item 2
        // (0,0); enabled gives (8,8), (0,8) and (0,8).
        val before = if (position == 0 && !isEnabled) 0 else if (position == 0) width else 0
        val after = if (last && !isEnabled) 0 else width
        if (isHorizontal(parent)) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!isVisible || width <= 0) return
        val horizontal = isHorizontal(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only the gap after each item is painted, so the leading gap reserved for item 0 when
            // enabled stays unpainted.
            if (!isEnabled && parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            if (horizontal) {
                canvas.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + width).toFloat(), child.bottom.toFloat(), paint)
            } else {
                canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + width).toFloat(), paint)
            }
        }
    }

    /**
     * Any other layout manager, or none, counts as vertical.
     */
    private fun isHorizontal(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
}
