package logging

/** Log calls under the name LogUtils: each writes through [Logger] at the level it names. */
object LogUtils {
    @JvmStatic
    fun info(tag: String?, msg: String?) = Logger.i(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = Logger.e(tag, msg)
}
