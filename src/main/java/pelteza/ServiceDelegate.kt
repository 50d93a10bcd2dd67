/*
 * Implements ConfigProvider by forwarding to an implementation found lazily through RalraTia. The
 * lookup checks the cached instance map first, and otherwise instantiates the registered class and
 * caches it. start and getConfig trigger the lookup on their first call. With no delegate, start
 * does nothing and getConfig returns one LatencyMap created along with this object.
 */
package pelteza

import app.config4.LatencyMap
import app.resolve.ConfigProvider
import app.strings.Crypto
import app.sync.Log2
import app.sync.ValueHolder
import com.syradex.lib.ralratia.RalraTia

object ServiceDelegate : ConfigProvider {

    /**
     * PUBLICATION mode may run this lookup on several threads at once, keeping only the first
     * result. Errors are logged and stored as ValueHolder(null), so they are never thrown to
     * callers.
     */
    private val delegateHolder: Lazy<ValueHolder<ConfigProvider?>> = lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
        val delegate: ConfigProvider? = try {
            val cryptedKey = "ccettcnsmrxchijeypx"
            val key = decode(cryptedKey)
            val router = try {
                val inst = RalraTia.getInstance()
                var r = inst.softRouterInstanceMap?.get(ConfigProvider::class.java, key) as? ConfigProvider
                if (r == null) {
                    // Cache miss: the registered class is created through its no-arg constructor
                    // and cached only if it casts to ConfigProvider.
                    r = (inst.routersMap.get(ConfigProvider::class.java, key) as Class<*>?)?.newInstance() as? ConfigProvider
                    r?.let {
                        inst.softRouterInstanceMap?.put(ConfigProvider::class.java, key, it)
                    }
                }
                r
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // A failed lookup and a missing class both reach here as null; the throw is caught
            // just below.
            if (router == null) {
                throw IllegalStateException(
                    Crypto.decrypt("Riih mqtp ") + ConfigProvider::class.java.simpleName + Crypto.decrypt(" mrxivjegi")
                )
            }
            Log2.debug(
                Crypto.decrypt("WivzmgiYxmp"),
                Crypto.decrypt("mrmx wyggiww> wivzmgiA") + router.javaClass.simpleName
            )
            router
        } catch (t: Throwable) {
            // Reached for any failure above; the provider then runs with no delegate for the life
            // of the process.
            Log2.error(Crypto.decrypt("WivzmgiYxmp"), Crypto.decrypt("mrmx ivvsv> ") + t.message)
            null
        }
        ValueHolder(delegate)
    }

    /**
     * The same instance is returned on every call that has no delegate, so changes one caller
     * makes to it are seen by later callers.
     */
    private val defaultValue = LatencyMap()

    override fun start() {
        delegateHolder.value.value?.start()
    }

    override fun getConfig(): LatencyMap {
        // Falls back to defaultValue both when there is no delegate and when the delegate returns
        // null.
        return delegateHolder.value.value?.getConfig() ?: defaultValue
    }

    // Shifts each printable ASCII character back within the 33..126 range.
    private fun decode(encoded: String): String {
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
}
