/*
 * Pairs an AnimationUtils2 type, by default GIFT_SPECIE_TYPE_NONE, with its display text.
 */
package app.gift3

data class GiftTypeLabel(
    val type: AnimationUtils2 = AnimationUtils2.GIFT_SPECIE_TYPE_NONE,
    val text: String = ""
)
