package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that holds the room-background tool's views. */
open class BgToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
