/*
 * Untyped pair of a label and a value that may be any object or null.
 */
package app.live.model2

data class NamedValue(
    val label: String = "",
    val value: Any? = null,
)
