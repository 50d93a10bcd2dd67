package extras

import android.content.Intent

/** Reads intent extras by a name given as characters. */
object IntentExtras {
    /** The text extra named [name], or null when there is none. */
    @JvmStatic
    fun getString(name: CharArray, intent: Intent?): String? = intent?.getStringExtra(String(name))

    @JvmStatic
    fun stringExtra(name: CharArray, intent: Intent?): String? = getString(name, intent)
}
