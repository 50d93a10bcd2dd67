package app.guide

/**
 * The play addresses already resolved, by key, kept for the app's lifetime; the chat screen of the
 * live room empties it when it holds more than 1000 entries.
 */
object PlayUrlCache {
    @JvmField
    val cache = HashMap<String, String>()
}
