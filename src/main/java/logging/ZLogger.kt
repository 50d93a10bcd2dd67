package logging

/** Log calls under the name ZLogger: each writes through [Logger] at the level it names. */
object ZLogger {
    @JvmStatic
    fun d(tag: String?, msg: String?) = Logger.d(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = Logger.e(tag, msg)
}
