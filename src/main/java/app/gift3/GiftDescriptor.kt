/*
 * Key and value strings with a tag list, all defaulting to empty.
 */
package app.gift3

data class GiftDescriptor(
    val key: String = "",
    val value: String = "",
    val tags: List<String> = emptyList()
)
