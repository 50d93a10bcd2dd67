package gamestate

/**
 * The room game's state push (tag 4184) as LiveGameCard parses it from JSON: the status, the
 * seconds left in it, and the result of a finished round.
 */
class GameStateMessage(
    val status: String? = null,
    val seconds: Int = 0,
    val result: Int = 0,
)
