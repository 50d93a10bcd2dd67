package app.call.model

/** Posted after the dark mode changed, so that screens apply it. */
class RoomEventHandler
