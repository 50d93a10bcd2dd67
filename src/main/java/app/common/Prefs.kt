package app.common

import app.fragment.PrefsStore

/** Boolean flags in the app's key-value store ([PrefsStore]). */
object Prefs {
    @JvmStatic
    fun get(key: String, defaultValue: Boolean): Boolean = PrefsStore.getBooleanOrDefault(key, defaultValue)

    @JvmStatic
    fun put(value: Boolean, key: String) = PrefsStore.put(value, key)
}
