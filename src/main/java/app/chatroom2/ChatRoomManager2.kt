package app.chatroom2

import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The IM chat room the user is in, for the live room (ChatRoomController's tracker) and the H5 game
 * room (listenerHolder). It enters and leaves rooms through the SDK's chat room service and hands
 * the SDK's events on: room messages are queued for the tracker and paced by MessagePoller; the
 * game room gets them at once.
 *
 * Entry kinds: 0 the live room (its tracker hears the result), 1 the game room (its listener
 * hears it), 2 the app-wide room named by the config (no one waits for the result).
 *
 * Tracker event kinds (the memberType of ChatRoomListener.onEvent): 0 a message, 1 a kick-out,
 * 2 a first entry, 5 a re-entry, 3 an entry refused (type is the SDK's code), 4 an entry error.
 * The game listener gets code 0 with a message and code 2 with an entry result.
 */
object ChatRoomManager2 {
    private const val TAG = "ChatRoomManager"

    /** Room messages waiting for the tracker; MessagePoller drains them. */
    @JvmField
    val pendingMessages = ConcurrentLinkedQueue<ChatRoomMessage>()

    /** The live room's listener (ChatRoomController.statusHandler), or null. */
    @JvmField
    var activeRoomTracker: ChatRoomListener? = null

    /** The H5 game room's listener, or null. */
    @JvmField
    var listenerHolder: app.bridge4.ChatRoomListener? = null

    /** Whether the tracker's room was entered before, so that a later entry reports as a re-entry. */
    private var entered = false
    private var observing = false
    private var poller: Job? = null
    private val scope = MainScope()

    private val messageObserver = Observer<List<ChatRoomMessage>> { messages ->
        messages ?: return@Observer
        for (message in messages) {
            listenerHolder?.onMessageReceived(message, 0, null)
            if (activeRoomTracker != null) pendingMessages.add(message)
        }
        if (pendingMessages.isNotEmpty()) startPoller()
    }

    private val statusObserver = Observer<ChatRoomStatusChangeData> { data ->
        data ?: return@Observer
        activeRoomTracker?.onStatusChanged(data)
        listenerHolder?.onStatusChanged(data)
    }

    private val kickOutObserver = Observer<ChatRoomKickOutEvent> { event ->
        activeRoomTracker?.onEvent(-1, null, null, 1, event, null)
    }

    /** Sets (entered false: the next entry is a first entry) or keeps the live room's tracker. */
    @JvmStatic
    fun setActiveTracker(tracker: ChatRoomListener?, entered: Boolean) {
        activeRoomTracker = tracker
        this.entered = entered
    }

    /** Enters the app-wide chat room that the config names; its messages reach the listeners as any room's do. */
    @JvmStatic
    fun enterRoom(roomId: String) {
        enterRoom(EnterChatRoomData(roomId), 2)
    }

    /** Enters data's room: kind 0 for the live room's tracker, 1 for the game room's listener. */
    @JvmStatic
    fun enterRoom(data: EnterChatRoomData, kind: Int) {
        observe()
        val service = NimHelper.chatRoomService()
        if (service == null) {
            Logger.error(TAG, "no chat room service, room ${data.roomId} not entered")
            activeRoomTracker?.takeIf { kind == 0 }?.onEvent(-1, null, null, 3, null, null)
            return
        }
        service.enterChatRoom(data).setCallback(object : RequestCallback<EnterChatRoomResultData> {
            override fun onSuccess(result: EnterChatRoomResultData?) {
                Logger.info(TAG, "entered room ${data.roomId} kind $kind")
                if (kind == 1) {
                    listenerHolder?.onMessageReceived(null, 2, result)
                } else if (kind == 0) {
                    activeRoomTracker?.onEvent(200, null, null, if (entered) 5 else 2, null, result)
                    entered = true
                }
            }

            override fun onFailed(code: Int) {
                Logger.info(TAG, "enter room ${data.roomId} failed $code")
                if (kind == 0) activeRoomTracker?.onEvent(code, null, null, 3, null, null)
            }

            override fun onException(exception: Throwable?) {
                Logger.error(TAG, "enter room ${data.roomId} error ${exception?.message}")
                if (kind == 0) activeRoomTracker?.onEvent(-1, exception, null, 4, null, null)
            }
        })
    }

    /** Leaves roomId and drops the messages still queued for it. */
    @JvmStatic
    fun exitRoom(roomId: String?) {
        roomId ?: return
        NimHelper.chatRoomService()?.exitChatRoom(roomId)
        pendingMessages.removeAll { it.sessionId == roomId }
    }

    /** The SDK's observers are registered once, on the first entry. */
    private fun observe() {
        if (observing) return
        val observer = NimHelper.chatRoomServiceObserver() ?: return
        observer.observeReceiveMessage(messageObserver, true)
        observer.observeOnlineStatus(statusObserver, true)
        observer.observeKickOutEvent(kickOutObserver, true)
        observing = true
    }

    /** One MessagePoller runs at a time; it ends once the queue has stayed empty. */
    private fun startPoller() {
        if (poller?.isActive == true) return
        @Suppress("UNCHECKED_CAST")
        val body = MessagePoller(2, null) as suspend CoroutineScope.() -> Unit
        poller = scope.launch(block = body)
    }
}
