/*
 * Feeds each non-null room setting from roomViewModel4 into a RoomStateEmitter for the fragment.
 */
package app.liveroom.ui

import kotlinx.coroutines.flow.filterNotNull

class RoomStateCollector(
    private val fragment: LiveRoomFragment
) {
    suspend fun run() {
        val host = fragment
        host.roomViewModel4.roomSetting.filterNotNull().collect(RoomStateEmitter(host))
    }
}
