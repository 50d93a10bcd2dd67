package app.timing2

/**
 * A hand in the fun game's guess round, with its wire value. The values are not given by any
 * caller: 1 to 3 in the order the code checks them.
 */
enum class GuessType(val value: Int) {
    FUN_GAME_PLAY_GUESS_TYPE_ROCK(1),
    FUN_GAME_PLAY_GUESS_TYPE_SCISSORS(2),
    FUN_GAME_PLAY_GUESS_TYPE_PAPER(3),
}
