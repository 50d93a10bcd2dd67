/*
 * Optional GiftBundle with title, subtitle, icon URL and width and height, defaulting to zero or
 * empty.
 */
package app.gift3

data class GiftRecord(
   val id: Int = 0,
   val bundle: GiftBundle? = null,
    val title: String = "",
   val subtitle: String = "",
    val iconUrl: String = "",
    val width: Int = 0,
    val height: Int = 0
)
