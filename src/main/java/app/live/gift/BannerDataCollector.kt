/*
 * Forwards each value from the room-info flow to LiveRoomBannerHolder.loadBanners after logging
 * it, and emit waits for that load to finish before returning.
 */
package app.live.gift

import logging.Logger
import app.strings.StringTable
import kotlinx.coroutines.flow.FlowCollector

internal class BannerDataCollector(private val holder: LiveRoomBannerHolder) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        Logger.debug(
            StringTable.decode("VssqKeqiFerrivGsrxvsppiv"),
            "gsppigx pmziMh glerki> $value"
        )
        holder.loadBanners(value)
    }
}
