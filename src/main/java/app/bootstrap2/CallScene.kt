package app.bootstrap2

/**
 * Where a call comes from. The value is the scene string that call messages carry
 * (ScreenBinding, CallMessage) and that reports record; it is the constant's name.
 */
enum class CallScene(val value: String) {
    Normal("Normal"),
    AutoCall("AutoCall"),
    CallBack("CallBack"),
    Interview("Interview"),
    LiveCall("LiveCall"),
    MeetMatch("MeetMatch"),
    PrivateCall("PrivateCall"),
    PRIVATE_ROOM_CALL_SCENE_IM("PRIVATE_ROOM_CALL_SCENE_IM"),
    SYS_CALL("SYS_CALL"),
    SmartMatch("SmartMatch");

    companion object {
        /** The scene whose value is the given string; Normal for a string no scene has. */
        @JvmStatic
        fun fromValue(value: String?): CallScene = entries.firstOrNull { it.value == value } ?: Normal
    }
}
