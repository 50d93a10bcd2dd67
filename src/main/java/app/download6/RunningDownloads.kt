package app.download6

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentHashMap

/**
 * The downloads TaskQueue has running, by the hashed url of their resource, so that a new request
 * for the same resource cancels the one before it.
 */
internal object RunningDownloads {
    val scopes: MutableMap<String, CoroutineScope> = ConcurrentHashMap()
}
