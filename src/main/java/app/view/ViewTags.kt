package app.view

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.syradex.lite.vibe.app.R

object ViewTags {

    @JvmStatic
    fun setCallbackTag(
        view: View,
        callback: SavedStateRegistryOwner?
    ) {
        view.setTag(R.id.o8h, callback)
    }

    /** Returns the tag of the nearest view, walking up from [view] through its parents. */
    @JvmStatic
    fun getCallbackTag(
        view: View
    ): SavedStateRegistryOwner? {
        // Returns the first SavedStateRegistryOwner tag found. Tags of other types are skipped, and
        // null comes back at the root.
        return generateSequence(view) { current -> current.parent as? View }
            .mapNotNull { current -> current.getTag(R.id.o8h) as? SavedStateRegistryOwner }
            .firstOrNull()
    }
}
