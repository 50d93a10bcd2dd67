/*
 * Five display strings, each defaulting to empty, held as GiftCatalog's optional header.
 */
package app.gift3

data class GiftStrings(
    val title: String = "",
    val subtitle: String = "",
    val footer: String = "",
    val hint: String = "",
    val label: String = ""
)
