/*
 * Static access to PrefsStore settings.
 */
package ext

import app.fragment.PrefsStore

/** The app's key-value settings ([PrefsStore]). */
object Prefs {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PrefsStore.getBooleanOrDefault(key, defaultValue)

    /**
     * The value comes before the key here, the reverse of getBoolean.
     */
    @JvmStatic
    fun save(value: Any, key: String) = PrefsStore.put(value, key)
}
