package app.config8

import app.account.decodeShifted
import app.core3.AppApplication
import app.live.push.RtcLivePusher
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The private room's RTC operations, run one after another on the room's pusher: each operation
 * (a LayoutConfig naming it) is queued in [eventFlow] and a BatchSyncCoroutine dispatches them
 * 20 ms apart. The result of each goes to the callbacks (onOperation, or onFailOperation with the
 * engine's code), whose success events (init, join, remote user) come from the pusher itself.
 */
class PushEngineController {

    companion object {
        /** How many call-history entries one poll of the private room asks for. */
        @JvmField
        val counter: Int = 20

        /** Runs [operation] on [controller]'s pusher (BatchSyncCoroutine's step). */
        @JvmStatic
        fun dispatchOperation(controller: PushEngineController, operation: LayoutConfig) =
            controller.dispatchOperation(operation)

        /** An operation name arrives as its senders give it: shifted, or already turned back. */
        @JvmStatic
        fun isOperation(name: String, shifted: String) = name == shifted || name == decodeShifted(shifted)

        private const val JOIN_CHANNEL = "rtc_join_channel"
    }

    /** Whether the local microphone is on. */
    @JvmField
    var joined: Boolean = false

    /** The queue of operations not yet run; null until the first one arrives, or after a failure. */
    @JvmField
    var eventFlow: Channel<LayoutConfig>? = null

    private val pusher = RtcLivePusher()
    /** The room's callbacks; the room removes each from RtcManager and clears the list on leaving. */
    @JvmField
    val callbacks = CopyOnWriteArrayList<ILiveCallback>()
    private val scope = MainScope()

    /** [callback] hears the pusher's events and the result of each operation. */
    fun addCallback(callback: ILiveCallback) {
        if (callbacks.addIfAbsent(callback)) {
            pusher.addCallBack(callback)
        }
    }

    /** Queues [operation]; the first one starts the coroutine that runs the queue. */
    suspend fun collectEvents(operation: LayoutConfig) {
        val queue = eventFlow ?: Channel<LayoutConfig>(Channel.UNLIMITED).also {
            eventFlow = it
            scope.launch(block = BatchSyncCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
        queue.send(operation)
    }

    fun dispatchOperation(operation: LayoutConfig) {
        val name = operation.url
        val code = when {
            isOperation(name, "vxgcmrmx") -> pusher.init(AppApplication.instance, operation.container)
            name == JOIN_CHANNEL || isOperation(name, "vxgcnsmrcglerrip") -> pusher.joinChannel(true)
            isOperation(name, "vigimziceyhms") -> pusher.muteAllRemoteAudioStreams(false)
            isOperation(name, "qmgcirefpi") -> pusher.muteLocalAudioStream(!operation.enabled)
            VideoBinder.isVideoView(name) -> VideoBinder.bindVideo(operation, pusher)
            else -> -1
        }
        for (callback in callbacks) {
            if (code == 0) callback.onOperation(name, code) else callback.onFailOperation(name, code)
        }
    }
}
