package app.config

import app.prefs.AppPrefs

/**
 * Reads the Boolean stored in the user's prefs under the key spelled by keyChars, or defaultValue
 * when there is none. The caller builds keyChars; this only joins them into the key.
 */
fun getBooleanGmFromChars(keyChars: CharArray, store: AppPrefs, defaultValue: Boolean): Boolean =
    store.store().getBoolean(String(keyChars), defaultValue)
