package app.extras

import android.content.Intent

/** Reads intent extras by a name given as characters. */
object IntentExtras {
    /** The text extra named [name], or null when there is none. */
    @JvmStatic
    fun readExtra(name: CharArray, intent: Intent?): String? = extras.IntentExtras.getString(name, intent)
}
