package logging

/** The app log under its short name: each call writes through [Logger] at the level it names. */
object AppLog {
    @JvmStatic
    fun d(tag: String?, msg: String?) = Logger.d(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = Logger.i(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = Logger.i(tag, msg)

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = Logger.i(tag, msg)

    @JvmStatic
    fun w(tag: String?, msg: String?) = Logger.w(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = Logger.w(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = Logger.e(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?, cause: Throwable?) = Logger.e(tag, msg, cause)

    @JvmStatic
    fun logError(tag: String?, msg: String?) = Logger.e(tag, msg)

    @JvmStatic
    fun logTrace(tag: String?, msg: String?) = Logger.v(tag, msg)
}
