package logging

/** Logs an error line built in the given StringBuilder: the prefix, then the error. */
object ErrorLogs {
    @JvmStatic
    fun logError(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) = LogHelper.logError(prefix, builder, error, tag)

    @JvmStatic
    fun log(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) = LogHelper.logError(prefix, builder, error, tag)

    @JvmStatic
    fun logWithError(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) = LogHelper.logError(prefix, builder, error, tag)
}
