/*
 * Connects a NIM chat room to a ResultCallback<RoomState> listener. Each ItemStore method takes a
 * ChatRoomOptions and either enters or exits a room through ChatRoomManager2 or sends one text or
 * custom message to it, reporting each step as a ResultHolder. Incoming events reach
 * statusHandler, which routes messages to messageObserver, kick-outs to kickOutObserver and enter
 * outcomes to onEnterResult. convertMessage turns each message of the current room into a
 * RoomState whose type code matches the code the sending methods use for the same kind of message;
 * many custom subtypes are instead parsed and posted on EventBus with type -1. The fields pending,
 * state and roomInfo are shared: every send, enter or exit records pending and state, and
 * onEnterResult fills roomInfo, which the message filter and the online count then read.
 */
package app.chatroom

import app.access.RoleChecker
import eventbus.EventBus
import app.chat.info.ChatInfoBuilder
import app.chat.info.RoomState
import app.chatroom2.ChatRoomListener
import app.chatroom2.ChatRoomManager2
import app.common.ErrorLogAppender
import app.common.LogAppender
import app.common.LogMessages
import app.common.MapLookup
import app.offline.GarveFenHelper as AppFlags
import app.convert.JsonConverter
import app.data.store.EmptyMarker
import app.data.store.ItemStore
import app.data.store.ResultCallback
import app.feed.items.UserData2
import app.format.CharLoopHelper
import logging.LogHelper
import app.json3.GsonHolder
import app.live.features.TaggedValue
import app.live.features.TaggedValueAlt
import app.live.model.StatusEvent
import app.live.model2.ContentItem
import app.live.model2.JumpTarget
import app.live.model2.LiveApplicantInfo
import app.live.model2.LiveChatNotice
import app.live.model2.LiveConsumeRank
import app.live.model2.GiftMessage as LiveGiftMessage
import app.live.model2.LiveHintResult
import app.live.model2.LiveInvite
import app.live.model2.LivePoolInfo
import app.live.model2.LiveRankList
import app.live.model2.LiveRoom
import app.live.model2.LiveStatus
import app.live.model2.LiveUserInfo
import app.live.model2.Emoji as MediaItem
import app.live.model2.MicChangeInfo
import app.live.model2.MicState
import app.live.model2.OwnerResponse
import app.live.model2.RankPopup
import app.live.model2.RoomBackground
import app.live.model2.RoomEntryInfo
import app.live.model2.TaskRecord
import app.live.model2.TimedValue
import app.live.model2.UserLevelInfo
import app.live.room.LiveRoomLoader
import logging.Logger
import app.message.FollowMessage
import app.message.GiftMessage
import app.message.GiftMsgAttachment
import app.message.GiftRecord
import app.message.OwnerMessageAttachment
import app.message.UserCardAttachment
import app.model7.DetailRecord
import app.model7.ItemRecord
import app.model7.LabelTriple
import app.model7.ProfileDetails
import app.model7.TrackInfo
import push.notify.PushDispatcher
import app.result2.ResultHolder
import app.strings.ReviewConfig
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import com.syradex.lite.vibe.app.live.data.PartyProfileInfo
import com.syradex.lite.vibe.app.live.data.TakeMic
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import java.lang.reflect.Type

/**
 * Each overridden item method casts its EmptyMarker to ChatRoomOptions as its first step, so
 * passing any other EmptyMarker fails with ClassCastException before anything is logged, sent or
 * reported.
 */
class ChatRoomController : ItemStore<RoomState, EmptyMarker> {
    /**
     * Filled only by onEnterResult. While it is null, messageObserver's room check fails for any
     * message that has a session id, and adjustOnlineCount starts counting from 0 and has nowhere
     * to store its result.
     */
    var roomInfo: ChatRoomInfo? = null
    /**
     * Every result is delivered through ?. calls, so with no listener set all results are dropped
     * silently. loadAll clears this field only when it is handed the same callback.
     */
    var listener: ResultCallback<RoomState>? = null
    /**
     * Options of the latest enter, exit or send. Because it is lateinit, kickOutObserver or
     * adjustOnlineCount reading firstText before any item method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pending: ChatRoomOptions
    /**
     * Type code of the latest operation: 1 for the text send; 2, 6, 8, 27, 43 or 44 for the custom
     * sends; 100 after an enter or exit. notifyStatus reports this value as the RoomState type of
     * its sent result.
     */
    var state: Int = 100

    /**
     * Forwards a message only if its session id equals the id of the room entered last; every
     * other message is logged with both ids and then dropped without being converted.
     */
    val messageObserver: (ChatRoomMessage) -> Unit = { message ->
        val content = message.content
        Logger.debug(
            ReviewConfig.decodeString("RmqGlexVssq"),
            ReviewConfig.decodeString("sfwivziVigimziQiwweki wyggiww >wyfx}tiA") + message.subtype +
                ReviewConfig.decodeString("  wiwwmsrMhA") + message.sessionId +
                ReviewConfig.decodeString("0vssqMhA") + roomInfo?.roomId + ' ' + content
        )
        if (message.sessionId == roomInfo?.roomId) {
            // Conversion runs before the listener is checked, so EventBus posts made inside
            // convertMessage happen even when no listener is set.
            val converted = convertMessage(message)
            listener?.onStart(converted)
        } else {
            // For a message from another session no result reaches the listener; the only trace is
            // this log line.
            val timeTag = ReviewConfig.decodeString("RmqGlexVssq")
            LogHelper.appendAndLog(
                StringBuilder().append(ReviewConfig.decodeString("glexcvssqcmh ivvsv>geppfegoHexe2wiwwmsrMhA"))
                    .append(message.sessionId)
                    .append(ReviewConfig.decodeString("0vssqMrjs2vssqMhA")),
                roomInfo?.roomId,
                timeTag,
            )
        }
    }

    /**
     * Reports a kick-out as code 5, using the reason name as the message and a RoomState of type 5
     * whose blockedList holds pending.firstText. moveItem builds the same shape for a voluntary
     * exit, but with code 2 and through onRemove instead of onStart.
     */
    val kickOutObserver: (ChatRoomKickOutEvent) -> Unit = { event ->
        val reason = event.reason.name
        val timeTag = ReviewConfig.decodeString("RmqGlexVssq")
        LogAppender.appendInfo("omgoSyxIzirx 0 viewsr > ", StringBuilder(), reason, timeTag)
        val kickResult = ResultHolder<RoomState>()
        kickResult.code = 5
        kickResult.message = reason
        val dataState = RoomState(5)
        dataState.blockedList = mutableListOf(pending.firstText)
        kickResult.data = dataState
        listener?.onStart(kickResult)
        if (event.reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
            // Only the CHAT_ROOM_INVALID reason also posts tagged event 4133, with no payload;
            // every other reason ends at the listener.
            EventBus.post(TaggedValue(4133, null))
        }
    }

    /**
     * Registered through ChatRoomManager2.setActiveTracker. Every room event arrives in onEvent
     * with a memberType selector that says which of the nullable arguments is meaningful.
     */
    val statusHandler: ChatRoomListener = object : ChatRoomListener {
        override fun onEvent(
            type: Int,
            t: Throwable?,
            message: ChatRoomMessage?,
            memberType: Int,
            kickOutEvent: ChatRoomKickOutEvent?,
            resultData: EnterChatRoomResultData?,
        ) {
            // memberType selects the kind of event: 0 message, 1 kick-out, 2 entry, 3 enter
            // failure, 4 enter exception, 5 re-entry. Any other value is ignored, and so is a null
            // message or kick-out event for its kind.
            when (memberType) {
                0 -> if (message != null) messageObserver(message)
                1 -> if (kickOutEvent != null) kickOutObserver(kickOutEvent)
                // Values 2 and 5 both go to onEnterResult and differ only in the reEnter flag. The
                // flag changes the result code from 1 to 7 and skips the notice parsing on
                // re-entry.
                2 -> onEnterResult(resultData, false)
                3 -> {
                    Logger.info(
                        ReviewConfig.decodeString("RmqGlexVssq"),
                        ReviewConfig.decodeString("irxivGlexVssq jemp 0 gshi mw > ") + type
                    )
                    val failMessage = ReviewConfig.decodeString("irxivGlexVssq jemp")
                    // The code is always 1, and type, which is also logged as the failure code, is
                    // kept in status so the listener can tell failures apart.
                    val failResult = ResultHolder<RoomState>()
                    failResult.code = 1
                    failResult.status = type
                    failResult.message = failMessage
                    // The failure result uses code 1, like the exception case, but goes through
                    // onUpdate rather than onError.
                    listener?.onUpdate(failResult)
                }
                4 -> {
                    Logger.error(
                        ReviewConfig.decodeString("RmqGlexVssq"),
                        ReviewConfig.decodeString("irxivGlexVssq i|gitxmsr qiwweki > ") + t?.message
                    )
                    val errorMessage = ReviewConfig.decodeString("irxivGlexVssq i|gitxmsr")
                    // Exceptions go to onError with code 1 and the Throwable attached; t may be
                    // null if the event carried none.
                    listener?.onError(errorResult(1, errorMessage, t))
                }
                5 -> onEnterResult(resultData, true)
            }
        }

        // Turns the connection status into a boolean for the room id. LOGINED gives true; logout,
        // the two kick statuses and a password error give false; every other status sends nothing.
        override fun onStatusChanged(data: ChatRoomStatusChangeData) {
            val connectStatus = data.status
            when {
                connectStatus == StatusCode.LOGINED ->
                    listener?.notifyFlag(data.roomId, true)
                connectStatus == StatusCode.LOGOUT || connectStatus == StatusCode.KICKOUT ||
                        connectStatus == StatusCode.KICK_BY_OTHER_CLIENT || connectStatus == StatusCode.PWD_ERROR ->
                    listener?.notifyFlag(data.roomId, false)
            }
        }
    }

    /**
     * A single ChatRequestCallback, tied to this controller, is shared by all custom-message sends
     * and is created the first time getClient is called. removeItem builds its own callback for
     * each message instead.
     */
    val lazyClient = lazy {
        ChatRequestCallback(ResumeAction(this), ResultHandler(this), ErrorHandler(this))
    }

    companion object {
        /**
         * Builds a failure ResultHolder with no data. It is used for the enter exception (code 1)
         * and for the notice parse error in onEnterResult (code 4).
         */
        fun errorResult(code: Int, message: String, error: Throwable?): ResultHolder<RoomState> {
            val result = ResultHolder<RoomState>()
            result.code = code
            result.error = error
            result.message = message
            return result
        }

        /**
         * Echoes an outgoing message to the listener as code 4. Each attachment goes into the same
         * RoomState slot that convertMessage uses for the matching incoming type; for example, a
         * FollowMessage lands in seatListener here and under type 6 there. Only this path sets
         * isOnline to true.
         */
        fun toResult(options: ChatRoomOptions, type: Int): ResultHolder<RoomState> {
            val result = ResultHolder<RoomState>()
            result.code = 4
            val dataState = RoomState(type)
            dataState.nickname = options.firstText
            dataState.rank = options.fourthText
            dataState.signature = options.thirdText
            dataState.seatState = options.giftAttachment
            dataState.seatListener = options.followMessage
            dataState.micState = options.giftRecord
            dataState.rankHolder = options.userCard
            dataState.animationHandler = options.ownerMessage
            dataState.userProfile = options.giftMessage
            dataState.isOnline = true
            val extras = options.extras
            // Extras are optional. With none, or with no user info entry under the key that
            // shiftChars yields, giftHolder is left unset here.
            if (extras != null) {
                val userInfoValue = MapLookup.getByChars(shiftChars("ywivcmrjs"), extras)
                if (userInfoValue != null) {
                    // The value's toString text is parsed as JSON into NimChatUserInfo and wrapped
                    // as UserData2 with 0 as its second argument; convertMessage's default uses 1
                    // instead.
                    val json = userInfoValue.toString()
                    val userInfo = GsonHolder.fromJson(NimChatUserInfo::class.java, json)
                    dataState.giftHolder = UserData2(userInfo, 0)
                }
            }
            result.data = dataState
            return result
        }

        // Rotates each printable ASCII character by a fixed offset within the 33..126 range.
        private fun shiftChars(text: String): CharArray {
            val chars = CharArray(text.length)
            for (index in text.indices) {
                var code = text[index].code
                // Characters outside 33..127, such as a space (32), are copied unchanged.
                if (code <= 127 && code >= 33) {
                    // The shift goes down by 37 and wraps into 94 slots. Code 40 becomes 3 and so
                    // 36; code 50 becomes 13 and so 46; code 33 becomes -4, which wraps to 90 and
                    // gives 123.
                    code -= 37
                    var wrapped = code % 94
                    // Kotlin's % keeps the sign of a negative operand, so 94 is added to bring the
                    // remainder into 0..93.
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[index] = code.toChar()
            }
            return chars
        }
    }

    /**
     * Sends options.giftAttachment as a custom message to the room in options.title, with the
     * options' extras as its remote extension, and records state 2. A code-4, type-2 echo goes to
     * onStart at once, without waiting for the send to finish.
     */
    override fun addItem(item: EmptyMarker) {
        val options = item as ChatRoomOptions
        Logger.info(
            ReviewConfig.decodeString("RmqGlexVssq"),
            ReviewConfig.decodeString("wirhGlexVssqKmjxQiwweki ")
        )
        pending = options
        state = 2
        val attachment = options.giftAttachment
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(options.title, attachment)
        message.remoteExtension = options.extras
        val messageService = NimHelper.chatRoomService()
        // When chatRoomService() returns null, nothing is sent and no callback is attached, but
        // the listener still receives the echo below; the other send methods behave the same way.
        messageService?.sendMessage(message, true)?.setCallback(getClient())
        listener?.onStart(toResult(options, 2))
    }

    /**
     * Detaches the given callback only if it is the current listener. It then calls
     * setActiveTracker with true, the same flag moveItem uses on exit, while updateItem passes
     * false before entering.
     */
    override fun loadAll(callback: ResultCallback<RoomState>?) {
        if (callback == listener) listener = null
        ChatRoomManager2.setActiveTracker(statusHandler, true)
    }

    /**
     * Builds the ChatRoomOptions that the item methods later receive. roomId becomes title, the
     * target of every send, enter and exit. nickname, avatarUrl, title and payload go to
     * firstText, fourthText, secondText and thirdText; updateItem then sends fourthText as the
     * nick and secondText as the avatar.
     */
    override fun createHolder(builder: ChatInfoBuilder): EmptyMarker {
        return ChatRoomOptions().also {
            it.title = builder.roomId
            it.firstText = ReviewConfig.decodeString("")
            it.fourthText = ReviewConfig.decodeString("")
            it.secondText = ReviewConfig.decodeString("")
            ReviewConfig.decodeString("")
            it.firstText = builder.nickname
            it.fourthText = builder.avatarUrl
            it.secondText = builder.title
            it.thirdText = builder.payload
            it.giftAttachment = builder.callback
            it.followMessage = builder.sessionToken
            it.giftRecord = builder.store
            it.userCard = builder.config
            it.ownerMessage = builder.rankGuide
            it.giftMessage = builder.dataSource
            it.extras = builder.params
        }
    }

    /**
     * Sends options.thirdText as a plain text message, records state 1 and echoes a type-1 result.
     * Unlike the custom sends, it attaches a new ChatRequestCallback whose DispatchAction receives
     * this exact message.
     */
    override fun removeItem(item: EmptyMarker) {
        val options = item as ChatRoomOptions
        val timeTag = ReviewConfig.decodeString("RmqGlexVssq")
        LogHelper.appendAndLog(
            StringBuilder().append(ReviewConfig.decodeString("wirhGlexVssqQiwweki qwk > ")),
            options.thirdText,
            timeTag,
        )
        pending = options
        state = 1
        val text = options.thirdText
        val message = ChatRoomMessageBuilder.createChatRoomTextMessage(options.title, text)
        message.remoteExtension = options.extras
        val messageService = NimHelper.chatRoomService()
        messageService?.sendMessage(message, true)?.setCallback(
            ChatRequestCallback(DispatchAction(this, message), FailureHandler(this), ExceptionHandler(this))
        )
        listener?.onStart(toResult(options, 1))
    }

    /**
     * Enters the room named by options.title: state is reset to 100 and the tracker is set with
     * false before enterRoom is called. This method reports nothing itself; enter results come
     * from onEnterResult and from the memberType 3 and 4 branches of statusHandler.
     */
    override fun updateItem(item: EmptyMarker) {
        val options = item as ChatRoomOptions
        Logger.info(ReviewConfig.decodeString("RmqGlexVssq"), ReviewConfig.decodeString("irxivGlexVssq"))
        pending = options
        state = 100
        ChatRoomManager2.setActiveTracker(statusHandler, false)
        val chatRoomData = EnterChatRoomData(options.title)
        chatRoomData.nick = options.fourthText
        chatRoomData.avatar = options.secondText
        chatRoomData.extension = options.extras
        ChatRoomManager2.enterRoom(chatRoomData, 0)
    }

    /**
     * Sends options.ownerMessage as a custom message with state 43. No remote extension is set, so
     * options.extras are not sent, although toResult still reads them for the echo.
     */
    override fun selectItem(item: EmptyMarker) {
        val options = item as ChatRoomOptions
        Logger.info(
            ReviewConfig.decodeString("RmqGlexVssq"),
            ReviewConfig.decodeString("wirhGsrxvmfyxiQwkExxeglqirx gsrxvmfyxiQwkExxeglqirxA") + options.ownerMessage
        )
        pending = options
        state = 43
        val attachment = options.ownerMessage
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(options.title, attachment)
        val messageService = NimHelper.chatRoomService()
        messageService?.sendMessage(message, true)?.setCallback(getClient())
        listener?.onStart(toResult(options, 43))
    }

    /**
     * Exits the room in options.title and reports success at once with code 2 through onRemove,
     * without waiting for any confirmation of the exit.
     */
    override fun moveItem(item: EmptyMarker) {
        val options = item as ChatRoomOptions
        Logger.info(ReviewConfig.decodeString("RmqGlexVssq"), ReviewConfig.decodeString("i|mxGlexVssq"))
        pending = options
        state = 100
        ChatRoomManager2.setActiveTracker(statusHandler, true)
        ChatRoomManager2.exitRoom(options.title)
        val exitMessage = ReviewConfig.decodeString("i|mxGlexVssq wyggiww")
        val exitResult = ResultHolder<RoomState>()
        exitResult.code = 2
        exitResult.message = exitMessage
        val dataState = RoomState(5)
        // pending was assigned from options just above, so this value is options.firstText.
        dataState.blockedList = mutableListOf(pending.firstText)
        exitResult.data = dataState
        listener?.onRemove(exitResult)
    }

    /**
     * Sends options.giftRecord as a custom message with state 8 and, like selectItem, without
     * remote extension.
     */
    override fun clearItem(item: EmptyMarker) {
        val options = item as ChatRoomOptions
        Logger.info(
            ReviewConfig.decodeString("RmqGlexVssq"),
            ReviewConfig.decodeString("wirhGlexPygo}Kmjx[srQiwweki pygo}KmjxQwkExxeglqirxA") + options.giftRecord
        )
        pending = options
        state = 8
        val attachment = options.giftRecord
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(options.title, attachment)
        val messageService = NimHelper.chatRoomService()
        messageService?.sendMessage(message, true)?.setCallback(getClient())
        listener?.onStart(toResult(options, 8))
    }

    /**
     * Replaces any previous listener. Results are not stored anywhere, so nothing produced before
     * this call is replayed.
     */
    override fun setListener(callback: ResultCallback<RoomState>?) {
        this.listener = callback
    }

    /**
     * Sends options.giftMessage as a custom message with state 44, without remote extension.
     */
    override fun showItem(item: EmptyMarker) {
        val options = item as ChatRoomOptions
        Logger.info(
            ReviewConfig.decodeString("RmqGlexVssq"),
            ReviewConfig.decodeString("wirhMrzmxiWirhKmjxQiwweki mrzmxiWirhKmjxExxeglqirxA") + options.giftMessage
        )
        pending = options
        state = 44
        val attachment = options.giftMessage
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(options.title, attachment)
        val messageService = NimHelper.chatRoomService()
        messageService?.sendMessage(message, true)?.setCallback(getClient())
        listener?.onStart(toResult(options, 44))
    }

    /**
     * The first call creates the shared callback, and every later call returns that same instance.
     */
    fun getClient(): ChatRequestCallback {
        return lazyClient.value
    }

    /**
     * Sends options.followMessage as a custom message with state 6 and no remote extension.
     */
    override fun setItemEnabled(item: EmptyMarker, broadcast: Boolean) {
        val options = item as ChatRoomOptions
        Logger.info(
            ReviewConfig.decodeString("RmqGlexVssq"),
            ReviewConfig.decodeString("wirhGlexJspps{Qiwweki ")
        )
        pending = options
        state = 6
        val attachment = options.followMessage
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(options.title, attachment)
        // When broadcast is false, the message is addressed by setToAccounts to
        // followMessage.targetUserId; if that id or followMessage is null, the list passed is
        // empty.
        if (!broadcast) {
            message.setToAccounts(listOfNotNull(options.followMessage?.targetUserId))
        }
        val messageService = NimHelper.chatRoomService()
        messageService?.sendMessage(message, true)?.setCallback(getClient())
        listener?.onStart(toResult(options, 6))
    }

    /**
     * Recomputes the online count after a member notification and writes it to both
     * listResult.count and roomInfo. Example: 10 online, limit 4, two ids of which one equals
     * pending.firstText gives 12, then 11. With limit 5, three ids and 1 online, the total is -2
     * and the result is 0.
     */
    fun adjustOnlineCount(listResult: ChatRoomListResult) {
        var onlineCount = roomInfo?.onlineUserCount ?: 0
        var adjusted = 0
        when (listResult.limit) {
            4 -> onlineCount += listResult.adminIds.size
            5 -> onlineCount -= listResult.adminIds.size
        }
        // A negative total skips the loop and leaves adjusted at 0. Inside the loop, an id equal
        // to pending.firstText is subtracted only while the count is positive, so it never drops
        // below 0.
        if (onlineCount >= 0) {
            for (id in listResult.adminIds) {
                if (id == pending.firstText && onlineCount > 0) {
                    onlineCount--
                }
            }
            adjusted = onlineCount
        }
        listResult.count = adjusted
        roomInfo?.onlineUserCount = adjusted
    }

    /**
     * Wraps a room notification into a ChatRoomListResult: targetNicks become memberIds and
     * targets become adminIds, each replaced by an empty list when null.
     */
    fun parseNotification(attachment: ChatRoomNotificationAttachment): ChatRoomListResult {
        val listResult = ChatRoomListResult()
        listResult.memberIds = ArrayList()
        listResult.adminIds = ArrayList()
        listResult.memberIds = attachment.targetNicks ?: ArrayList()
        listResult.adminIds = attachment.targets ?: ArrayList()
        // Only member-in (limit 4) and member-exit (limit 5) set limit and adjust the online
        // count. Other notification types leave limit at the ChatRoomListResult default, which
        // convertMessage turns into type 100 when it is null.
        when (attachment.type) {
            NotificationType.ChatRoomMemberIn -> {
                listResult.limit = 4
                adjustOnlineCount(listResult)
            }
            NotificationType.ChatRoomMemberExit -> {
                listResult.limit = 5
                adjustOnlineCount(listResult)
            }
            else -> {}
        }
        return listResult
    }

    /**
     * Reports a successful enter through onRemove with code 1, or 7 when reEnter is true, and then
     * stores the new roomInfo so that messageObserver accepts this room's messages. On first entry
     * only, it also sends one onStart per notice in the extension list, followed by one for the
     * plain announcement.
     */
    fun onEnterResult(data: EnterChatRoomResultData?, reEnter: Boolean) {
        Logger.info(
            ReviewConfig.decodeString("RmqGlexVssq"),
            ReviewConfig.decodeString("irxivGlexVssq wyggiww vssqMhA") + data?.roomId +
                ReviewConfig.decodeString(" mwViIrxivA") + reEnter
        )
        val successMessage = ReviewConfig.decodeString("irxivGlexVssq wyggiww")
        val code = if (reEnter) 7 else 1
        val enterResult = ResultHolder<RoomState>()
        enterResult.code = code
        enterResult.message = successMessage
        listener?.onRemove(enterResult)
        // A null data still produces the success result above but leaves roomInfo as it was, so
        // messages keep being filtered against the previous room.
        if (data != null) {
            roomInfo = data.roomInfo
            if (!reEnter) {
                // A missing key or an unexpected type in the extension, such as a null list cast
                // to ArrayList, throws here. The error goes to onError with code 4, the remaining
                // entries are skipped, and the announcement below is still sent.
                try {
                    val noticeResult = ResultHolder<RoomState>()
                    noticeResult.code = 4
                    // noticeResult and noticeState are created once and refilled for each entry,
                    // so every onStart call receives the same objects; a listener that keeps them
                    // sees only the last entry's values.
                    val noticeState = RoomState(3)
                    val extension = data.roomInfo.extension
                    val announcements = extension.get(String(shiftChars("errsyrgiqirxw"))) as ArrayList<*>
                    val size = announcements.size
                    for (index in 0 until size) {
                        val json = announcements[index] as HashMap<*, *>
                        // One value of each entry is stored in roomId and another in region, with
                        // type 3.
                        noticeState.roomId = json[ReviewConfig.decodeString("gsrxirx")] as String?
                        noticeState.region = json[ReviewConfig.decodeString("yx}ti")] as String?
                        noticeResult.data = noticeState
                        listener?.onStart(noticeResult)
                    }
                } catch (e: Exception) {
                    val failResult = errorResult(4, String(shiftChars("wirhGlexVssqI|xirwmsr i|gitxmsr")), e)
                    listener?.onError(failResult)
                }
                // The announcement uses the same type 3 and the same roomId slot as the extension
                // notices above.
                val announcementResult = ResultHolder<RoomState>()
                announcementResult.code = 4
                val dataState = RoomState(3)
                dataState.roomId = data.roomInfo.announcement
                announcementResult.data = dataState
                listener?.onStart(announcementResult)
            }
        }
    }

    /**
     * Maps one incoming message to a code-4 result. The RoomState type is chosen in three layers:
     * first msgType, then the attachment class for custom messages, then the subtype together with
     * the remote extension. Parsed values are collected in the locals below and copied into the
     * RoomState only when non-null. Subtypes handled wholly by an EventBus post get type -1 but
     * still reach the listener.
     */
    fun convertMessage(message: ChatRoomMessage): ResultHolder<RoomState> {
        val result = ResultHolder<RoomState>()
        result.code = 4
        var listResult: ChatRoomListResult? = null
        var targetUsers: GiftMsgAttachment? = null
        var followMessage: FollowMessage? = null
        var trackInfo: TrackInfo? = null
        var giftRecord: GiftRecord? = null
        var userCard: UserCardAttachment? = null
        var ownerMessage: OwnerMessageAttachment? = null
        var giftMessage: GiftMessage? = null
        var micState: MicState? = null
        var takeMic: TakeMic? = null
        var sessionHolder: LiveUserInfo? = null
        var rankPopup: RankPopup? = null
        var contentItem: ContentItem? = null
        var liveRoom: LiveRoom? = null
        var jumpTarget: JumpTarget? = null
        var roomTitle: String? = null
        var userLevel: UserLevelInfo? = null
        var roomRepo: OwnerResponse? = null
        var callbackName: String? = null
        var details: ProfileDetails? = null
        var detailRecord: DetailRecord? = null
        var level: UserLevelInfo? = null
        var gameInfo: GameInfo? = null
        var mediaItem: MediaItem? = null
        var timedValue: TimedValue? = null
        // 100 is the fallback for unknown message types and subtypes. It also stays in place when
        // a branch such as 1018 decides not to set a type.
        var attachType = 100
        when (message.msgType) {
            MsgTypeEnum.text -> attachType = 1
            MsgTypeEnum.notification -> {
                val parsed = parseNotification(message.attachment as ChatRoomNotificationAttachment)
                listResult = parsed
                attachType = parsed.limit ?: 100
            }
            MsgTypeEnum.custom -> {
                // The attachment class is checked first, so a custom message whose attachment is
                // one of these six classes never reaches the subtype switch, whatever its subtype.
                when (message.attachment) {
                    is GiftMsgAttachment -> {
                        targetUsers = message.attachment as GiftMsgAttachment
                        // These six codes equal the state values of the matching send methods; for
                        // example, a received FollowMessage and one sent by setItemEnabled both
                        // use 6.
                        attachType = 2
                    }
                    is FollowMessage -> {
                        followMessage = message.attachment as FollowMessage
                        attachType = 6
                    }
                    is GiftRecord -> {
                        giftRecord = message.attachment as GiftRecord
                        attachType = 8
                    }
                    is UserCardAttachment -> {
                        userCard = message.attachment as UserCardAttachment
                        attachType = 27
                    }
                    is OwnerMessageAttachment -> {
                        ownerMessage = message.attachment as OwnerMessageAttachment
                        attachType = 43
                    }
                    is GiftMessage -> {
                        giftMessage = message.attachment as GiftMessage
                        attachType = 44
                    }
                    else -> {
                        // Remaining custom messages are told apart by subtype. Most branches cast
                        // remote to HashMap, so a remote that is some other Map class throws
                        // ClassCastException out of convertMessage. Only 1018 and 3001 catch
                        // exceptions, and only 1020 uses a soft cast.
                        val subtype = message.subtype
                        val remote = message.remoteExtension
                        when (subtype) {
                            // 1001 and 1014 build the same DetailRecord and differ only in the
                            // type code, 9 or 37.
                            1001, 1014 -> {
                                if (remote != null) {
                                    val record = DetailRecord()
                                    detailRecord = record
                                    val userObj = remote[ReviewConfig.decodeString("ywivcmrjs")]
                                    if (userObj != null) {
                                        val userMap = userObj as HashMap<*, *>
                                        val userValue = userMap[ReviewConfig.decodeString("gewlcpizip")]?.toString()
                                            ?: ReviewConfig.decodeString("")
                                        val kindText = userMap[ReviewConfig.decodeString("yx}ti")]?.toString()
                                            ?: ReviewConfig.decodeString("")
                                        val otherValue = userMap[ReviewConfig.decodeString("wtigmicpizip")]?.toString()
                                            ?: ReviewConfig.decodeString("")
                                        val nameText = userMap[ReviewConfig.decodeString("rmgoreqi")]?.toString()
                                            ?: ReviewConfig.decodeString("")
                                        val linkText = userMap[ReviewConfig.decodeString("ezexevcyvp")]?.toString()
                                            ?: ReviewConfig.decodeString("")
                                        // The number comes from one of two fields, depending on
                                        // the kind text. Kind "user" with its field "12" gives 12;
                                        // any other kind with an empty or "null" text gives 0.
                                        // Text that is not an integer makes toInt throw, and
                                        // nothing in this branch catches it.
                                        val parsedValue = if (kindText == "user") {
                                            if (userValue.length > 0 && userValue != "null") {
                                                userValue.toInt()
                                            } else {
                                                0
                                            }
                                        } else if (otherValue.length > 0 && otherValue != "null") {
                                            otherValue.toInt()
                                        } else {
                                            0
                                        }
                                        record.item = ItemRecord(nameText, linkText, parsedValue, kindText)
                                    }
                                    val sourceId = remote[ReviewConfig.decodeString("ymh")]?.toString()
                                        ?: ReviewConfig.decodeString("")
                                    record.header = sourceId
                                    val countText = remote[ReviewConfig.decodeString("hmwtpe}cgsmrw")]?.toString()
                                        ?: ReviewConfig.decodeString("")
                                    // rank follows the same rule: "7" gives 7, and an empty or
                                    // "null" text gives 0.
                                    if (countText.length > 0 && countText != "null") {
                                        record.rank = countText.toInt()
                                    } else {
                                        record.rank = 0
                                    }
                                    val tagType = remote[ReviewConfig.decodeString("gyvvirg}cx}ti")]?.toString()
                                    record.subtitle = tagType ?: ReviewConfig.decodeString("")
                                    val tagIcon = remote[ReviewConfig.decodeString("gyvvirg}cmgsr")]?.toString()
                                    record.footer = tagIcon ?: ReviewConfig.decodeString("")
                                    val tagText = remote[ReviewConfig.decodeString("gyvvirg}cxi|x")]?.toString()
                                    record.note = tagText ?: ReviewConfig.decodeString("")
                                    val labelObj = remote[ReviewConfig.decodeString("keqicmrjs")]
                                    if (labelObj != null) {
                                        val labelMap = labelObj as HashMap<*, *>
                                        // Unlike the fields above, these use plain toString, so a
                                        // missing label key yields the text "null" rather than an
                                        // empty string.
                                        val firstLabel = labelMap[ReviewConfig.decodeString("reqi")].toString()
                                        val secondLabel = labelMap[ReviewConfig.decodeString("mgsr")].toString()
                                        val thirdLabel = labelMap[ReviewConfig.decodeString("keqicmh")].toString()
                                        record.meta = LabelTriple(firstLabel, secondLabel, thirdLabel)
                                    }
                                }
                                attachType = if (message.subtype == 1001) 9 else 37
                            }
                            1003 -> attachType = 10
                            1004 -> attachType = 19
                            // 1005 only posts the parsed entry info as tagged event 4162; none of
                            // it goes into the RoomState.
                            1005 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val entryInfo = JsonConverter.fromJson(
                                        RoomEntryInfo::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(TaggedValue(4162, entryInfo))
                                }
                                attachType = 20
                            }
                            // The value read is posted as event 4163 and kept in callbackName,
                            // which later fills RoomState.roomId. A missing key gives the text
                            // "null".
                            1006 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    callbackName = map[String(shiftChars("errsyrgiqirx"))].toString()
                                    EventBus.post(TaggedValue(4163, callbackName))
                                }
                                attachType = 21
                            }
                            1007 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    roomRepo = JsonConverter.fromJson(
                                        OwnerResponse::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                }
                                attachType = 22
                            }
                            // An empty value leaves roomTitle null. A missing key gives the text
                            // "null", which is non-empty and so becomes the title. The second
                            // value is posted as event 4168.
                            1008 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    roomTitle = if (map[ReviewConfig.decodeString("qwk")].toString().length == 0) {
                                        null
                                    } else {
                                        map[ReviewConfig.decodeString("qwk")].toString()
                                    }
                                    val tagValue = map[ReviewConfig.decodeString("vspi")].toString()
                                    EventBus.post(TaggedValue(4168, tagValue))
                                }
                                attachType = 23
                            }
                            1009 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    userLevel = JsonConverter.fromJson(
                                        UserLevelInfo::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                }
                                attachType = 26
                            }
                            // 1009 and 1010 parse the same UserLevelInfo class but land in
                            // different slots: activityRef for type 26 and activityCallback for
                            // type 25.
                            1010 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    level = JsonConverter.fromJson(
                                        UserLevelInfo::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                }
                                attachType = 25
                            }
                            1011 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        TaskRecord::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    // 1011 here, and 2004, 2005 and 2008 below, post the parsed
                                    // model itself on EventBus and use type -1.
                                    EventBus.post(model)
                                }
                                attachType = -1
                            }
                            1013 -> attachType = 34
                            // The popup is parsed only when AppFlags.isInterviewee() or the
                            // repurchase flag is true, and it is posted as event 4190 only if it
                            // has a popup position. The type is 38 in every case, so with both
                            // flags false the result carries no sessionRepo.
                            1015 -> {
                                if (AppFlags.isInterviewee() || UserRepository.getRepurchaseFlag()) {
                                    if (remote != null) {
                                        val map = remote as HashMap<*, *>
                                        val popup = JsonConverter.fromJson(
                                            RankPopup::class.java,
                                            JsonConverter.toJson(map)
                                        )
                                        rankPopup = popup
                                        if (popup != null && popup.hasPopupPosition()) {
                                            EventBus.post(TaggedValue(4190, popup))
                                        }
                                    }
                                }
                                attachType = 38
                            }
                            1017 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    contentItem = JsonConverter.fromJson(
                                        ContentItem::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                }
                                attachType = 40
                            }
                            // Type 41 is set only when the count parses as a Long and the amounts
                            // map holds a value above zero for the current uid. Example: a count
                            // of "5" and "3" under the uid give TimedValue(uuid, 5, 3). A value of
                            // "0", a missing uid, non-numeric text or a logged exception each
                            // leave the type at 100.
                            1018 -> {
                                try {
                                    if (remote != null) {
                                        val map = remote as HashMap<*, *>
                                        val countObj = map[ReviewConfig.decodeString("vi{evhcgsmrw")]
                                        val count: Long? = countObj?.toString()?.toLongOrNull()
                                        val amountsObj = map[ReviewConfig.decodeString("fierwcqet")]
                                        val amounts = amountsObj as? HashMap<*, *>
                                        val remain: Long? = amounts?.get(UserRepository.getUid())?.toString()?.toLongOrNull()
                                        if (count != null && remain != null && remain > 0L) {
                                            val uuid = message.uuid
                                            timedValue = TimedValue(uuid, count, remain)
                                            attachType = 41
                                        }
                                    }
                                } catch (e: Exception) {
                                    timedValue = null
                                    ErrorLogAppender.appendError(
                                        "erglsv xverwjiv kiqw kymhi ",
                                        StringBuilder(),
                                        e,
                                        ReviewConfig.decodeString("RmqGlexVssq"),
                                    )
                                }
                            }
                            // The parsed room is kept for RoomState.roomRepo, and its total amount
                            // is posted wrapped in LiveRoomLoader; the amount is 0 when any link
                            // in the chain is null.
                            1019 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val room = JsonConverter.fromJson(
                                        LiveRoom::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    liveRoom = room
                                    val amount = room?.specieInfo?.totalAmount ?: 0
                                    EventBus.post(LiveRoomLoader(amount))
                                }
                                attachType = 42
                            }
                            1020 -> {
                                // Here a remote that is not a HashMap is skipped instead of
                                // throwing; the type is 45 either way.
                                val map = remote as? HashMap<*, *>
                                if (map != null) {
                                    jumpTarget = JsonConverter.fromJson(
                                        JumpTarget::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                }
                                attachType = 45
                            }
                            // Builds ProfileDetails from two nested maps: the first fills title
                            // and subtitle, the second fills author and description. A missing
                            // nested map leaves its two fields at their defaults.
                            2001 -> {
                                if (remote != null) {
                                    val profile = ProfileDetails()
                                    details = profile
                                    val selfObj = remote[ReviewConfig.decodeString("wipjcerglsv")]
                                    if (selfObj != null) {
                                        val selfMap = selfObj as HashMap<*, *>
                                        profile.title =
                                            selfMap[ReviewConfig.decodeString("erglsvcymh")]?.toString()
                                                ?: ReviewConfig.decodeString("")
                                        profile.subtitle =
                                            selfMap[ReviewConfig.decodeString("rmgoreqi")]?.toString()
                                                ?: ReviewConfig.decodeString("")
                                    }
                                    val targetObj = remote[ReviewConfig.decodeString("xevkixcerglsv")]
                                    if (targetObj != null) {
                                        val targetMap = targetObj as HashMap<*, *>
                                        profile.author =
                                            targetMap[ReviewConfig.decodeString("erglsvcymh")]?.toString()
                                                ?: ReviewConfig.decodeString("")
                                        profile.description =
                                            targetMap[ReviewConfig.decodeString("rmgoreqi")]?.toString()
                                                ?: ReviewConfig.decodeString("")
                                    }
                                }
                                attachType = 11
                            }
                            // 2002 reads nothing here. Type 12, like type 10 from 1003, gets its
                            // roomTitle from attachStr after the switch.
                            2002 -> attachType = 12
                            2003 -> {
                                if (remote != null) {
                                    val info = TrackInfo()
                                    trackInfo = info
                                    val map = remote as HashMap<*, *>
                                    val nameValue = map[ReviewConfig.decodeString("erglsvcymh")]?.toString()
                                    info.name = nameValue ?: ReviewConfig.decodeString("")
                                    val labelValue = map[ReviewConfig.decodeString("rmgoreqi")]?.toString()
                                    info.label = labelValue ?: ReviewConfig.decodeString("")
                                    // These toInt calls throw on non-numeric text; a missing key
                                    // gives 0.
                                    info.size = map[ReviewConfig.decodeString("erglsvcpizip")]?.toString()?.toInt() ?: 0
                                    info.limit = map[ReviewConfig.decodeString("{mr")]?.toString()?.toInt() ?: 0
                                }
                                attachType = 13
                            }
                            2004 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        LivePoolInfo::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(model)
                                }
                                attachType = -1
                            }
                            2005 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        LiveStatus::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(model)
                                }
                                attachType = -1
                            }
                            // 2006 and 2007 are accepted with type -1 and no parsing at all.
                            2006, 2007 -> attachType = -1
                            2008 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        LiveConsumeRank::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(model)
                                }
                                attachType = -1
                            }
                            // micState is assigned before the steps that can throw. If one of them
                            // fails, for example because the update time is not a Long, the error
                            // is logged and the partly filled MicState still goes out with type
                            // 14.
                            3001 -> {
                                if (remote != null) {
                                    try {
                                        val map = remote as HashMap<*, *>
                                        val mic = MicState()
                                        micState = mic
                                        mic.micList = JsonConverter.fromJsonList(
                                            LiveMicUserInfo::class.java,
                                            JsonConverter.toJson(map[ReviewConfig.decodeString("qmgcpmwx")])
                                        )
                                        mic.micUpdateAt = map[ReviewConfig.decodeString("qmgcythexicex")] as Long
                                        mic.changeEvent = JsonConverter.fromJson(
                                            MicChangeInfo::class.java,
                                            JsonConverter.toJson(map[ReviewConfig.decodeString("glerkicizirx")])
                                        )
                                    } catch (e: Exception) {
                                        CharLoopHelper.logVerbose(
                                            "GYWXSQcWYFcX]TIcQMGcWIEXcYTHEXI I|gitxmsrA",
                                            StringBuilder(),
                                            e,
                                            ReviewConfig.decodeString("RmqGlexVssq"),
                                        )
                                    }
                                }
                                attachType = 14
                            }
                            3002 -> attachType = 28
                            3003 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        LiveInvite::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    // 3003 to 3007 each post their parsed model as TaggedValueAlt,
                                    // with codes 86017, 86018, 86019, 86022 and 86023, and use
                                    // type -1.
                                    EventBus.post(TaggedValueAlt(86017, model))
                                }
                                attachType = -1
                            }
                            3004 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        LiveApplicantInfo::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(TaggedValueAlt(86018, model))
                                }
                                attachType = -1
                            }
                            3005 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        LiveChatNotice::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(TaggedValueAlt(86019, model))
                                }
                                attachType = -1
                            }
                            3006 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        LiveRankList::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(TaggedValueAlt(86022, model))
                                }
                                attachType = -1
                            }
                            3007 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        LiveHintResult::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(TaggedValueAlt(86023, model))
                                }
                                attachType = -1
                            }
                            // 4001 posts the remote map itself as event 4140 and uses type 15.
                            4001 -> {
                                if (remote != null) {
                                    EventBus.post(TaggedValue(4140, remote))
                                }
                                attachType = 15
                            }
                            // sessionHolder is parsed first so that its status can be checked.
                            // RoleChecker.checkFlag chooses between type 30 and -1, and it
                            // receives a null status when remote or statusInfo is missing.
                            4002 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    sessionHolder = JsonConverter.fromJson(
                                        LiveUserInfo::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                }
                                val interviewee = AppFlags.isInterviewee()
                                val userStatus: Int? = sessionHolder?.statusInfo?.status
                                attachType = if (RoleChecker.checkFlag(userStatus, interviewee)) 30 else -1
                            }
                            4003 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        LiveGiftMessage::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(TaggedValue(4188, model))
                                }
                                attachType = -1
                            }
                            // The game info is parsed from one nested value of the remote map,
                            // posted as StatusEvent 77841 and also kept in RoomState.gameInfo.
                            5001 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val key = String(shiftChars("keqicmrjs"))
                                    val info = JsonConverter.fromJson(
                                        GameInfo::class.java,
                                        JsonConverter.toJson(map[key])
                                    )
                                    gameInfo = info
                                    EventBus.post(StatusEvent(77841, info))
                                }
                                attachType = 16
                            }
                            // Three values become a PartyProfileInfo posted as StatusEvent 77843,
                            // and only type 17 reaches the RoomState. A missing key gives the text
                            // "null".
                            5002 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val profileName = map[ReviewConfig.decodeString("xmxpi")].toString()
                                    val profileImage = map[ReviewConfig.decodeString("gsziv")].toString()
                                    val profileText = map[ReviewConfig.decodeString("errsyrgiqirx")].toString()
                                    val model = PartyProfileInfo(profileName, profileImage, profileText)
                                    EventBus.post(StatusEvent(77843, model))
                                }
                                attachType = 17
                            }
                            // TakeMic is both posted as TaggedValueAlt 86021 and stored in
                            // RoomState.takeMic with type 29.
                            5003 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    takeMic = JsonConverter.fromJson(
                                        TakeMic::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(TaggedValueAlt(86021, takeMic))
                                }
                                attachType = 29
                            }
                            // The background is posted as StatusEvent 77847 and is not kept in the
                            // RoomState; the type is 31.
                            5004 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val model = JsonConverter.fromJson(
                                        RoomBackground::class.java,
                                        JsonConverter.toJson(map)
                                    )
                                    EventBus.post(StatusEvent(77847, model))
                                }
                                attachType = 31
                            }
                            // The media item is built only when the id value is already an Int.
                            // Any other number type leaves mediaItem null, while the type is still
                            // 18.
                            6001 -> {
                                if (remote != null) {
                                    val map = remote as HashMap<*, *>
                                    val idValue = map[ReviewConfig.decodeString("iqsnmcmh")] as? Int
                                    if (idValue != null) {
                                        val ownerId = map[ReviewConfig.decodeString("ymh")].toString()
                                        val roomKey = map[ReviewConfig.decodeString("pmzicmh")].toString()
                                        val nameText = map[ReviewConfig.decodeString("reqi")].toString()
                                        val stillUrl = map[ReviewConfig.decodeString("wxexmgcyvp")].toString()
                                        val motionUrl = map[ReviewConfig.decodeString("kmjcyvp")].toString()
                                        mediaItem = MediaItem(idValue, ownerId, roomKey, nameText, stillUrl, motionUrl)
                                    }
                                }
                                attachType = 18
                            }
                            // Parses attachStr into ChatRoomAttach and passes its data to
                            // PushDispatcher.subscribe. A null or blank attachStr, or null data,
                            // skips the subscription, but type 10000 is still used.
                            10000 -> {
                                Logger.debug(
                                    ReviewConfig.decodeString("RmqGlexVssq"),
                                    ReviewConfig.decodeString("X]TIcGSQQSRcTF> ") + message.attachStr
                                )
                                val attachStr = message.attachStr
                                if (attachStr != null && !attachStr.isBlank()) {
                                    val channel = JsonConverter.fromJson(ChatRoomAttach::class.java, message.attachStr)
                                    val channelData = channel?.data
                                    if (channelData != null) {
                                        PushDispatcher.subscribe(channelData)
                                    }
                                }
                                attachType = 10000
                            }
                            else -> attachType = 100
                        }
                    }
                }
            }
            else -> attachType = 100
        }
        // For every type the base fields come from the message itself: the account, the sender
        // nick and avatar from the chat room extension, and the text content.
        val g2 = RoomState(attachType)
        g2.nickname = message.fromAccount
        g2.rank = message.chatRoomMessageExtension.senderNick
        g2.avatar = message.chatRoomMessageExtension.senderAvatar
        g2.signature = message.content
        // Types 10 (subtype 1003) and 12 (subtype 2002) take a title from the attachStr JSON and
        // remove one character sequence from it with replace.
        if (attachType == 10 || attachType == 12) {
            val attachJson = message.attachStr
            if (attachJson != null) {
                // attachStr must parse as a JSON object here; Gson throws otherwise, and nothing
                // in convertMessage catches that.
                val attachMap: Map<*, *> = GsonHolder.gson.fromJson(attachJson, Map::class.java as Type)
                val tipValue = attachMap[ReviewConfig.decodeString("qwk")]
                if (tipValue != null) {
                    g2.roomTitle = tipValue.toString().replace(
                        ReviewConfig.decodeString("&"),
                        ReviewConfig.decodeString("")
                    )
                }
            }
        }
        // Only notifications carry member lists. level receives the online count adjusted by
        // adjustOnlineCount.
        val replacement = listResult
        if (replacement != null) {
            g2.adminList = replacement.memberIds
            g2.blockedList = replacement.adminIds
            g2.level = replacement.count
        }
        // Each slot is written only when its branch produced a value; every other slot keeps the
        // RoomState default.
        if (targetUsers != null) g2.seatState = targetUsers
        if (followMessage != null) g2.seatListener = followMessage
        if (giftRecord != null) g2.micState = giftRecord
        if (userCard != null) g2.rankHolder = userCard
        if (ownerMessage != null) g2.animationHandler = ownerMessage
        if (giftMessage != null) g2.userProfile = giftMessage
        if (detailRecord != null) g2.eventListener = detailRecord
        if (details != null) g2.bannerHolder = details
        if (trackInfo != null) g2.roomCallback = trackInfo
        if (micState != null) g2.micRepo = micState
        if (mediaItem != null) g2.messageHolder = mediaItem
        if (gameInfo != null) g2.gameInfo = gameInfo
        if (callbackName != null) g2.roomId = callbackName
        if (roomRepo != null) g2.giftRepo = roomRepo
        if (userLevel != null) g2.activityRef = userLevel
        if (level != null) g2.activityCallback = level
        if (roomTitle != null) g2.roomTitle = roomTitle
        if (takeMic != null) g2.takeMic = takeMic
        if (sessionHolder != null) g2.sessionHolder = sessionHolder
        if (rankPopup != null) g2.sessionRepo = rankPopup
        if (contentItem != null) g2.roomInfoHolder = contentItem
        if (timedValue != null) g2.roomHolder = timedValue
        if (liveRoom != null) g2.roomRepo = liveRoom
        if (jumpTarget != null) g2.chatRepo = jumpTarget
        // After this, giftHolder (the user data) is non-null, so the `?.` calls below always act.
        if (g2.giftHolder == null) {
            g2.giftHolder = UserData2(null, 1)
        }
        // User info comes from the message's remote extension when one exists, and otherwise from
        // the sender extension.
        val remoteExtension = message.remoteExtension
        if (remoteExtension != null) {
            val userInfoObj = remoteExtension[ReviewConfig.decodeString("ywivcmrjs")]
            if (userInfoObj != null) {
                Logger.debug(ReviewConfig.decodeString("RmqGlexVssq"), ReviewConfig.decodeString("viqsxiI|xirwmsr tevwi"))
                // A map-shaped user info is used only for text messages. It builds NimChatUserInfo
                // from a top-level account value and a nick inside the map, and copies the whole
                // extension into giftHolder. For other types a map value is ignored, while a
                // string value is parsed as JSON for any type.
                if (userInfoObj is HashMap<*, *> && attachType == 1) {
                    Logger.debug(ReviewConfig.decodeString("RmqGlexVssq"), ReviewConfig.decodeString("viqsxiI|xirwmsr LewlQet"))
                    val accid = remoteExtension[ReviewConfig.decodeString("verocymh")].toString()
                    val userNick = userInfoObj[ReviewConfig.decodeString("rmgoreqi")].toString()
                    val userInfo2 = NimChatUserInfo(accid, userNick)
                    g2.giftHolder?.userInfo = userInfo2
                    g2.giftHolder?.setExtras(remoteExtension)
                } else if (userInfoObj is String) {
                    Logger.debug(ReviewConfig.decodeString("RmqGlexVssq"), ReviewConfig.decodeString("viqsxiI|xirwmsr Wxvmrk"))
                    val userInfo = GsonHolder.fromJson(NimChatUserInfo::class.java, userInfoObj)
                    g2.giftHolder?.userInfo = userInfo
                }
            }
            // Type 34 (subtype 1013) carries the whole remote extension in giftHolder.
            if (attachType == 34) {
                g2.giftHolder?.setExtras(remoteExtension)
            }
            if (AppFlags.isInterviewee()) {
                val intArray = intArrayOf(8, 0, 9)
                for (index in 0 until 3) {
                    if (62 == intArray[index]) {
                        val relationObj = remoteExtension[ReviewConfig.decodeString("mrxmqeg}cvipexmsrcmrjs")]
                        val relationMap = relationObj as? Map<*, *>
                        if (relationMap != null) {
                            val userData = g2.giftHolder
                            if (userData != null) {
                                val levelValue = relationMap[ReviewConfig.decodeString("mrxmqeg}cpizip")]
                                    ?.toString()?.toIntOrNull() ?: -1
                                val relation = relationMap[ReviewConfig.decodeString("mgsr")]?.toString()
                                val statusValue = relationMap[ReviewConfig.decodeString("mrxmqeg}cwxexyw")]
                                    ?.toString()?.toIntOrNull() ?: 1
                                val info = IntimacyRelationInfo(
                                    intimacyLevel = levelValue,
                                    icon = relation,
                                    intimacyStatusValue = statusValue
                                )
                                userData.setIntimacyInfo(info)
                            }
                        }
                        break
                    }
                }
            }
        } else {
            // Without a remote extension, the text of the sender extension's user info is parsed
            // as JSON into giftHolder. A null extension or a null entry leaves giftHolder with no
            // user info.
            val senderMap = message.chatRoomMessageExtension?.senderExtension
            if (senderMap != null) {
                val senderObj = senderMap[ReviewConfig.decodeString("ywivcmrjs")]
                if (senderObj != null) {
                    val senderJson = senderObj.toString()
                    Logger.debug(ReviewConfig.decodeString("RmqGlexVssq"), ReviewConfig.decodeString("wirhivI|xirwmsr tevwi"))
                    val userInfo = GsonHolder.fromJson(NimChatUserInfo::class.java, senderJson)
                    g2.giftHolder?.userInfo = userInfo
                }
            }
        }
        result.data = g2
        return result
    }

    /**
     * Reports a completed send as code 3 through onRemove. The RoomState type comes from state,
     * which each send overwrites, so the reported type is that of whichever send ran last.
     */
    fun notifyStatus() {
        val sentMessage = LogMessages.logAndGet(
            "wirhGlexVssqQiwweki wyggiww",
            Logger,
            ReviewConfig.decodeString("RmqGlexVssq"),
            "wirhGlexVssqQiwweki wyggiww",
        )
        val sentResult = ResultHolder<RoomState>()
        sentResult.code = 3
        sentResult.message = sentMessage
        sentResult.data = RoomState(state)
        listener?.onRemove(sentResult)
    }

    /**
     * Sends options.userCard as a custom message with state 27, without remote extension, and
     * echoes a type-27 result.
     */
    override fun hideItem(item: EmptyMarker) {
        val options = item as ChatRoomOptions
        Logger.info(
            ReviewConfig.decodeString("RmqGlexVssq"),
            ReviewConfig.decodeString("wirhGlexEyxsQiwweki eyxsQwkExxeglqirxA") + options.userCard
        )
        pending = options
        state = 27
        val attachment = options.userCard
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(options.title, attachment)
        val messageService = NimHelper.chatRoomService()
        messageService?.sendMessage(message, true)?.setCallback(getClient())
        listener?.onStart(toResult(options, 27))
    }
}
