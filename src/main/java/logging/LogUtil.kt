package logging

/** Log calls under the name LogUtil: each writes through [Logger] at the level it names. */
object LogUtil {
    @JvmStatic
    fun d(tag: String?, msg: String?) = Logger.d(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = Logger.d(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = Logger.i(tag, msg)

    /** Logs [msg] at info level under [Logger.TAG]. */
    @JvmStatic
    fun i(msg: String?) = Logger.i(Logger.TAG, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = Logger.i(tag, msg)

    @JvmStatic
    fun w(tag: String?, msg: String?) = Logger.w(tag, msg)
}
