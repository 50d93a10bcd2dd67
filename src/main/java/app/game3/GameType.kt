package app.game3

/**
 * How a game runs: in the app's native engine or as a web page. MessageSender reports a web game
 * under its own kind; SocialGameRoom picks NATIVE or WEB from its presenter.
 */
enum class GameType {
    NATIVE,
    WEB,
}
