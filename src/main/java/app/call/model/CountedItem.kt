/*
 * Pairs a position and total with two optional text values, each possibly null.
 */
package app.call.model

data class CountedItem(
    val index: Int,
    val total: Int,
    val text: String?,
    val extra: String?
)
