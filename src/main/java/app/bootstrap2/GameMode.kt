package app.bootstrap2

/**
 * The game of a game room. type is the game type code that GameInfo.type and the room's intent
 * carry; an unknown code is NONE.
 */
enum class GameMode(val type: Int) {
    NONE(0),
    BaiShun(1),
    JoyGame(2),
    Crash(3),
    Social(4),
}
