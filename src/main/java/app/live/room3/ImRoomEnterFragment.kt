/*
 * Base fragment for rooms that join a chat room through imManager and keep retrying until the join
 * is confirmed. When the fragment becomes visible, it tries to join at once and schedules polling
 * 5000 ms later, which re-issues the join up to ten times while entered stays false. Each join
 * builds a ChatInfoBuilder from roomInfo.chatRoomId and the current user, then hands it to
 * imManager after registering the fragment as its listener. The result callbacks change entered,
 * restart or stop polling, post bus events and report through StatsReporter. startPolling and
 * stopPolling share pollingJob and pollingActive, and imManager exists only after onCreate.
 */
package app.live.room3

import android.os.Bundle
import androidx.lifecycle.coroutineScope
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.chat.info.ChatInfoBuilder
import app.chat.info.DelegatingListener
import app.chat.info.RoomState
import app.chatroom.ChatRoomController
import app.result2.ResultHolder
import app.data.store.ResultCallback
import app.strings.checkReviewVersion
import app.strings.decodeInline
import app.di.FlagHelpers
import logging.Logger as AppLog
import app.core2.TrackingState
import app.user.UserRepository
import app.json3.jsonStringify
import app.live.action.BaseRoomFragment
import app.audit.FollowCallController
import app.livedata2.LiveRoomNotification
import app.flags2.StatsReporter
import app.utils.CommonUtils
import eventbus.AppEventBus as RoomEventBus
import analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref
import java.util.HashMap

/**
 * IM房间页面基类
 * 接入chat-room进房与IM
 */
abstract class ImRoomEnterFragment : BaseRoomFragment(), ResultCallback<RoomState?> {

    /**
     * Subclasses may override the tag used for every log line in this class.
     */
    open val logTag = decodeInline("FewiVssqGlexJvekqirx")

    /**
     * joinRoomResult compares this with "public_room", and skips the join when they match and
     * TrackingState reports paused.
     */
    open val roomType = decodeInline("")

    /**
     * Created in onCreate and null before it; the ?. calls on it then do nothing.
     */
    var imManager: DelegatingListener? = null
    /**
     * Holds the last config built by joinRoomResult; notifyFlag matches incoming room ids against
     * its roomId, and polling analytics read it.
     */
    var chatRoomConfig: ChatInfoBuilder? = null

    // 是否已成功进房
    var entered = false

    /**
     * startPolling reads this to refuse a second run; only stopPolling clears it.
     */
    var pollingActive = false

    /**
     * Final, so subclasses cannot skip creating imManager.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imManager = DelegatingListener(ChatRoomController())
    }

    /**
     * Joins right away and, whatever the outcome, schedules polling 5000 ms later; removing the
     * callback first keeps repeated visibility from queuing several pending starts.
     */
    override fun onVisible() {
        isVisibleToUser = true
        AppLog.info(logTag, decodeText("srZmwmfpi lerhpiViIrxivGlexVssq"))
        joinRoom()
        // 启动定时器
        mainHandler.removeCallbacks(retryRunnable)
        mainHandler.postDelayed(retryRunnable, 5000L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends polling with the view, leaving pollingActive false so a later startPolling can
        // begin afresh.
        stopPolling()
    }

    /**
     * Posted from onVisible; startPolling itself ignores the call if a run is already active.
     */
    val retryRunnable = Runnable {
        startPolling()
    }

    var pollingJob: Job? = null
    /**
     * Called from the flow's onEach and onCompletion and from stopPolling's own callers; repeating
     * it is harmless, since a null job is skipped and the flag is just reset.
     */
    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
        pollingActive = false
    }


    /**
     * joinRoomResult returns early while this is null or its chatRoomId is null or empty.
     */
    var roomInfo: LiveRoomInfo? = null

    /**
     * A flow on Dispatchers.IO emits counts 1 to 10, each after a delay; they are collected in
     * lifecycle.coroutineScope, where each one re-issues the join while entered is false.
     */
    fun startPolling() {
        if (pollingActive) {
            AppLog.debug(logTag, decodeText("mwIrxivVssqVixv}0mkrsvih"))
            return
        }
        pollingActive = true
        // Shared by producer and collector so the tracking event can report the current attempt;
        // it starts at 0.
        val attempt = Ref.IntRef()
        pollingJob = flow<Int> {
                var count = 1
                // Only this first wait sees attempt 0, so it lasts 1000 ms and every later wait
                // 5000 ms. Example: emissions fall at about 1 s, 6 s, 11 s and so on up to 46 s,
                // ten in all.
                val waitTime = if (attempt.element == 0) 1000L else 5000L
                delay(waitTime)
                attempt.element = count
                pollingActive = true
                emit(count)

                var continuePolling = true
                // count is raised before the check, so when it reaches 11 the loop ends and the
                // last emission is 10.
                while (continuePolling) {
                    AppLog.debug(logTag, decodeText("vixv}IrxivVssq0gsyrxA") + count)
                    count++
                    continuePolling = count < 11
                    if (continuePolling) {
                        val interval = if (attempt.element == 0) 1000L else 5000L
                        delay(interval)
                        attempt.element = count
                        pollingActive = true
                        emit(count)
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach {
                // While not entered, each emission retries the join and sends a tracking event
                // carrying the room id and attempt number.
                if (!entered) {
                    AppLog.info(logTag, decodeInline("vixv}IrxivVssq"))
                    joinRoomResult()
                    AnalyticsTracker(decodeInline("vixv}cglexcvssq")).apply {
                        this.putParam(decodeInline("vssqcmh"), chatRoomConfig?.roomId)
                        this.putParam(decodeInline("gsyrx"), attempt.element.toString())
                        FlagHelpers.applyFlag(this, false, 3)
                    }
                } else {
                    AppLog.debug(logTag, decodeText("vixv}IrxivVssq mkrsvih"))
                    // The first emission that sees entered cancels the job, ending the loop early.
                    stopPolling()
                }
            }
            .onCompletion {
                // Runs on normal end, cancellation or error, so pollingActive is reset in each
                // case.
                stopPolling()
            }
            .launchIn(lifecycle.coroutineScope)
    }

    /**
     * Skips the join when entered is already true.
     */
    fun joinRoom() {
        AppLog.info(logTag, decodeText("lerhpiViIrxivGlexVssq ") + entered)
        if (!entered) {
            joinRoomResult()
        }

    }

    /**
     * Does the join without checking entered; joinRoom and the polling collector check it before
     * calling.
     */
    fun joinRoomResult(){
        val roomId = roomInfo?.chatRoomId
        // Skips when there is no chat room id, or when paused and roomType is "public_room"; it
        // only logs a warning and retries nothing from here.
        if (roomId.isNullOrEmpty() ||
            (TrackingState.instance.paused.get() && roomType == "public_room")) {
            AppLog.warn(logTag, decodeInline("irxivGlexVssq glexVssqMh mw rypp jvsqA") + roomType +
                    decodeInline(" mwTvmzexiGeppA") + TrackingState.instance.paused.get())
            return
        }
        // it is the non-empty chatRoomId; the fragment becomes imManager's listener before the
        // config is sent.
        roomInfo?.chatRoomId?.let {
            imManager?.setListener(this)
            val params = HashMap<String, Any>()
            val decorations = CommonUtils.loadDecorations()
            val user = UserRepository.getUserInfo2()
            // Without a user, params stays empty and the id, nickname and avatar fall back to
            // empty strings.
            user?.let {
                params[decodeText("ywivcmrjs")] = NimChatUserInfo().fromUserInfo(it, roomViewModel.roomInfoLiveData.value?.fansInfo,
                    decorations, roomViewModel.roomInfoLiveData.value?.intimacyRelationInfo,
                    roomViewModel.roomInfoLiveData.value?.isNewGameUser == true
                ).jsonStringify()
            }

            val chatRoomConfig2 = ChatInfoBuilder(it)
            val chatRoomConfig = chatRoomConfig2.apply {
                userId = user?.uid ?: ""
                nickname = user?.nickName ?: ""
                avatarUrl = user?.avatarUrl ?: ""
                // These lambdas read roomInfoLiveData when invoked, not when the config is built.
                fansProvider = { roomViewModel.roomInfoLiveData.value?.fansInfo }
                vipCheck = { roomViewModel.roomInfoLiveData.value?.isNewGameUser ?: false }
                this.params = params
            }

            // Stored before updateItem so notifyFlag can match the room id of this attempt.
            this.chatRoomConfig = chatRoomConfig
            AppLog.debug(logTag, decodeText("viep wxevxIrxivGlexVssq"))
            imManager?.updateItem(chatRoomConfig)
        }
    }

    /**
     * Every result is reported; code 1 or status 408 clears entered and restarts polling, which is
     * ignored if a run is already active.
     */
    final override fun onUpdate(result: ResultHolder<RoomState?>) {
        AppLog.info(logTag, decodeInline("srJempih 0 x}ti > ") + "${result.code} ")
        reportEvent(result, decodeInline("jempih"))
        if(result.code == 1 || result.status == 408) {
            entered = false
            // 触发定时器
            startPolling()
        }
    }

    /**
     * Codes 1 and 7 both mark the room entered and stop polling; code 7 also posts event 4187, and
     * code 2 posts 4108 only when blockedList is non-null.
     */
    final override fun onRemove(resultCode: ResultHolder<RoomState?>) {
        AppLog.info(logTag, decodeText("srWyggiww 0 x}ti > ") + "${resultCode.code} ")

        if (resultCode.code == 2) {
            if (resultCode.data?.blockedList != null) {
                RoomEventBus.postEvent(4108, null)
            }
        }

        reportEvent(resultCode, decodeText("wyggiww"))
        if (resultCode.code == 1) {
            entered = true
            stopPolling()

        } else if (resultCode.code == 7) {
            entered = true
            stopPolling()
        }

        if (resultCode.code == 7) {
            RoomEventBus.postEvent(4187, null)
        }
    }

    /**
     * Only the exact not-logged-in message triggers the notification, which also needs
     * hasValidParams, and the finish, which is skipped when checkReviewVersion is true; every
     * error is then reported with its message, and code 1 clears entered and restarts polling.
     */
    final override fun onError(result: ResultHolder<RoomState?>) {
        AppLog.info(logTag, decodeText("srI|gitxmsr 0 x}ti > ") + "${result.code} ")
        if (result.error?.message == "can not enter chatroom by IM mode, because im not logined") {
            if (hasValidParams()) {
                RoomEventBus.postEvent(LiveRoomNotification(8197, decodeText("irhcf}cerglsv")))
            }

            if (!checkReviewVersion()) {
                // If activity is already null, finish is skipped but the tag is still set.
                activity?.finish()
                RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java).setTag(decodeText("glexcvssqci|gitxmsr"))
            } else {
                AppLog.debug(logTag, decodeText("vizmi{iv zivwmsr rsx lerhpi"))
            }
        }
        reportEvent(result, decodeText("i|gitxmsr"), result.error?.message)
        if(result.code == 1) {
            entered = false
            startPolling()
        }
    }

    /**
     * Codes 1, 2, 6 and 7 each map to a fixed handleKey, code 3 picks one from data.type 1 or 2,
     * and other codes keep the initial value; the first StatsReporter argument depends on
     * hasValidParams, and a null desc is sent as empty.
     */
    fun reportEvent(result: ResultHolder<RoomState?>, key: String, desc: String? = "") {
        var handleKey = decodeInline("")
        when (result.code) {
            1 -> {
                handleKey = decodeInline("irxivcglexcvssq")
            }
            2 -> {
                handleKey = decodeInline("i|mxcglexcvssq")
            }
            3 -> {
                handleKey = when (result.data?.type) {
                    1 -> {
                        decodeInline("wirhcqwk")
                    }
                    2 -> {
                        decodeInline("wirhckmjx")
                    }
                    else -> {
                        decodeInline("")
                    }
                }
            }
            6 -> {
                handleKey = decodeInline("jspps{cywiv")
            }
            7 -> {
                handleKey = decodeInline("vicirxivcglexcvssq")
            }
            else -> {

            }
        }

        StatsReporter.reportEvent(
            if (hasValidParams()) decodeText("tywlcvssq") else decodeText("pmzicvssq"),
            decodeText("glexcvssq"),
            handleKey,
            key,
            desc.orEmpty()
        )
    }

    /**
     * IM状态改变
     */
    final override fun notifyFlag(room: String, isJoined: Boolean) {
        AppLog.info(logTag, decodeInline("glexVssq srpmriWxexywGlerkih0vssqMhA") + room + decodeInline("0mwPskmrA") + isJoined)
        // Events for another room, or arriving before any config was built, leave entered
        // unchanged, since a null roomId never equals the non-null room.
        if (room == chatRoomConfig?.roomId) {
            entered = isJoined
        }
    }

    companion object {
        const val IDLE_STATE = 0
    }

}
