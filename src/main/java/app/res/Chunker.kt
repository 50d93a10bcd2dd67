package app.res

import android.content.res.Resources
import app.res.type.ResourceType

/** Looks up the platform's own resources (ScreenMetrics' system bar sizes). */
object Chunker {
    /** The id of the system resource of that name and type; 0 when the platform has none. */
    fun getIdentifier(name: String, type: ResourceType): Int =
        Resources.getSystem().getIdentifier(name, type.typeName, "android")
}
