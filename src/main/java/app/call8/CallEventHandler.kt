/*
 * Listens for incoming-call ticks and cancel notices and ties each accepted call to a coroutine
 * job kept per channel id. onCallTick reports a result code, then runs guards (system-call state,
 * top activity, paused or muted tracking, missing ids); each of the first four rejections sends an
 * AnalyticsTracker event through applyFlag and returns. A call that passes sets
 * ChatUiUtils.currentUser and launches IncomingCallHandler.process on the main dispatcher, storing
 * the job in ImKitInitializer.serviceCache. onCallNotice posts a cancel ChannelEvent and cancels
 * that stored job, so the two methods share the cache keyed by channel id.
 */
package app.call8

import analytics.AnalyticsTracker
import app.account.ExtractorLogHelper
import app.activity.ActivityTracker2
import logging.Logger
import app.bootstrap2.CallCancelReason
import app.bootstrap2.CallScene
import app.call.model.ChannelEvent
import app.call4.CallEventListener
import app.camera.Util2
import textformat.FlagLogger
import app.core2.TrackingState
import app.di.FlagHelpers
import app.experience.GameRoomActivity
import app.game.ListAppender
import app.guide.MatchEventLogger
import app.guide.SystemCallHandler
import unnamed.LogHelper
import app.strings.ReviewConfig
import app.ui2.ChatUiUtils
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.lib_commons.model.RoomInfo
import eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CallEventHandler : CallEventListener() {

    override fun onCallTick(user: CallUser?, roomInfo: RoomInfo?, extraInfo: CallExtraInfo, tagId: Long?) {
        Logger.info(ReviewConfig.decodeString("EksveQwk"), ReviewConfig.decodeString("hu1gepp mrgsqmrk gepp glerripMh 1B ") + roomInfo?.channelId + ReviewConfig.decodeString("  xevkixYmh 1B ") + user?.uid)
        Logger.debug(ReviewConfig.decodeString("hu1gepp"), ReviewConfig.decodeString("wtigmiTivQmrA") + extraInfo.speciePerMin)
        // The result code is sent before any guard runs, so it is reported even for calls rejected
        // below.
        ImKitInitializer.sendCallResult(ReviewConfig.decodeString("15"), roomInfo?.channelId, extraInfo.callTagId ?: ReviewConfig.decodeString(""), null, false)
        if (extraInfo.callScene == CallScene.SYS_CALL) {
            FlagLogger.appendAndLog(StringBuilder().append(ReviewConfig.decodeString("w}wxiq gepp geppQexglMh>")).append(extraInfo.callMatchId).append(ReviewConfig.decodeString("0glerrip>")), roomInfo?.channelId, ReviewConfig.decodeString("RmqIrxvergi"))
        }
        // The tracker is sent only on the four rejection paths below; the missing-id path and the
        // accepted path never use it.
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("egxmsrcgepp"))
        var enabled = true
        if (extraInfo.callScene == CallScene.SYS_CALL) {
            val state = SystemCallHandler.getCallState()
            // When the pair's second value is false, system calls are disabled and
            // MatchEventLogger runs as a fire-and-forget coroutine in a new IO scope.
            if (!state.second) {
                enabled = false
                CoroutineScope(Dispatchers.IO).launch(block = MatchEventLogger(extraInfo, state))
            }
        }
        // The enabled flag is logged on every tick, whether or not the call goes on.
        ExtractorLogHelper.logWithFlag("gligoPikep ", StringBuilder(), enabled, ReviewConfig.decodeString("W}wxiqGeppLiptiv"))
        if (!enabled) {
            // The nested calls fill the tracker; the key of the outer putParam is whatever
            // reportCallTag returns, with callMatchId as its value.
            tracker.putParam(Util2.UnitConverter.reportCallTag(extraInfo, tracker, ListAppender.putParam("w}wxiqcgeppcrsxcepps{", tracker, ReviewConfig.decodeString("ivvsv"), "geppcxekcmh"), "geppcqexglcmh"), extraInfo.callMatchId)
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
            return
        }
        val activity = ActivityTracker2.getTopActivity()
        // A game room on top rejects the call regardless of the caller.
        if (activity != null && activity is GameRoomActivity) {
            Logger.info(ReviewConfig.decodeString("RmqIrxvergi"), ReviewConfig.decodeString("egx mw [ifKeqiEgxmzmx}0 gepp teki mw vixyvr"))
            tracker.putParam(ListAppender.putParam("{if", tracker, ReviewConfig.decodeString("ivvsv"), "geppcxekcmh"), extraInfo.callTagId)
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
            return
        }


        // While tracking is paused, only a caller whose uid equals resolveDetail's result gets
        // through; a null user has a null uid, so it is rejected unless resolveDetail also returns
        // null.
        if (TrackingState.getInstance().paused.get() && TrackingState.getInstance().resolveDetail(ReviewConfig.decodeString("")) != user?.uid) {
            tracker.putParam(ListAppender.putParam("tvmzexicgeppcsxliv", tracker, ReviewConfig.decodeString("ivvsv"), "geppcxekcmh"), extraInfo.callTagId)
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
            return
        }
        // Muted tracking rejects every caller.
        if (TrackingState.getInstance().muted.get()) {
            tracker.putParam(ListAppender.putParam("tvmzexicgepp", tracker, ReviewConfig.decodeString("ivvsv"), "geppcxekcmh"), extraInfo.callTagId)
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
            return
        }

        val cid = roomInfo?.channelId ?: ReviewConfig.decodeString("")
        val serviceTag = tagId ?: 0L
        val userId = user?.uid
        // A call without a caller uid or channel id is only logged; no tracker event is sent and
        // no job is started.
        if (userId.isNullOrEmpty() || cid.isEmpty()) {
            LogHelper.appendAndSend("0glerripMhA", StringBuilder().append(ReviewConfig.decodeString("teveq ivvsv geppI|xveMrjsA")).append(extraInfo).append(ReviewConfig.decodeString("0xevkixYmhA")).append(userId), cid, ReviewConfig.decodeString("RmqIrxvergi"))
            return
        }

        ChatUiUtils.currentUser = user
        // GlobalScope ties the job to no lifecycle here; it ends by finishing or by the cancel in
        // onCallNotice. Storing it replaces any earlier job under the same channel id.
        val newServiceJob = GlobalScope.launch(Dispatchers.Main) { IncomingCallHandler(serviceTag, extraInfo, cid, user, userId).process() }
        ImKitInitializer.serviceCache[cid] = newServiceJob
        // The handler runs on normal completion, failure and cancellation alike, so the cache
        // entry is dropped in every case.
        newServiceJob.invokeOnCompletion {
            ImKitInitializer.serviceCache.remove(cid)
        }
    }


    override fun onCallNotice(user: CallUser?, roomInfo: RoomInfo?, extraInfo: CallExtraInfo, reason: String?) {
        Logger.info(ReviewConfig.decodeString("RmqIrxvergi"), ReviewConfig.decodeString("mrgsqmrk gergip glerripMh>") + roomInfo?.channelId + ReviewConfig.decodeString("  xevkixYmh>") + user?.uid + ReviewConfig.decodeString(" viewsr>") + reason)
        // Notices lacking a user or room info are only logged.
        if (user != null && roomInfo != null) {
            // Scenes are compared by their value, and only CallBack notices send this tracking
            // event.
            if (extraInfo.callScene.value == CallScene.CallBack.value) {
                val tracker = AnalyticsTracker(ReviewConfig.decodeString("geppcfegocxmqicsyx"))
                tracker.putParam(ReviewConfig.decodeString("glexcmh"), roomInfo.channelId)
                tracker.putParam(ReviewConfig.decodeString("xevkixcymh"), user.uid)
                tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), extraInfo.callTagId)
                FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
            }
            EventBus.postSticky(ChannelEvent(CallCancelReason.Cancel, user.uid, roomInfo.channelId, reason, extraInfo.callScene.value))
            val channelId = roomInfo.channelId
            // Cancelling the job also triggers the completion handler set in onCallTick, which
            // removes the same entry.
            if (channelId != null && ImKitInitializer.serviceCache.containsKey(channelId)) {
                val job = ImKitInitializer.serviceCache[channelId]
                job?.cancel()
                ImKitInitializer.serviceCache.remove(channelId)
            }
        }
    }

}
