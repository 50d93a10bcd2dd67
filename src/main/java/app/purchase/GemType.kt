package app.purchase

/** The kind of gems a game's recharge asks for, by the number the game page sends (1 when it sends none). */
enum class GemType(val value: Int) {
    NormalGem(1),
    FreeGem(2)
}
