package app.banner2

/**
 * The private room list's minute tick (started when the list shows and again when a scroll comes
 * to rest): reloads the list from its first page.
 */
class RoomListTicker(private val fragment: PrivateRoomListFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadData(true)
    }
}
