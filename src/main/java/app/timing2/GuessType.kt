package app.timing2

/** A hand in the fun game's guess round, with its wire value (0 for none, then in the order the code checks them). */
enum class GuessType(val value: Int) {
    FUN_GAME_PLAY_GUESS_TYPE_NONE(0),
    FUN_GAME_PLAY_GUESS_TYPE_ROCK(1),
    FUN_GAME_PLAY_GUESS_TYPE_SCISSORS(2),
    FUN_GAME_PLAY_GUESS_TYPE_PAPER(3),
}
