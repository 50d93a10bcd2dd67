package melrara

/**
 * Status of a pick-me round of a party room, as the room info's status number carries it. The
 * numbers are not seen: they follow the round's course (none, under way, result shown, ended).
 */
enum class MelraRaStatus(val code: Int) {
    PICK_ME_STATUS_NONE(0),
    PICK_ME_STATUS_PROCESSING(1),
    PICK_ME_STATUS_RESULT(2),
    PICK_ME_STATUS_END(3);

    /** The status number, under the name the room details read it by. */
    val value: Int get() = code
}
