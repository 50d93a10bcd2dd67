/*
 * Fetches a live room's mic list, broadcasts it as a StatusEvent carrying a MicState, and hands it
 * to the caller's callback. A shared loading flag suppresses overlapping loads that are not
 * forced.
 */
package app.live.room4

import app.live.api.LiveApi
import app.live.model.StatusEvent
import app.live.model2.MicState
import app.net5.GsonFactory
import app.util.AppUtils.wrapFlow
import app.result.LiveValue
import app.utils.DB as LaunchMode
import app.utils.MainDispatcher
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

object LiveRoomLoader {
    @JvmField
    val loading = AtomicBoolean(false)

    fun load(roomId: String, force: Boolean, callback: (List<LiveMicUserInfo>?) -> Unit) {
        // force bypasses this guard even while a request is loading.
        if (loading.get() && !force) {
            return
        }
        val result = GsonFactory.getInstance(LiveApi::class.java, true, true).getMicList(roomId).wrapFlow()
        result.collectInScope(
            MainDispatcher.mainScope,
            LaunchMode.DEFAULT
        )
        result.statusEvent.observe(null, LoadingFlagUpdater)
        result.dataEvent.observe(null) { data: LiveRoomInfo? ->
            data?.micList?.let { micList ->
                val micState = MicState(data.micUpdateAt, micList)
                EventBus.postEvent(
                    StatusEvent(
                        77835,
                        micState
                    )
                )
                callback.invoke(micList)
            }
        }
    }

    object LoadingFlagUpdater : (LiveValue.Status2) -> Unit {
        override fun invoke(status: LiveValue.Status2) {
            // Any status other than LOADING clears the flag.
            loading.set(status == LiveValue.Status2.LOADING)
        }
    }
}
