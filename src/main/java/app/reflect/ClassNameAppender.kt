package app.reflect

object ClassNameAppender {
    /** Appends [prefix], the class and [suffix] to [builder], the texts as they are given. */
    @JvmStatic
    fun append(prefix: String, builder: StringBuilder, type: Class<*>, suffix: String): StringBuilder =
        builder.append(prefix).append(type).append(suffix)
}
