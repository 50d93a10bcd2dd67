/*
 * Immutable pair of optional title and detail strings, both defaulting to null.
 */
package app.tags

data class StringPair(
    val title: String? = null,
    val detail: String? = null
)
