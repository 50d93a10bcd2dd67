/*
 * Handles an index change for the room tabs. When the index differs from memberCount and isLoaded
 * is false, it updates the tab titles, reattaches the tab layout and logs the index.
 */
package app.room.ui

import logging.Logger
import app.strings.ReviewConfig
import unnamed.DebugLog

class IndexChangedAction(private val host: RoomTabFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index != host.memberCount && !host.isLoaded) {
            host.updateTabTitles(index)
            host.attachTabLayout()
            DebugLog.logWithValue(
                "ythexiXefQiqfivGsyrx ryqA",
                StringBuilder(),
                index,
                Logger,
                ReviewConfig.decodeString("VssqTvsjmpiMrjsHmepsk")
            )
        }
        // Cleared on every call, so isLoaded set to true skips exactly one differing update.
        host.isLoaded = false
    }
}
