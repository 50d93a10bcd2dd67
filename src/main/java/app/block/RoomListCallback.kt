package app.block

/** A room screen's listener that SessionObserver holds beside FriendListCallback. */
interface RoomListCallback {
    fun onRoomsLoaded(list: ArrayList<*>)
}
