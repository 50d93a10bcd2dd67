/*
 * Supplies a single Logger, resolved through RalraTia the first time getService is called, with
 * the same rotated key and cache-then-registry lookup used in AppServices. Unlike AppServices, it
 * does not tolerate a failed lookup and throws an IllegalStateException instead.
 */
package app.bootstrap

import app.config3.Logger
import com.syradex.lib.ralratia.RalraTia

/**
 * Resolves the [Logger] service through RalraTia on first use.
 */
object ServiceLocator {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls run this block once; if it
     * throws, no value is kept and the next getService call tries again.
     */
    private val jointService = lazy {
        // Router key, stored rotated over the printable ASCII range
        val k0 = "ccettcnsmrxchijeypx"
        val key = String(CharArray(k0.length) { i ->
            val c = k0[i]
            val sc = c.code
            if (sc in 33..127) {
                val rotated = (sc - 37) % 94
                ((if (rotated < 0) rotated + 94 else rotated) + 33).toChar()
            } else c
        })
        val svc = try {
            RalraTia.getInstance().let { joint ->
                val instances = joint.softRouterInstanceMap
                val impl = instances?.get(Logger::class.java, key) as? Logger
                val resolved = impl ?: (joint.routersMap.get(Logger::class.java, key) as Class<*>?)
                    ?.let { clazz -> clazz.newInstance() as? Logger }
                    ?.also { joint.softRouterInstanceMap?.put(Logger::class.java, key, it) }
                resolved
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        // Both a caught exception and a missing registration arrive here as null; the message
        // places the Logger class between two stored fragments.
        svc ?: run {
            val s0 = "Riih mqtp "
            val s1 = " mrxivjegi"
            throw IllegalStateException(
                StringBuilder().append(s0).append(Logger::class.java).append(s1).toString()
            )
        }
    }

    /**
     * Once resolution succeeds, every call returns the same Logger instance.
     */
    @JvmStatic
    fun getService(): Logger = jointService.value
}
