package app.model4

/**
 * One new-user task of a party room (ResponseMapper, from NewUserPartyRoomTask): its code, name
 * and text, its icon, its status ([rank]: 0 open, 1 done), its background, the button's text
 * colour ([source]) and the code string that the task events report ([tag]).
 */
data class Detail(
    @JvmField val kind: NewUserTaskCode,
    @JvmField val subtitle: String?,
    @JvmField val description: String?,
    @JvmField val owner: String?,
    @JvmField val rank: Int,
    @JvmField val background: String?,
    @JvmField val source: String?,
    @JvmField val tag: String?,
)
