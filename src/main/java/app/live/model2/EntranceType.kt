package app.live.model2

/**
 * Where the user opened the room membership (pay) sheet from, as RoomPayDialogFragment records it:
 * the message guide, a tap on the party room's member entrance, the room information sheet, or
 * elsewhere (the room's tab pages). The value is the constant's name, which the sheet passes on as
 * its source.
 */
enum class EntranceType {
    MessageGuide,
    ClickMemberEntrance,
    RoomInformation,
    Other;

    fun value(): String = name
}
