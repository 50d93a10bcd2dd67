package app.core2

/** The kind of RTC channel whose traffic [GazeReporter] reports. */
enum class ChannelScene {
    VIDEO_CALL, LIVE, VOICE_CHAT
}
