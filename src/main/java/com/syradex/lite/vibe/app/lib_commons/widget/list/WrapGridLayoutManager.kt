package com.syradex.lite.vibe.app.lib_commons.widget.list

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid whose scrolling can be switched off along either axis (a grid inside a scrolling page or
 * a dialog lays out all its rows), and which survives a layout pass over data that changed under
 * it instead of crashing.
 */
class WrapGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    private val scrollVertically: Boolean,
    private val scrollHorizontally: Boolean,
) : GridLayoutManager(context, spanCount, orientation, false) {

    override fun canScrollVertically(): Boolean = scrollVertically && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = scrollHorizontally && super.canScrollHorizontally()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
