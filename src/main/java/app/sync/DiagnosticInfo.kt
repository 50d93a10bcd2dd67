/*
 * Base type for named diagnostic entries, whose toString joins the name, a decoded separator and
 * the attribute map. The companion lazily finds a HealthCheck through RalraTia. It checks the
 * cached instance map first, and otherwise instantiates the registered class and caches the
 * result. Any failure is logged through Log2 and becomes a ValueHolder holding null, not an
 * exception.
 */
package app.sync

import app.health.HealthCheck
import app.strings.Crypto
import com.syradex.lib.ralratia.RalraTia

abstract class DiagnosticInfo {
    abstract val name: String
    abstract fun getAttributes(): Map<String, String>
    override fun toString(): String {
        return name + decode(" 1B ") + getAttributes()
    }
    companion object {
        /**
         * PUBLICATION mode lets several threads run this initializer at once, but only the first
         * result is kept, so the lookup and its logging may run more than once.
         */
        val healthCheckHolder: Lazy<ValueHolder<HealthCheck?>> =
            lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
                val checker: HealthCheck? = try {
                    val key = decode("ccettcnsmrxchijeypx")
                    val router = try {
                        val inst = RalraTia.getInstance()
                        var r = inst.softRouterInstanceMap?.get(HealthCheck::class.java, key) as? HealthCheck
                        // Cache miss: the registered class is instantiated reflectively through
                        // its no-arg constructor and cached only if the cast to HealthCheck
                        // succeeds.
                        if (r == null) {
                            r = (inst.routersMap.get(HealthCheck::class.java, key) as Class<*>?)
                                ?.newInstance() as? HealthCheck
                            r?.let { inst.softRouterInstanceMap?.put(HealthCheck::class.java, key, it) }
                        }
                        r
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    // Lookup errors and a missing registration both arrive here as null; the throw
                    // hands them to the outer catch.
                    if (router == null) {
                        throw IllegalStateException(
                            Crypto.decrypt("Riih mqtp ") + HealthCheck::class.java.simpleName + Crypto.decrypt(" mrxivjegi")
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
                ValueHolder(checker)
            }
    }
}

// Shifts each printable ASCII character back within the 33..126 range.
private fun decode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes below 33, such as space, pass through unchanged, while 127 is still shifted:
        // (127-37)%94 = 90, then 123.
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
