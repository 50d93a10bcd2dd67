package app.call.model

/** A room task asks the user to leave the live room for its target. */
class RoomUserTaskEvent
