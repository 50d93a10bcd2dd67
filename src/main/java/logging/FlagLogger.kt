package logging

/** Logs a flag at debug level: the prefix, then the flag, built in the given StringBuilder. */
object FlagLogger {
    @JvmStatic
    fun logFlag(prefix: String?, builder: StringBuilder, flag: Boolean, logger: Logger, tag: String?) =
        LogHelper.logWithFlag(prefix, builder, flag, logger, tag)

    @JvmStatic
    fun log(prefix: String?, builder: StringBuilder, flag: Boolean, logger: Logger, tag: String?) =
        LogHelper.logWithFlag(prefix, builder, flag, logger, tag)
}
