/*
 * Turns off both scroll bars in init, which runs after the RecyclerView constructor, so this
 * overrides any scroll bars the layout's attributes turn on.
 */
package com.syradex.lite.vibe.app.internal.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that draws no scroll bars. */
open class NoScrollBarRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }
}
