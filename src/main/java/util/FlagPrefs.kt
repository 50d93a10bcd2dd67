package util

import app.fragment.PrefsStore

/** Boolean flags in the app's key-value store ([PrefsStore]). */
object FlagPrefs {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PrefsStore.getBooleanOrDefault(key, defaultValue)
}
