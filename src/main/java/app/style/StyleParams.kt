package app.style

import android.graphics.Paint

/** The settable look of a list divider (see app.widget.ConfigurableItemDecoration). */
interface StyleParams {
    /** The space between neighbouring items, in px. */
    var width: Int

    /** Whether the first and last items also get the space on their outer side. */
    var isEnabled: Boolean

    /** Whether the space is painted with [paint], or left empty. */
    var isVisible: Boolean

    val paint: Paint
}
