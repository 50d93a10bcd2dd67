/*
 * Casts its argument to RoomKey, which throws for any other type, and publishes roomId into the
 * fragment's seatCount LiveData so its observers are notified.
 */
package app.live.room3

import app.live.roomkey.RoomKey

class StateBinder(private val fragment4: LiveRoomFragment4) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val roomKey = obj as RoomKey
        val liveRoomViewModel = fragment4.liveRoomViewModel
        liveRoomViewModel.seatCount.setValue(roomKey.roomId)
    }
}
