package app.settings

import app.storage.PrefsStore

/**
 * Reads the Int stored in prefs under the key spelled by keyChars, or defaultValue when there is
 * none. The caller builds keyChars; this only joins them into the key.
 */
fun getIntFromChars(keyChars: CharArray, prefs: PrefsStore, defaultValue: Int): Int =
    prefs.getInt(String(keyChars), defaultValue)
