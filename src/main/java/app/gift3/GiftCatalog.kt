/*
 * Groups type labels, descriptors and an optional GiftStrings header, all defaulting to empty.
 */
package app.gift3

data class GiftCatalog(
    val labels: List<GiftTypeLabel> = emptyList(),
    val descriptors: List<GiftDescriptor> = emptyList(),
    val header: GiftStrings? = null
)
