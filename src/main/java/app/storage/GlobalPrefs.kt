package app.storage

import app.prefs.PrefsAccess

/** The app-wide settings, kept in the common store that PrefsAccess opens (not per user). */
object GlobalPrefs {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PrefsAccess.prefs.getBoolean(key, defaultValue)

    fun getString(key: String): String? = PrefsAccess.prefs.getString(key, "")

    fun put(value: Boolean, key: String) = PrefsAccess.prefs.putBoolean(key, value)

    fun put(value: String, key: String) = PrefsAccess.prefs.put(key, value)
}
