package app.bootstrap2

/**
 * Audio or video call. The value is stored in call messages and read back as an index into
 * values() (ScreenBinding, CallMessage), so each value is the constant's ordinal.
 */
enum class CallType(val value: Int) {
    UNKNOWN(0),
    AUDIO(1),
    VIDEO(2),
}
