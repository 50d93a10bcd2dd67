package logging

/** Log calls under the name RdLog: each writes through [Logger] at the level it names. */
object RdLog {
    @JvmStatic
    fun i(tag: String?, msg: String?) = Logger.i(tag, msg)
}
