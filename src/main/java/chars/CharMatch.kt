package chars

/** Text search on texts given as characters. */
object CharMatch {
    /** Whether the characters, read as a text, contain [other]. */
    @JvmStatic
    fun contains(chars: CharArray, other: CharSequence, ignoreCase: Boolean): Boolean =
        String(chars).contains(other, ignoreCase)
}
