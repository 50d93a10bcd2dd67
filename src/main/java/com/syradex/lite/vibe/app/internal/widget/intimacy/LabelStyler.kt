package com.syradex.lite.vibe.app.internal.widget.intimacy

import frames.Frame

// Function value capturing start and end for Insets label
class LabelStyler(
    private val startValue: Int,
    private val endValue: Int,
) : (Frame.Style.Insets) -> Unit {
    /**
     * Overwrites both the start and end of the given insets with the captured values.
     */
    override fun invoke(insets: Frame.Style.Insets) {
        insets.start = startValue
        insets.end = endValue
    }
}
