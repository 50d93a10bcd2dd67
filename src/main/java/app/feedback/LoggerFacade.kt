package app.feedback

import app.config3.Logger

object LoggerFacade : Logger {
    /**
     * Default lazy is synchronized, so LoggerLoader runs once; if it throws, nothing is stored and
     * the next access retries.
     */
    @JvmField
    val loggerLazy: Lazy<Logger> = lazy(LoggerLoader)

    @JvmStatic
    val logger: Logger get() = loggerLazy.value

    // Declared but never read; its loader is only referenced.
    private val appValue by lazy(ConfigLoader)

    override fun d(tag: String, msg: String): Unit = logger.d(tag, msg)

    override fun e(tag: String, msg: String): Unit = logger.e(tag, msg)

    override fun i(tag: String, msg: String): Unit = logger.i(tag, msg)

    override fun v(tag: String, msg: String): Unit = logger.v(tag, msg)

    override fun w(tag: String, msg: String): Unit = logger.w(tag, msg)

    override fun e(tag: String, msg: String, e: Throwable): Unit = logger.e(tag, msg, e)

    /** The facade itself, under the name its callers (Java and Kotlin) reach it by. */
    @JvmField
    val instance: LoggerFacade = this

    fun debug(tag: String, msg: String) = d(tag, msg)

    fun info(tag: String, msg: String) = i(tag, msg)

    fun warn(tag: String, msg: String) = w(tag, msg)

    fun error(tag: String, msg: String) = e(tag, msg)

    fun error(tag: String, msg: String, cause: Throwable) = e(tag, msg, cause)

}
