package logging

/** Debug lines built from a prefix and a value, and the pieces of such lines. */
object LogFormat {
    @JvmStatic
    fun logBool(prefix: String?, builder: StringBuilder, value: Boolean, tag: String?) = LogHelper.logFlag(prefix, builder, value, tag)

    @JvmStatic
    fun debugDecoded(prefix: String?, value: Any?, logger: Logger, tag: String?) = LogHelper.log(prefix, value, logger, tag)

    @JvmStatic
    fun logFlag(prefix: String?, builder: StringBuilder, flag: Boolean, logger: Logger, tag: String?) =
        LogHelper.logWithFlag(prefix, builder, flag, logger, tag)

    /** Appends [first], [separator], [second] and [suffix] to [builder]. */
    @JvmStatic
    fun appendPair(builder: StringBuilder, first: Any?, separator: String?, second: Any?, suffix: String?): StringBuilder =
        builder.append(first).append(separator).append(second).append(suffix)
}
