/*
 * Starts a live detail query for the given room id, passing the view model's roomId() value and
 * the current room name, which is empty when room info has not loaded. The results go to a
 * RoomNameObserver that holds the owner, callback and title view.
 */
package app.live.gift

import android.widget.TextView
import app.text.WindowInsetsHandler

class RoomNameFetchAction(private val owner: RoomNameController, private val roomId: String,
                          private val callback: WindowInsetsHandler, private val titleView: TextView) : () -> Unit {
    override fun invoke() {
        val liveDetailQuery = owner.liveQueryFactory
        val roomTitle = owner.viewModel.roomId()
        val roomInfo = owner.viewModel.roomInfoLiveData.value
        val anchorName = roomInfo?.roomName()?:""
        liveDetailQuery.createLiveQuery(roomId, roomTitle, anchorName).dataEvent.observe(
            null, RoomNameObserver(owner, callback, titleView)
        )
    }
}
