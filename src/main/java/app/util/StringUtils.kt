package app.util

/** Text checks. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** True when [text] holds [other], ignoring case when [ignoreCase] is set. */
    @JvmStatic
    fun containsIgnoreCase(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** [text] without its leading and trailing whitespace (TabStyler's tab titles). */
    @JvmStatic
    fun trimText(text: CharSequence): CharSequence = text.trim()
}
