package app.timing2

/** Whether a user can take private room calls now. */
enum class CallAbilityStatus {
    PRIVATE_ROOM_CALL_ABILITY_NONE,
    PRIVATE_ROOM_CALL_ABILITY_ON,
    PRIVATE_ROOM_CALL_ABILITY_OFF,
}
