/*
 * Implements UrlResolver by forwarding to an implementation found lazily through RalraTia, using
 * the same lookup key and caching pattern as the other holders. findRoute and applyRoute trigger
 * the lookup on their first call. With no delegate, findRoute answers Route.Unresolved and
 * applyRoute answers null. Lookup failures are logged through Log2 and never thrown to callers.
 */
package pelteza

import app.resolve.UrlResolver
import app.route.Route
import app.strings.Crypto
import app.sync.Log2
import app.sync.ValueHolder
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.domain_optimization_api.utils.HttpUrl

object UrlRouter : UrlResolver {

    /**
     * PUBLICATION mode tolerates concurrent first reads: each racing thread may run the lookup,
     * but only the first stored ValueHolder is kept.
     */
    private val delegateHolder: Lazy<ValueHolder<UrlResolver?>> = lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
        val delegate: UrlResolver? = try {
            val cryptedKey = "ccettcnsmrxchijeypx"
            val key = decode(cryptedKey)
            val router = try {
                val inst = RalraTia.getInstance()
                var r = inst.softRouterInstanceMap?.get(UrlResolver::class.java, key) as? UrlResolver
                if (r == null) {
                    // Cache miss: the registered class is instantiated reflectively and cached
                    // only if it casts to UrlResolver.
                    r = (inst.routersMap.get(UrlResolver::class.java, key) as Class<*>?)?.newInstance() as? UrlResolver
                    r?.let {
                        inst.softRouterInstanceMap?.put(UrlResolver::class.java, key, it)
                    }
                }
                r
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // A lookup exception and a missing class both reach here as null; the outer catch
            // turns the throw into ValueHolder(null).
            if (router == null) {
                throw IllegalStateException(
                    Crypto.decrypt("Riih mqtp ") + UrlResolver::class.java.simpleName + Crypto.decrypt(" mrxivjegi")
                )
            }
            Log2.debug(
                Crypto.decrypt("WivzmgiYxmp"),
                Crypto.decrypt("mrmx wyggiww> wivzmgiA") + router.javaClass.simpleName
            )
            router
        } catch (t: Throwable) {
            Log2.error(Crypto.decrypt("WivzmgiYxmp"), Crypto.decrypt("mrmx ivvsv> ") + t.message)
            null
        }
        ValueHolder(delegate)
    }

    override fun findRoute(url: HttpUrl): Route {
        // Route.Unresolved covers both a missing delegate and a delegate that returns null.
        return delegateHolder.value.value?.findRoute(url) ?: Route.Unresolved
    }

    override fun applyRoute(url: HttpUrl, route: Route): HttpUrl? {
        // Null here means either there is no delegate or the delegate produced no URL; callers
        // cannot tell which.
        return delegateHolder.value.value?.applyRoute(url, route)
    }

    // Shifts each printable ASCII character back within the 33..126 range.
    private fun decode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes below 33 pass unchanged; for example, code 40 gives (40-37)%94 = 3, then 36.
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
