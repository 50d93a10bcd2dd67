/*
 * Forwards every Logger call to a Logger that is resolved once, on first use, from the RalraTia
 * registry. The lazy block first looks in softRouterInstanceMap under the Logger class and a
 * decoded key. Failing that, it instantiates the class registered in routersMap and caches the
 * instance back. If lookup yields nothing or throws, the stack trace is printed and an
 * IllegalStateException is thrown, so the first logging call fails instead of dropping messages.
 */
package app.keymap

import app.config3.Logger

import com.syradex.lib.ralratia.RalraTia

object LoggerProxy : Logger {

    /**
     * lazy runs in its default synchronized mode, so resolution happens once; if the initializer
     * throws, no value is stored and the next call tries again.
     */
    private val delegate: kotlin.Lazy<Logger> = getLazy()

    private val logger: Logger
        get() = delegate.value

    override fun d(tag: String, message: String) {
        logger.d(tag, message)
    }

    override fun e(tag: String, message: String) {
        logger.e(tag, message)
    }

    override fun i(tag: String, message: String) {
        logger.i(tag, message)
    }

    override fun v(tag: String, message: String) {
        logger.v(tag, message)
    }

    override fun w(tag: String, message: String) {
        logger.w(tag, message)
    }

    override fun e(tag: String, message: String, throwable: Throwable) {
        logger.e(tag, message, throwable)
    }

    private fun getLazy(): kotlin.Lazy<Logger> {
        return lazy {
            val _app = "ccettcnsmrxchijeypx".sbstr()
            val result: Logger? = kotlin.runCatching {
                val ralraTia = RalraTia.getInstance()
                val instance = ralraTia.softRouterInstanceMap?.get(
                    Logger::class.java, _app
                ) as? Logger ?: run {
                    val router = ralraTia.routersMap[Logger::class.java, _app] as Class<*>?
                    val instance: Any? = router?.let { it.newInstance() }
                    (instance as? Logger)?.also {
                        ralraTia.softRouterInstanceMap?.put(
                            Logger::class.java, _app, it
                        )
                    }
                }
                instance
            }.getOrElse {
                it.printStackTrace()
                null
            }
            result ?: run {
                throw IllegalStateException("Riih mqtp ${Logger::class.java} mrxivjegi")
            }
        }
    }
}
