package extras

import android.content.Intent

/** Reads a text extra of an intent by a name given as characters. */
object IntentStrings {
    @JvmStatic
    fun getIntentString(name: CharArray, intent: Intent?): String? = IntentExtras.getString(name, intent)
}
