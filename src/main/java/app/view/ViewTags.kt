package app.view

import android.view.View
import com.syradex.lite.vibe.app.R

object ViewTags {

    fun setCallbackTag(
        view: View,
        callback: Animation2?
    ) {
        view.setTag(R.id.o8h, callback)
    }

    /** Returns the tag of the nearest view, walking up from [view] through its parents. */
    fun getCallbackTag(
        view: View
    ): Animation2? {
        // Returns the first Animation2 tag found. Tags of other types are skipped, and null comes
        // back at the root.
        return generateSequence(view) { current -> current.parent as? View }
            .mapNotNull { current -> current.getTag(R.id.o8h) as? Animation2 }
            .firstOrNull()
    }
}
