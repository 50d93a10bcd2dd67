package app.live.ui4

/** Gives the room's current mode value on each call (the music list reports it with its clicks). */
typealias RoomModeProvider = () -> Int
