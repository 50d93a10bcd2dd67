package app.callbacks

import app.format.ConfirmAction
import app.net3.EventListener2
import com.syradex.lib.ralratia.RalraTia
import net.StorageClient
import java.util.concurrent.ConcurrentHashMap

object DispatchRegistry {
    @JvmField
    var transport: EventListener2? = null

    /**
     * lazy runs ServiceLocator at most once successfully. If it throws, the next getService call
     * tries again.
     */
    private val serviceLazy = lazy(ServiceLocator)

    val pendingCalls = ConcurrentHashMap<Long, ResultCallback>()

    fun getService(): StorageClient = serviceLazy.value

    object ServiceLocator : Function0<StorageClient> {
        override fun invoke(): StorageClient {
            val routerName = decodeShifted("ccettcnsmrxchijeypx")
            val instance = try {
                RalraTia.getInstance().run {
                    // The cached instance is checked first. Without a soft map, every lookup
                    // builds a new instance.
                    var resolved = softRouterInstanceMap?.get(StorageClient::class.java, routerName) as? StorageClient
                    if (resolved == null) {
                        resolved = routersMap.get(StorageClient::class.java, routerName)?.newInstance() as? StorageClient
                        if (resolved != null) softRouterInstanceMap?.put(StorageClient::class.java, routerName, resolved)
                    }
                    resolved
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // A missing client ends in an IllegalStateException rather than a null.
            return instance ?: error(ConfirmAction.buildMessage("Riih mqtp ", StringBuilder(), StorageClient::class.java, " mrxivjegi"))
        }
    }
}

/** Reverses the fixed character shift applied to printable ASCII literals. */
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
