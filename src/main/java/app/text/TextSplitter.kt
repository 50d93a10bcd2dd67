package app.text

/** Splits a text at any of the delimiters, as Kotlin's [CharSequence.split] does. */
object TextSplitter {
    /** Bit 2 of [defaultsMask] uses ignoreCase = false, bit 4 uses no limit (0). */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, defaultsMask: Int): List<String> =
        text.split(*delimiters, ignoreCase = false, limit = if ((defaultsMask and 4) != 0) 0 else limit)
}
