package app.convert

/** Values of a parsed message map, whose numbers may come as any Number or as text. */
object ValueConverter {
    /** The value as a long: a number as it is, text parsed; 0 for anything else. */
    @JvmStatic
    fun toLong(value: Any?): Long = when (value) {
        is Number -> value.toLong()
        is String -> value.trim().toLongOrNull() ?: 0L
        else -> 0L
    }
}

/** The value as a float: a number as it is, text parsed; null for anything else. */
fun asFloatOrNull(value: Any?): Float? = when (value) {
    is Number -> value.toFloat()
    is String -> value.trim().toFloatOrNull()
    else -> null
}
