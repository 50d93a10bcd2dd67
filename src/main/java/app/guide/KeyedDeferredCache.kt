package app.guide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads per key in the given scope, and shares one load among the callers that ask for the same
 * key while it runs; once it has finished, the next request loads afresh.
 */
class KeyedDeferredCache<K, V>(private val scope: CoroutineScope) {
    private val mutex = Mutex()
    private val pending = HashMap<K, Deferred<V>>()

    suspend fun getOrLoad(key: K, loader: suspend () -> V): V {
        val deferred = mutex.withLock {
            pending[key] ?: scope.async { loader() }.also { pending[key] = it }
        }
        try {
            return deferred.await()
        } finally {
            withContext(NonCancellable) {
                mutex.withLock {
                    if (pending[key] === deferred) {
                        pending.remove(key)
                    }
                }
            }
        }
    }

    suspend fun fetchCached(loaderFun: suspend () -> V, key: K): V = getOrLoad(key, loaderFun)
}
