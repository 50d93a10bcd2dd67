/*
 * Routes each incoming IM message by the runtime type of its attachment to logging, analytics
 * reports, event-bus posts, observer callbacks and call listeners. For call session messages it
 * keeps the last action per channel in roomCache. A repeated action 1 for a channel already in the
 * cache reports a separate event and returns early, and action 3 clears the whole cache. Other
 * session messages report an event, notify CallRegistry listeners for actions 1 and 3, launch a
 * FetchTask, and may notify observers with event 1. The three getters resolve LiveRoomController
 * on each call and throw when it cannot be resolved.
 */
package app.block

import analytics.AnalyticsTracker
import app.activity.ActivityTracker2
import app.activity.AppLog
import logging.Logger
import app.api5.ApiHolder
import app.audit.LiveRoomController
import app.call.report.CallInfoBuilder
import app.call4.CallRegistry
import app.config6.DefaultConfig
import app.guide.ServerTimeSync
import app.im.model.MsgRewardEvent as IntWrapper
import app.im.model.MessageWrapper
import app.live.room.activity.LiveRoomActivity
import app.message.CallAttachment
import app.message.CallBillMessage
import app.message.CallInviteMessage
import app.message.CallSessionMessage
import app.message.GiftMsgAttachment
import app.offline.GarveFenHelper
import app.prefs.EncPrefs
import app.di.EventReporter
import app.di.FlagHelpers
import app.rtm.AppRtmProvider2
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.strings.ReviewConfig
import app.text.CountAppender
import app.text.ServiceErrorText
import com.syradex.lib.ralratia.RalraTia
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import eventbus.EventBus
import java.lang.ref.SoftReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.FlagParam
import unnamed.LabelAppender
import unnamed.LoggedAppender
import unnamed.NumberParam

object CallMessageHandler {

    /* ===== 对外回调 ===== */
    val observers = ArrayList<Observer<Int>>()

    /** 房间号 → 该房间最后一次的 CallAction 状态 */
    val roomCache = HashMap<String?, SoftReference<Int>>()

    val instance = ModelDescriber()

    /**
     * The controller is looked up on every call, not cached. A null lookup throws
     * IllegalStateException, which ends the dispatchMessage branch that asked for it before the
     * tracker is reported.
     */
    fun getLiveId2(): String {
        val service = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
            ?: throw IllegalStateException(
                ServiceErrorText.build("Riih mqtp ", StringBuilder(), LiveRoomController::class.java, " mrxivjegi")
            )
        return (service as LiveRoomController).statParams.liveId
    }

    /**
     * Same lookup and failure rule as getLiveId2; the roomType value is converted with toString.
     */
    fun getRoomType2(): String {
        val service = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
            ?: throw IllegalStateException(
                ServiceErrorText.build("Riih mqtp ", StringBuilder(), LiveRoomController::class.java, " mrxivjegi")
            )
        return (service as LiveRoomController).statParams.roomType.toString()
    }

    /**
     * Same lookup and failure rule as getLiveId2; the modeType value is converted with toString.
     */
    fun getModeType2(): String {
        val service = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
            ?: throw IllegalStateException(
                ServiceErrorText.build("Riih mqtp ", StringBuilder(), LiveRoomController::class.java, " mrxivjegi")
            )
        return (service as LiveRoomController).statParams.modeType.toString()
    }

    /**
     * Each branch re-casts the attachment with as? even though the type has already been checked.
     * Attachment types not listed fall through to else and are ignored.
     */
    fun dispatchMessage(message: IMMessage) {
        when (message.attachment) {
            is CallBillMessage -> {
                Logger.info(
                    ReviewConfig.decode("geppQwkSfwivzi"),
                    ReviewConfig.decode("gywxsq wivziv gepp qwk ") + message.uuid
                )
                // The comparison is strict: with a stored value of 1000 and a message time of
                // 1000, no observer is notified.
                if (EncPrefs.readLongB() < message.time) {
                    observers.forEach { it.onEvent(1) }
                }
            }

            /* 通话会话 */
            is CallSessionMessage -> {
                (message.attachment as? CallSessionMessage)?.run {
                    Logger.info(
                        ReviewConfig.decode("geppQwkSfwivzi"),
                        ReviewConfig.decode("pskmg ywiv gepp qwk ") + message.uuid +
                            ReviewConfig.decode("0glerripcmhA") + toRoomInfo()?.channelId
                    )

                    //避免重复启动错误埋点 开始
                    if (1 == action) {
                        // The key is null when toRoomInfo() or its channelId is null. Since null
                        // keys are never stored, such a message never counts as a repeat.
                        val key = toRoomInfo()?.channelId
                        val hit = roomCache.containsKey(key)
                        // On a repeat, only this flagged event is reported and the method returns.
                        // The cache is not updated, and no listener callback, FetchTask or
                        // observer notification happens for the message.
                        if (hit) {
                            val tracker = AnalyticsTracker(ReviewConfig.decode("eksvecvigimzicizirx"))
                            tracker.putParam(ReviewConfig.decode("qwkYymh"), message.uuid)
                            tracker.putParam(ReviewConfig.decode("qwkWiwwmsrMh"), message.sessionId)
                            tracker.putParam(ReviewConfig.decode("glerripMh"), toRoomInfo()?.channelId)
                            tracker.putParam(ReviewConfig.decode("qwkEgxmsr"), action.toString())
                            // The returned value is used as the parameter key for the call tag.
                            // The tracker is passed in as well, so the helper may add a parameter
                            // of its own first.
                            val callTagKey = FlagHelpers.putParamAndDecode("xvyi", tracker, ReviewConfig.decode("jmpxiv"), "geppcxekcmh")
                            tracker.putParam(callTagKey, toCallExtraInfo().callTagId ?: ReviewConfig.decode(""))
                            val sceneKey = FlagHelpers.putParamAndDecode(
                                "hytpmgexicizirx", tracker, ReviewConfig.decode("jmpxivcizirxcx}ti"), "geppcwyfcx}ti"
                            )
                            tracker.putParam(sceneKey, CallInfoBuilder.buildSceneLabel(toCallExtraInfo()))
                            tracker.putParam(
                                ReviewConfig.decode("geppcqmrctvmgi"),
                                toCallExtraInfo().speciePerMin?.toString()
                            )
                            // The key for the room type comes back from FlagParam.put, which
                            // receives whether the current activity is a LiveRoomActivity.
                            val roomTypeKey = FlagParam.put(
                                ActivityTracker2.currentActivity is LiveRoomActivity,
                                tracker,
                                ReviewConfig.decode("geppcmwcmrctywlcvssq"),
                                "vssqcx}ti"
                            )
                            tracker.putParam(roomTypeKey, getRoomType2())
                            tracker.putParam(ReviewConfig.decode("pmzicmh"), getLiveId2())
                            tracker.putParam(ReviewConfig.decode("qshicx}ti"), getModeType2())
                            EventReporter.report(tracker, false, 3)
                            return
                        }
                    } else if (3 == action) {
                        //通话结束 清除map中数据
                        if (roomCache.size > 0) {
                            // Clears the entries of every channel, not only this one. The size
                            // check just skips clear on an empty map.
                            roomCache.clear()
                        }
                    }

                    // Every message that gets past the repeat check records its action, so each
                    // channel's entry reflects the last action seen.
                    if (toRoomInfo()?.channelId != null) {
                        roomCache[toRoomInfo()?.channelId] = SoftReference(action)
                    }
                    //避免重复启动错误埋点 结束

                    val callExtraInfo = toCallExtraInfo()
                    // This normal-path event carries the same base fields as the repeat event. It
                    // puts callTagId under a fixed key and passes a different flag to
                    // putParamAndDecode.
                    val tracker = AnalyticsTracker(ReviewConfig.decode("eksvecvigimzicizirx"))
                    tracker.putParam(ReviewConfig.decode("qwkYymh"), message.uuid)
                    tracker.putParam(ReviewConfig.decode("qwkWiwwmsrMh"), message.sessionId)
                    tracker.putParam(ReviewConfig.decode("glerripMh"), toRoomInfo()?.channelId)
                    tracker.putParam(ReviewConfig.decode("qwkEgxmsr"), action.toString())
                    tracker.putParam(ReviewConfig.decode("geppcxekcmh"), callExtraInfo.callTagId ?: ReviewConfig.decode(""))
                    tracker.putParam(
                        FlagHelpers.putParamAndDecode("jepwi", tracker, ReviewConfig.decode("jmpxiv"), "geppcwyfcx}ti"),
                        CallInfoBuilder.buildSceneLabel(callExtraInfo)
                    )
                    tracker.putParam(ReviewConfig.decode("geppcqmrctvmgi"), callExtraInfo.speciePerMin?.toString())
                    tracker.putParam(
                        FlagParam.put(
                            ActivityTracker2.currentActivity is LiveRoomActivity,
                            tracker,
                            ReviewConfig.decode("geppcmwcmrctywlcvssq"),
                            "vssqcx}ti"
                        ),
                        getRoomType2()
                    )
                    tracker.putParam(ReviewConfig.decode("pmzicmh"), getLiveId2())
                    val fixTimeKey = NumberParam.put(
                        System.currentTimeMillis() + ServerTimeSync.offsetMillis,
                        tracker,
                        ReviewConfig.decode("}|cwivzivcxmqi"),
                        "}|cjm|cxmqi"
                    )
                    val durationKey = NumberParam.put(
                        ServerTimeSync.offsetMillis, tracker, fixTimeKey, "}|ckixcwivzivcxmqicetmchyvexmsr"
                    )
                    tracker.putParam(
                        NumberParam.put(ServerTimeSync.lastSyncTime, tracker, durationKey, "mwcerglsv"),
                        GarveFenHelper.isInterviewee().toString()
                    )
                    // Records AppRtmProvider2.currentState through the same chained-key helper,
                    // then puts callMatchId under the key it returns.
                    tracker.putParam(
                        NumberParam.put(
                            AppRtmProvider2.currentState, tracker, ReviewConfig.decode("jm|cxmqi"), "geppcqexglcmh"
                        ),
                        callExtraInfo.callMatchId
                    )
                    tracker.putParam(ReviewConfig.decode("qshicx}ti"), getModeType2())
                    EventReporter.report(tracker, false, 3)

                    //拿出数据进行处理 开始
                    val messageSession = message.attachment as CallSessionMessage
                    val channel = CallRegistry.logTag
                    // The action is read again from the attachment. Action 1 calls onCallTick with
                    // the message time, action 3 calls onCallEnd with the reason, and action 4
                    // iterates the listeners without calling them.
                    when (messageSession.action) {
                        1 -> {
                            val toCallUser1 = messageSession.toCallUser()
                            val toRoomInfo1 = messageSession.toRoomInfo()
                            val toCallExtraInfo1 = messageSession.toCallExtraInfo()
                            val time = messageSession.time
                            val builder = StringBuilder()
                            builder.append(ReviewConfig.decode("YwivMrGsqmrk ymh>"))
                            LabelAppender.append(builder, toCallUser1?.uid, "0 glerripMh>")
                            AppLog.TagLogger.log(
                                channel,
                                builder.append(toRoomInfo1?.channelId)
                                    .append(ReviewConfig.decode("0 xmqi>")).append(time).toString()
                            )
                            CallRegistry.listeners.forEach { it.onCallTick(toCallUser1, toRoomInfo1, toCallExtraInfo1, time) }
                        }
                        3 -> {
                            val toCallUser1 = messageSession.toCallUser()
                            val toRoomInfo1 = messageSession.toRoomInfo()
                            val toCallExtraInfo1 = messageSession.toCallExtraInfo()
                            val reason = messageSession.reason
                            val builder = StringBuilder()
                            builder.append(ReviewConfig.decode("YwivMrGsqmrk ymh>"))
                            LabelAppender.append(builder, toCallUser1?.uid, "0 glerripMh>")
                            AppLog.TagLogger.log(channel, builder.append(toRoomInfo1?.channelId).toString())
                            CallRegistry.listeners.forEach { it.onCallEnd(toCallUser1, toRoomInfo1, toCallExtraInfo1, reason) }
                        }
                        // listeners get no callback for this action
                        4 -> CallRegistry.listeners.forEach { }
                        else -> Unit
                    }
                    // Launched for every non-repeat session message whatever the action, after the
                    // listeners have run. GlobalScope ties the task to no lifecycle.
                    GlobalScope.launch(block = FetchTask(message))
                    //拿出数据进行处理 结束

                    //通话结束处理 开始
                    // restores the built-in string character by character
                    val codes = IntArray(4)
                    // Each printable code from 33 to 127 is shifted by subtracting 37 modulo 94
                    // and then adding 33. Kotlin's % keeps the sign of the dividend, so a negative
                    // remainder gets 94 added. For example, 33 gives -4, then 90, then 123.
                    for (i in codes.indices) {
                        var code = ("fyw}"[i].code)
                        if (code <= 127 && code >= 33) {
                            code = ((code - 37) % 94)
                            if (code < 0) {
                                code += 94
                            }
                            code += 33
                        }
                        codes[i] = code
                    }

                    // Observers are notified at call end only when the subtype is not 4, the
                    // reason differs from the restored string, and the message time is newer than
                    // the stored value.
                    if (action == 3 && message.subtype != 4) {
                        val needGap = listOf(String(codes.map { it.toChar() }.toCharArray()))
                        if (!(needGap.any { it == reason })) {
                            if (EncPrefs.readLongB() < message.time) {
                                observers.forEach { it.onEvent(1) }
                            }
                        }
                    }
                    //通话结束处理 结束
                }
            }

            /* 呼叫邀请 */
            is CallInviteMessage -> {
                (message.attachment as? CallInviteMessage)?.run {
                    Logger.info(
                        ReviewConfig.decode("geppQwkSfwivzi"),
                        ReviewConfig.decode("YwivGlexQwkExxeglqirx gepp qwk ") + message.uuid +
                            ReviewConfig.decode("glerripcmhA") + roomInfo?.channelId
                    )
                    // The message's remoteExtension is copied onto the attachment before posting,
                    // so subscribers to the ApiHolder event can read it.
                    remoteExtension = message.remoteExtension
                    EventBus.post(ApiHolder(message.attachment as CallInviteMessage))
                }
            }

            /* 送礼 */
            is GiftMsgAttachment -> {
                (message.attachment as? GiftMsgAttachment)?.run {
                    Logger.info(
                        ReviewConfig.decode("geppQwkSfwivzi"),
                        ReviewConfig.decode("KmjxQwkExxeglqirx gepp qwk ") + message.uuid +
                            ReviewConfig.decode("kmjx reqi >") + giftName
                    )
                    // Only gifts whose scene is "calling" are forwarded, wrapped in
                    // MessageWrapper. Gifts with other scenes are just logged.
                    if (scene == "calling") {
                        EventBus.post(MessageWrapper(message))
                    }
                }
            }

            is CallAttachment -> {
                (message.attachment as? CallAttachment)?.run {
                    if (isEnabled()) {
                        // The threshold is read from a config entry and defaults to 3. borderify
                        // defaults to 0 when rewardInfo() is null.
                        val balance = DefaultConfig.loadIntThird()
                        val reward   = ConfigManager.getConfigEntry(
                            ReviewConfig.decode("gsrjmkcmq"),
                            ReviewConfig.decode("erglsvcqeomrkcqsri}cgsyrx")
                        ).getInt(ReviewConfig.decode("wls{cgsyrx"), 3)
                        val borderify    = rewardInfo()?.amount() ?: 0
                        val tag = ReviewConfig.decode("geppQwkSfwivzi")
                        val builder = StringBuilder()
                        builder.append(ReviewConfig.decode("QwkVi{evhExxeglqirx qwk "))
                        builder.append(message.uuid)
                        builder.append(ReviewConfig.decode("0 mxiqX}tiA"))
                        builder.append(getType())
                        CountAppender.append(" wls{Qsri}QeomrkGsyrxA", builder, balance, " xsxepA", reward)
                        LoggedAppender.appendAndLog(" vi{evhA", builder, borderify, tag)
                        // For example, balance 2, reward 3 and borderify 5 posts IntWrapper(5). A
                        // balance of 3, or a borderify of 0, posts nothing.
                        if (balance < reward && borderify > 0) {
                            EventBus.post(IntWrapper(borderify))
                        }
                    }
                }
            }

            else -> Unit // 忽略未知类型
        }
    }
}
