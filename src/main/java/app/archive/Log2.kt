/*
 * Forwards every logging call to a Logger implementation that is found once, on first use, through
 * the RalraTia router registry. The lazy delegate builds a route name, looks for a cached router
 * instance, and otherwise creates the registered class and caches it. Each log method only
 * resolves the delegate and passes its arguments on.
 */
package app.archive

import com.syradex.lib.ralratia.RalraTia
import app.config3.Logger

/**
 * 日志代理, 实际实现通过 RalraTia 查找
 */
object Log2 : Logger {

    /** This logger, for callers that reach it through a field. */
    @JvmField
    val instance: Log2 = this

    private val delegate: Lazy<Logger> = lazy {
        // 解码路由名
        val chars = CharArray(19)
        for (i in 0 until 19) {
            // Each character code from 33 to 127 is shifted down 37 places and wrapped modulo 94
            // back into 33..126, and other codes pass through unchanged; for example 33 gives -4,
            // which wraps to 90 and then becomes 123.
            var code = "ccettcnsmrxchijeypx"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var rest = code % 94
                if (rest < 0) {
                    rest += 94
                }
                code = rest + 33
            }
            chars[i] = code.toChar()
        }
        val name = String(chars)
        var router: Logger? = null
        // Any failure in the lookup or in creating the instance is printed and swallowed, which
        // leaves router null so the throw below reports it.
        try {
            val ralraTia = RalraTia.getInstance()
            var found = ralraTia.softRouterInstanceMap?.get(Logger::class.java, name) as? Logger
            if (found == null) {
                val routerClass = ralraTia.routersMap.get(Logger::class.java, name) as Class<*>?
                found = routerClass?.newInstance() as? Logger
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(Logger::class.java, name, found)
                }
            }
            router = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Because the initializer throws, lazy stores no value, and the next log call runs the
        // whole lookup again.
        router ?: throw IllegalStateException("Riih mqtp ${Logger::class.java} mrxivjegi")
    }

    fun getDelegate(
    ): Logger = delegate.value

    override fun d (
            tag : String, msg : String
    ) {
        getDelegate().d(tag, msg)
    }

    override fun e (
            tag : String, msg : String
    ) {
        getDelegate().e(tag, msg)
    }

    override fun i (
            tag : String, msg : String
    ) {
        getDelegate().i(tag, msg)
    }

    override fun v (
            tag : String, msg : String
    ) {
        getDelegate().v(tag, msg)
    }

    override fun w (
            tag : String, msg : String
    ) {
        getDelegate().w(tag, msg)
    }

    override fun e (
            tag : String, msg : String, t : Throwable
    ) {
        getDelegate().e(tag, msg, t)
    }
}
