package common

import app.fragment.PrefsStore

/** Writes boolean flags to the app's key-value store ([PrefsStore]). */
object ActivityChecker {
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PrefsStore.putBoolean2(key, value)
}
