/*
 * Holds process-wide shared state: one GarveFenManager, one ResourceCache, coroutine scopes and an
 * application Context resolved lazily. The Context comes from an AppProvider looked up through
 * RalraTia's router maps on first access.
 */
package app.offline2

import android.content.Context
import app.archive.Log2
import app.config3.AppProvider
import dispatchers.DispatcherProvider
import device2.DeviceInfo2
import com.syradex.lib.ralratia.RalraTia
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object OfflineHolder {
    var backgroundScope: CoroutineScope? = null
    val scope = CoroutineScope(DispatcherProvider.dispatcher)
    /**
     * First checks softRouterInstanceMap for a cached provider, otherwise creates the registered
     * class by reflection and caches the new instance.
     */
    val contextLazy = lazy {
        val serviceName = decodeKey("ccettcnsmrxchijeypx")
        var provider: AppProvider? = null
        try {
            val joint = RalraTia.getInstance()
            val cached = joint.softRouterInstanceMap?.get(AppProvider::class.java, serviceName)
            var found = cached as? AppProvider
            if (found == null) {
                val implClass = joint.routersMap.get(AppProvider::class.java, serviceName) as Class<*>?
                val created = implClass?.newInstance()
                found = created as? AppProvider
                if (found != null) {
                    joint.softRouterInstanceMap?.put(AppProvider::class.java, serviceName, found)
                }
            }
            provider = found
        } catch (e: Throwable) {
            // Any failure is swallowed here, so only a missing provider surfaces, as the
            // IllegalStateException below.
            e.printStackTrace()
        }
        if (provider == null) {
            throw IllegalStateException("Riih mqtp ${AppProvider::class.java} mrxivjegi")
        }
        provider.getApplication()
    }
    val context: Context get() = contextLazy.value as Context
    val resourceManager = GarveFenManager()
    val settings = ResourceCache()
    /**
     * Read once when the object initializes; null if collectInfo has no entry for that key.
     */
    val cacheKey: String? = DeviceInfo2.instance.collectInfo()[decodeKey("fygoix")]
    val tagIndex = HashMap<String, MutableSet<String>>()
    var debugEnabled = false
    val valueCache = ConcurrentHashMap<String, String>()

    val errorHandler = CoroutineExceptionHandler { _, exception ->
        Log2.e("a763cac", "668d58a3ef" + exception.message, exception)
    }

    val pendingRequests = ArrayList<String>()
    var initialized = false
    val pendingCallbacks = ArrayList<Any?>()
    lateinit var appState: SyncConfig
}
