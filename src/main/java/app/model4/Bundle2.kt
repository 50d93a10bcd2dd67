package app.model4

/**
 * A room's rewards as the room screens use them (ResponseMapper.convert): the super-win round,
 * the new-user tasks ([group]), the host bonus ([label]) and the invite gift ([item]).
 */
data class Bundle2(
    @JvmField val header: Header?,
    @JvmField val group: Batch?,
    @JvmField val label: Title?,
    @JvmField val item: Item?,
)
