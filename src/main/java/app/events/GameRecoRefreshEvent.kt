package app.events

/** Posted when the server asks for the recommended game list to be reloaded. */
class GameRecoRefreshEvent
