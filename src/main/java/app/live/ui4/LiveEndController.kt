/*
 * Ends a live room on the host side and shows what follows it. showEndDialog picks one of three
 * confirmation dialogs by device, room type and live mode. Event-bus handlers react to room
 * notifications: forced end, end commands and punishments. finishLive records the reason, posts a
 * 4109 event, launches DeviceLoginTask and sends analytics. When roomViewModel.authResult emits,
 * LiveEndInfoHandler sets liveEnded and adds the settlement fragment. An end command that arrives
 * while TrackingState is active waits in pendingEndCmd until a call event replays it. onInitData
 * must run first, because the view models are read with !!.
 */
package app.live.ui4

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import common.DialogFactory as PageDialogFactory
import app.call.model.BdMarker
import app.call.model.ConfigSlotB
import app.camera.layout.CameraHelper
import app.clicks.ActionClickListener
import app.clicks.CallbackClickListener
import app.clicks.CancelDismissListener
import app.core2.TrackingState
import app.decoration.SpecieSettleScene
import app.ui5.FullBleedDialog
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.fragment.DeviceUtils
import app.fragment.FragmentHelper
import app.home3.SettleFragment
import app.lazy.CommonUtils
import app.live.features.TaggedValue
import app.live.model2.PkRoomState
import app.live.model2.RoomMode
import app.live.net.DeviceLoginTask
import app.live.net.LiveViewModel
import app.live.room.LiveRoomBase
import app.live.ui3.DialogFactory
import app.livedata2.LiveRoomNotification
import app.livedata2.StreamStats
import app.flags2.StatsReporter
import app.live.room4.DialogUtils
import app.offline.GarveFenHelper
import app.privatecall.PrivateCallEvent
import app.text.EventSender
import app.bag3.LiveRoomViewModel3
import app.strings.ReviewConfig
import app.user.UserRepository
import app.utils.CoroutineLauncher
import app.utils.MainDispatcher
import analytics.AnalyticsTracker
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorLiveEndCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorPunishCmd
import com.syradex.lite.vibe.app.lib_commons.model.live.FinishFrom
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveCallEndInfo
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间结束相关逻辑
 */
@Subscribable
class LiveEndController
/*****以下为业务逻辑***********/
    (contentView: View, lifecycleOwner: androidx.lifecycle.LifecycleOwner) : LiveRoomBase(contentView, lifecycleOwner) {
    // Each dialog field is dismissed before it is replaced, so at most one instance per field is
    // on screen; onRelease dismisses confirmDialog, punishDialog and liveEndDialog.
    var confirmDialog: FullBleedDialog? = null
    var punishDialog: FullBleedDialog? = null
    var exitDialog: FullBleedDialog? = null
    var liveEndDialog: FullBleedDialog? = null

    /*** 结束直播的业务原因  */
    var endReason: String? = null

    // Set to true by LiveEndInfoHandler once authResult emits; showEndDialog then closes the page
    // or settlement fragment instead of asking again on devices without camera support.
    var liveEnded = false
    var roomStateViewModel: LiveRoomViewModel3? = null
    // Holds an end command received while TrackingState was active; callEvent or privateCallEvent
    // replays it, and endLiveWithCmd clears it.
    var pendingEndCmd: AnchorLiveEndCmd? = null
    var roomViewModel: LiveViewModel? = null
    // Both view models are scoped to the host activity, so they are the same instances other
    // controllers of that activity get from ViewModelProvider.
    override fun onInitData() {
        roomViewModel = ViewModelProvider(host!!)[LiveViewModel::class.java]
        roomStateViewModel = ViewModelProvider(
            host!!
        )[LiveRoomViewModel3::class.java]
    }

    override fun bindView(view: View) {}
     // 观察房间状态
    public override fun observeLiveRoom() {
        super.observeLiveRoom()

        // Every emission of authResult runs LiveEndInfoHandler, which builds the settlement data
        // and adds SettleFragment; the observer stops with lifecycleOwner.
        roomViewModel!!.authResult.observe(
            lifecycleOwner,
            FunctionObserver(
                LiveEndInfoHandler(
                    this
                )
            )
        )
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {}

    override fun onRelease() {
        // Release always goes through finishLive, so the end is reported whenever finishLive's
        // fromLive conditions hold, even if no dialog was confirmed.
        finishLive(decodeShifted("srHiwxvs}"))
        if (confirmDialog != null) {
            confirmDialog!!.dismiss()
        }
        if (punishDialog != null) {
            punishDialog!!.dismiss()
        }
        if (liveEndDialog != null) {
            liveEndDialog!!.dismiss()
        }

        // Resets the shared index that finishLive (it must be at least 2 on devices without camera
        // support) and the punishment bad-network check (equal to 1) both read.
        CommonUtils.sharedIndex = 0
    }

    override fun onLiveStatus(s: PkRoomState) {
        if (!s.isPkLive) {
            // Any state that is not a PK live closes an open end dialog.
            if (liveEndDialog != null && liveEndDialog!!.isShowing) {
                liveEndDialog!!.dismiss()
            }
        }
    }

    /***
     * 结束直播 dialog
     */
    fun showEndDialog() {
        // Only on devices without camera support after the live has ended: the tagged fragment is
        // popped if it is added; otherwise the activity finishes. Neither path shows a dialog.
        if (!CameraHelper.isCameraSupported() && liveEnded) {
            // pop the back stack while the tagged fragment is added, else close the page
            val fragmentTag = decodeShifted("EyhmirgiGsrxvmfyxiJvekqirx")
            if (host!!.supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
                val fr = host!!.supportFragmentManager.findFragmentByTag(fragmentTag)
                if (fr != null && fr.isAdded) {
                    host!!.supportFragmentManager.popBackStack()
                    return
                }
            }
            host!!.finish()
            return
        }

        // Rooms of type two get a single-button dialog and return here, before the live-type
        // check, so PK_LIVE settings never apply to them.
        if (roomParams?.isRoomTypeTwo() == true) {
            if (!DeviceUtils.isInvalidActivity(host)) {
                if (exitDialog != null) {
                    exitDialog!!.dismiss()
                }

                // The first action is the same SetPlayUrlFallbackAction the options dialog uses
                // for its first button.
                exitDialog = DialogFactory.createSingleButtonDialog(
                    context,
                    AppResources.getStringById(R.string.sa8),
                    SetPlayUrlFallbackAction(this),
                    ReportLiveInfoAction(this)
                )
                exitDialog!!.show()
            }
            return
        }

        // PK lives use a custom layout with three buttons: cancel dismisses the dialog, and the
        // share and end buttons run their own actions.
        if (liveType == RoomMode.PK_LIVE) {
            if (!DeviceUtils.isInvalidActivity(host)) {
                if (liveEndDialog != null) {
                    liveEndDialog!!.dismiss()
                }

                val shareEvent = SubscribeAndReportAction(this)

                val l = SendEventAction(this)

                val view: View =
                    LayoutInflaters.from(
                        context
                    ).inflate(R.layout.oj5, null)

                val dialog: FullBleedDialog = PageDialogFactory.showCenterDialog(
                    context, view,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    0.0f,
                    492
                )
                // Touching outside closes this dialog, which onLiveStatus also dismisses when the
                // room stops being a PK live.
                dialog.setCanceledOnTouchOutside(true)
                val tvCancel: TextView = view.findViewById(R.id.tvCancel)
                val shareBtn: TextView = view.findViewById(R.id.ikf)
                val endBtn: TextView = view.findViewById(R.id.iki)

                tvCancel.setOnClickListener(CancelDismissListener(tvCancel, dialog))
                shareBtn.setOnClickListener(CallbackClickListener(shareBtn, shareEvent))
                endBtn.setOnClickListener(ActionClickListener(endBtn, l))

                liveEndDialog = dialog
                liveEndDialog!!.show()
            }
        } else {
            if (!DeviceUtils.isInvalidActivity(host)) {
                if (confirmDialog != null) {
                    confirmDialog!!.dismiss()
                }
                // true unless the current mode (or selected tab type) is 0
                val isNonDefaultMode =
                    if (CameraHelper.isCameraSupported()) {
                        // With camera support, any mode other than 0 counts as non-default;
                        // without it, a missing selected tab counts as non-default as well.
                        viewModel!!.modeLiveData.value != 0
                    } else {
                        val tab = roomStateViewModel!!.selectedTab.value
                        tab == null || tab.type != 0
                    }
                // Example: in default mode a contributor value of 3 gives 3 - 1 = 2 > 0 and
                // selects sk6; a value of 1 or null selects sk2. Non-default mode always uses niv
                // as the title and sa_ as the message, instead of sa7.
                val titleResId =
                    if (!isNonDefaultMode) {
                        when {
                            viewModel!!.contributorFlow.value?.let { it - 1 > 0 } == true -> R.string.sk6
                            else -> R.string.sk2
                        }
                    } else {
                        R.string.niv
                    }
                // The same reporter instance serves as the second button's action and as the
                // cancel callback, so both are built from one isNonDefaultMode value.
                val contentRunnable = RoomExposureReporter(isNonDefaultMode, this)

                confirmDialog = DialogFactory.createOptionsDialog(
                    context,
                    host!!.getString(titleResId),
                    if (isNonDefaultMode) host!!.getString(R.string.sa_) else host!!.getString(R.string.sa7),
                    host!!.getString(R.string.s7f),
                    SetPlayUrlFallbackAction(this@LiveEndController),
                    contentRunnable
                )

                confirmDialog!!.setOnCancelListener(
                    CancelCallbackListener(contentRunnable))
                DialogUtils.showSafely(confirmDialog, null)
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(k: TaggedValue) {
        // Code 4111 acts only when the last finishLive reason equals "end_by_server"; the boolean
        // in the message is therefore always true. Any other reason ignores the event.
        when (k.code) {
            4111 -> {
                val endByServer = endReason == "end_by_server"
                if (endByServer) {
                    val message = StringBuilder()
                        .append(ReviewConfig.decodeString("wxstPmziF}WivzivA"))
                        .append(endByServer)
                        .append(ReviewConfig.decodeString("0ymhA"))
                        .append(UserRepository.getUid())
                        .toString()
                    StatsReporter.reportTrack(
                        ReviewConfig.decodeString("omgocsyx"),
                        ReviewConfig.decodeString("wyggiww"),
                        message
                    )
                    Logger.error(logTag, message)

                    ToastUtils.showShortToast(AppResources.getStringById(R.string.nlt))
                    // Sends code 20 through codeData after the toast, so observers of codeData
                    // react to the server-side end.
                    roomViewModel!!.codeData.i5(20)
                }
            }

            // Code 4133 is only logged; all other codes do nothing.
            4133 -> Logger.error(logTag, decodeShifted("glex vssq mrzepmh"))
            else -> {}
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(d: LiveRoomNotification) {
        when (d.code) {
            // Code 8197 requires a String payload, because the unchecked cast throws for any other
            // type. switchData is set before finishLive, so it is set even when finishLive skips
            // its own end steps.
            8197 -> {
                roomViewModel!!.switchData.i5(true)
                finishLive(d.data as String)
            }

            8211 -> {
                // A missing payload or one of another type is ignored without logging.
                val cmd = d.data as? AnchorLiveEndCmd
                if (cmd == null) return
                // While tracking is active, the command is only stored; a later newer command
                // overwrites an older unreplayed one.
                if (TrackingState.InstanceHolder.get().isActive) {
                    pendingEndCmd = cmd
                    return
                }
                endLiveWithCmd(cmd)
            }

            // 违规处罚
            8200 -> {
                // A null payload or one of another type returns before the room check, so no
                // BdMarker is posted either.
                val cmd = d.data as? AnchorPunishCmd
                if (cmd == null) return

                if (isPkRoom()) {
                    // read the cmd and post the BdMarker event
                    val punishCmd = d.data as AnchorPunishCmd
                    punishCmd.msg
                    punishCmd.desc
                    // In PK rooms the punishment only posts a BdMarker; no dialog or report comes
                    // from this controller.
                    EventBus.post(BdMarker())
                } else {
                    Logger.info(logTag, ReviewConfig.decodeString("wls{Rsxmj}Hmepsk"))
                    // Extract values from cmd
                    val cmdValues = (d.data as AnchorPunishCmd).let {
                        Triple(it.msg, it.desc, it.violationType)
                    }
                    val msg = cmdValues.first
                    val desc = cmdValues.second
                    // Nothing is reported or shown when both msg and desc are empty; the message
                    // dialog needs at least one of them.
                    if (!TextUtils.isEmpty(msg) || !TextUtils.isEmpty(desc)) {
                        StatsReporter.reportTrack(
                            ReviewConfig.decodeString("tywlcrsxmj}"),
                            ReviewConfig.decodeString("wyggiww"),
                            msg.orEmpty()
                        )

                        if (!DeviceUtils.isInvalidActivity(host)) {
                            if (punishDialog != null) {
                                punishDialog!!.dismiss()
                            }

                            // The dialog is built and stored before the check below, so a skipped
                            // bad-network punishment still replaces and dismisses any earlier
                            // punishDialog.
                            punishDialog = DialogFactory.createMessageDialog(
                                context,
                                msg,
                                desc,
                                AnchorPunishAction(cmd, this)
                            )
                            // Skips showing only when all three hold: the violation type is
                            // "live_bad_network", the user is an interviewee, and the shared index
                            // is exactly 1.
                            if (cmdValues.third == "live_bad_network" && GarveFenHelper.isInterviewee() && CommonUtils.sharedIndex == 1) return
                            punishDialog?.show()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun callEvent(event: ConfigSlotB) {
        // Without a stored command the event is ignored, so call events only finish work deferred
        // by code 8211.
        if (pendingEndCmd == null) {
            return
        }

        // While the paused flag is set, the command stays pending for a later event.
        val live = TrackingState.InstanceHolder.get().paused.get()
        Logger.info(logTag, decodeShifted("gepp irh izirx tvmzexiGepp>") + live)
        if (live) {
            return
        }

        endLiveWithCmd(pendingEndCmd!!)
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun privateCallEvent(event: PrivateCallEvent) {
        if (pendingEndCmd == null) {
            return
        }

        // Same deferral as callEvent, but gated on the private-calling flag; whichever event first
        // finds its flag clear replays the command.
        val calling = TrackingState.InstanceHolder.get().privateCalling.get()
        Logger.info(logTag, decodeShifted("tvmzexi gepp izirx geppmrk>") + calling)
        if (calling) {
            return
        }

        endLiveWithCmd(pendingEndCmd!!)
    }

    /**
     * 直播结束
     */
    fun finishLive(reason: String) {
        // With camera support every call ends the live. Otherwise all four must hold: PK room, not
        // an interviewee, shared index at least 2, and the viewer is the room's own user. Example:
        // a shared index of 1 gives fromLive false, so only the log line runs.
        val fromLive = if (CameraHelper.isCameraSupported()) {
            true
        } else {
            isPkRoom() &&
                    !GarveFenHelper.isInterviewee() &&
                    CommonUtils.sharedIndex >= 2 && viewModel!!.isSelfUser()
        }
        // endReason is overwritten only here, so the 4111 check in onRoomEvent sees the reason of
        // the last finishLive call that actually ended the live.
        if (fromLive) {
            endReason = reason
            roomViewModel!!.switchData.i5(true)

            // Posts 4109 carrying the reason, which tells other subscribers the live is ending.
            EventBus.postEvent(TaggedValue(4109, reason))
            val liveId = roomViewModel!!.roomInfo.value?.liveId
            // liveId may be null when roomInfo has not loaded; it is passed to DeviceLoginTask
            // unchanged.
            CoroutineLauncher.launch(
                MainDispatcher,
                null,
                null,
                DeviceLoginTask(liveId, reason, roomViewModel!!, null),
                3
            )

            // These analytics are sent only when fromLive is true; each parameter value is read
            // from StatsReporter at the moment of sending.
            AnalyticsTracker(ReviewConfig.decodeString("tywlcvssq")).apply {
                putParam(ReviewConfig.decodeString("x}ti"), ReviewConfig.decodeString("pmzicirh"))
                putParam(ReviewConfig.decodeString("viewsr"), reason)
                putParam(ReviewConfig.decodeString("erglsvcymh"), StatsReporter.channelId)
                putParam(ReviewConfig.decodeString("vssqcmh"), StatsReporter.streamId)
                putParam(ReviewConfig.decodeString("pmzicmh"), StatsReporter.pageId)
                putParam(ReviewConfig.decodeString("pmzicx}ti"), StatsReporter.pageSource)
                putParam(ReviewConfig.decodeString("vssqcx}ti"), StatsReporter.roomId)
                putParam(ReviewConfig.decodeString("qshicx}ti"), StatsReporter.userLevel.toString())
                EventSender.send(this, false, 3)
            }
        }

        // Logged on every call, with fromLive, so calls that skip the end steps are still traced.
        Logger.info(
            logTag,
            ReviewConfig.decodeString("viepPmziIrhA") + reason + ReviewConfig.decodeString("0pmziWxevxihA") + fromLive
        )
    }


    /**
     * Ends the live for the reason last set in [endReason]; a device without camera support
     * closes the page instead (the first half of [closeLiveAndReport]).
     */
    fun trackLiveEnd() {
        if (CameraHelper.isCameraSupported()) {
            finishLive(endReason ?: "")
        } else {
            host!!.finish()
        }
    }

    // The live ends only if the command's liveId equals the current room's liveId; two null values
    // also count as equal. Example: a command for "a" in room "b" ends nothing. The pending
    // command is cleared either way, so a mismatched command is not retried.
    fun endLiveWithCmd(cmd: AnchorLiveEndCmd) {
        val liveId: String? = cmd.liveId
        val isCameraSupported = CameraHelper.isCameraSupported()
        Logger.info(
            logTag,ReviewConfig.decodeString("pmzi irh jvsq wivziv ") + liveId + ReviewConfig.decodeString("\uff0cpmziWxevxihA") + isCameraSupported
        )

        // If the live ID matches the current room, end the live
        if (liveId == roomViewModel!!.roomInfo.value?.liveId) {
            Logger.info(logTag, ReviewConfig.decodeString("pmzi irh jvsq wivziv"))
            finishLive(ReviewConfig.decodeString("irhcf}cwivzivcgqh"))
        }

        // Reset pending end command
        pendingEndCmd = null
    }


    companion object {
        @JvmField
        val logTag: String

        /**
         * Builds the tag prefix from three characters. Codes 33 to 127 go through DB.hW with the
         * arguments shown, a negative result is raised by 94, and 33 is then added; other codes
         * are kept. The prefix is followed by the class's simple name.
         */
        init {
            val chars = CharArray(3)
            for (i in 0 until 3) {
                var code = "hu1"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            logTag = String(chars) + LiveEndController::class.java.simpleName
        }

        /**
         * Ends the live (or finishes the page) and reports the event.
         */
        @JvmStatic
        fun closeLiveAndReport(controller: LiveEndController) {
            // Matches trackLiveEnd's device split but with a fixed reason; the analytics below are
            // sent on both branches.
            if (CameraHelper.isCameraSupported()) {
                controller.finishLive(decodeShifted("irhcf}cerglsv"))
            } else {
                controller.host!!.finish()
            }
            val action = ReviewConfig.decodeString("gpmgo")
            // The anchor id falls back to the current user's id when userIdLiveData holds no
            // value.
            val anchorId = controller.viewModel!!.userIdLiveData.value ?: UserRepository.getUid()
            val userId = UserRepository.getUid()
            AnalyticsTracker(ReviewConfig.decodeString("pmzicgpswicvssqcgsrjmvq")).apply {
                putParam(ReviewConfig.decodeString("izirxcegxmsr"), action)
                putParam(ReviewConfig.decodeString("erglsvcymh"), anchorId)
                putParam(ReviewConfig.decodeString("ywivcymh"), userId)
                EventSender.send(this, false, 3)
            }
        }
    }

}

/**
 * Shifts every printable ASCII character of [text] back by 37 within the 94-character range.
 */
private fun decodeShifted(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        // Only codes 33 to 127 change, to ((code - 37) mod 94) + 33; others pass through
        // unchanged. Example: code 100 gives 63 + 33 = 96. Code 34 gives -3, which is raised by 94
        // to 91, and adds 33 for 124.
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}


/**
 * 主播端 离开房间处理， 弹出结算页面
 */
private class LiveEndInfoHandler(private val viewModel: LiveEndController) :
    (StreamStats) -> Unit {

    /**
     * Runs once per authResult emission; viewerCount is stored in callInfo and also reported as
     * the analytics count.
     */
    override fun invoke(stats: StreamStats) {
        val countFrom = stats.viewerCount

        // Set before anything else, so a later showEndDialog on a device without camera support
        // closes the page even if the activity is invalid here.
        viewModel.liveEnded = true
        Logger.info(
            LiveEndController.logTag,
            ReviewConfig.decodeString("wls{PmziIrh ") + viewModel.endReason
        )
        //主播离开房间
        val callInfo = LiveCallEndInfo()
        callInfo.uid = UserRepository.getUid()
        val userInfo = UserRepository.getUserInfo2()
        // A missing user info or room info leaves the avatar and liveId at the decoded default.
        callInfo.avatar = userInfo?.avatarUrl ?: ReviewConfig.decodeString("")
        callInfo.giftSpecie = stats.giftSpecie.toString()
        callInfo.viewerCnt = stats.viewerCount
        callInfo.liveCallDuration = stats.durationSec
        callInfo.from = FinishFrom.LiveFinish
        callInfo.isPartyRoom = viewModel.isPkRoom()
        val roomInfo = viewModel.roomViewModel!!.roomInfo.value
        callInfo.liveId = roomInfo?.liveId ?: ReviewConfig.decodeString("")
        // The settlement fragment is added only while the host activity is valid; the analytics
        // below are sent either way.
        if (!DeviceUtils.isInvalidActivity(viewModel.host)) {
            val bundle = Bundle()
            bundle.putSerializable(decodeShifted("OI]cHEXE"), callInfo)
            // Modes 0, 1 and 2 map to the three room scenes; a null value or any other mode
            // selects SPECIE_SETTLE_SCENE_NONE.
            val sceneCode = when (viewModel.viewModel!!.modeLiveData.value) {
                0 -> SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_COMM_LIVE
                1 -> SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_GAME_LIVE
                2 -> SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_CHAT_LIVE
                else -> SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
            }
            val fragment = SettleFragment.SettleFragmentFactory.newInstance(
                sceneCode,
                callInfo.liveId,
                FinishFrom.LiveFinish,
                viewModel.viewModel!!.pendingRefresh
            )
            // The fragment is added to the lnp container of the host's support fragment manager.
            FragmentHelper.addFragment(viewModel.host!!.supportFragmentManager, R.id.lnp, fragment)
        }

        // The stats come from the emitted StreamStats and StatsReporter; this event carries the
        // viewer count and not the end reason.
        AnalyticsTracker(ReviewConfig.decodeString("tywlcvssq")).apply {
            putParam(ReviewConfig.decodeString("x}ti"), ReviewConfig.decodeString("glexcvssq"))
            putParam(ReviewConfig.decodeString("wxeki"), ReviewConfig.decodeString("ywivcgsyrx"))
            putParam(ReviewConfig.decodeString("ywivcgsyrx"), countFrom.toString())
            putParam(ReviewConfig.decodeString("erglsvcymh"), StatsReporter.channelId)
            putParam(ReviewConfig.decodeString("vssqMh"), StatsReporter.streamId)
            putParam(ReviewConfig.decodeString("pmzicmh"), StatsReporter.pageId)
            putParam(ReviewConfig.decodeString("qshicx}ti"), StatsReporter.userLevel.toString())
            putParam(ReviewConfig.decodeString("pmzicx}ti"), StatsReporter.pageSource)
            putParam(ReviewConfig.decodeString("vssqcx}ti"), StatsReporter.roomId)
            EventSender.send(this, false, 3)
        }
    }
}

/**
 * Adapts a Kotlin function to a LiveData Observer by calling it with each value.
 */
private class FunctionObserver(private val function: (StreamStats) -> Unit) :
    Observer<StreamStats> {
    override fun onChanged(value: StreamStats) {
        function(value)
    }

    /**
     * Equality and hash both use the wrapped function, so two wrappers of the same function
     * instance count as one observer in lookups by equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FunctionObserver) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
