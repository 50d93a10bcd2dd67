package app.gift3

/**
 * The species a gift type label stands for; GIFT_SPECIE_TYPE_NONE is the unset value.
 */
enum class AnimationUtils2 {
    GIFT_SPECIE_TYPE_NONE,
}
