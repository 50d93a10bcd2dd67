package com.syradex.lite.vibe.app.internal.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid that survives its data changing under a layout pass: the pass is dropped instead of the
 * list's "inconsistency detected" crash, and the next pass lays the new data out.
 */
open class WrapContentGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            android.util.Log.w("WrapContentGrid", "layout pass dropped", e)
        }
    }
}
