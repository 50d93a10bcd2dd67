/*
 * Combines the non-null room mode with the chat game and reruns ThemeBackgroundUpdater each time
 * either flow emits, once both have a value.
 */
package app.liveroom.ui

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class RoomModeCollector(
    private val fragment: LiveRoomFragment
) {
    suspend fun run() {
        val host = fragment
        combine(
            host.roomViewModel4.roomMode.filterNotNull(),
            host.roomViewModel4.chatGame
        ) { mode, game ->
            ThemeBackgroundUpdater(host, mode, game).run()
        }.collect()
    }
}
