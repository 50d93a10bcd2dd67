package cover

/**
 * Bus event that closes the room's game: posted when the banner opens the game list, handled by
 * the game fragment, which clears and hides the game view.
 */
class GameListEvent
