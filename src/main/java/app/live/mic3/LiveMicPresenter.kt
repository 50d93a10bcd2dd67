/*
 * Drives the microphone seats of a live room. It turns event-bus messages (TaggedValue,
 * ErrorEvent, StatusEvent) and the MelraRaManager state stream into seat requests, releases, mute
 * changes and seat-list reloads on the LiveMicController fetched in onInitData. Taking a seat goes
 * through showMicDialog or requestMic, which check room readiness and the audio permission, then
 * call requestUserMic or, in video mode, showGiftPanel. showGiftPanel may require a paid gift,
 * which sendGift completes. pendingMicRequest and pendingGiftUser carry a request across the
 * permission and payment round trips. onInitData must run before anything touches the lateinit
 * roomViewModel.
 */
package app.live.mic3

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner as ue
import androidx.lifecycle.viewModelScope
import app.net5.GsonFactory
import cover.FaceBeautyEvent
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.dialog.BottomListAction
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import com.syradex.lite.vibe.app.live.data.MicGift
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import androidx.core.content.ContextCompat as PermissionCompat
import app.config6.DefaultConfig
import app.fragment.DeviceUtils
import app.ui5.FullBleedDialog
import app.live.room4.DialogUtils
import engine.MeRoomCheck
import app.result.FailureInfo
import eventbus.AppEventBus
import eventbus.Subscribable
import helpers.LoadingDialogs
import helpers.OutlinedLog
import io.agora.rtc2.IRtcEngineEventHandler
import java.lang.ref.WeakReference
import app.utils.CoroutineDispatchers
import kotlinx.coroutines.launch
import app.ui.dialog3.BottomListDialogFragment
import app.room.ui.DismissDialogAction
import app.livedata.SafeLiveData
import app.live.model2.TaggedValue
import logbuild.FlagLogger as BoolLog
import app.call.model.ErrorEvent
import text.MessageBuilder
import micapi.MicApi
import app.live.model2.GiftShowParams
import app.live.model2.MicState
import micdialog.DialogFactory
import app.live.ui3.GiftDialogFragment
import app.bag3.ElapsedStatReporter
import app.bag3.ElapsedTimeLogger
import app.bag3.FinishPingReporter
import app.bag3.LiveMicController
import app.bag3.SessionPingReporter
import micseat.findSelfMicUser
import org.greenrobot.eventbus.ThreadMode
import app.live.model.StatusEvent
import app.permission.PermissionRequester
import melrara.MelraRaManager
import melrara.MelraRaState
import melrara.MelraRaStatus
import app.ui6.DialogHelper
import app.live.room.LiveRoomBase
import app.chat.info.RoomState
import app.config8.RtcManager
import app.share.util2.ShareUtils
import stats.MicStats
import app.flags2.StatsReporter
import strings.StringDecoder
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import takemic.GiftComboTask
import app.live.gift.TakeMicGiftHandler
import app.common.isSameUser
import app.user.UserRepository
import session.SessionManager

// Reverses the character shift applied to encoded literals.
private fun decodeShifted(encoded: String): String {
    // Each code in 33..127 is moved down 37 within a 94-wide cycle, and other codes are copied
    // unchanged; the output has the same length as the input.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            c -= 37
            // Kotlin's % keeps the dividend's sign, so a negative difference needs the fix-up
            // below. Example: code 35 gives -2, r becomes 92, result 125; code 100 gives 63,
            // result 96.
            var r = c % 94
            if (r < 0) {
                r += 94
            }
            c = r + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

@Subscribable
class LiveMicPresenter(view: View, owner: ue, val hostView: TakeMicGiftHandler?) : LiveRoomBase(view, owner, true) {

    /**
     * Created on first read of .value. requestMic and showGiftPanel pass it to
     * DialogHelper.showIfAllowed, and the log line in requestMic also reads it, which creates it.
     */
    val dialogLazy = lazy { LoadingDialogs.create(host) }
    /**
     * Held weakly, so this reference does not keep a closed bottom sheet reachable; onRelease and
     * a failed show in showMicDialog reset it.
     */
    var pendingDialog: WeakReference<BottomListDialogFragment>? = null
    var confirmDialog: FullBleedDialog? = null
    lateinit var roomViewModel: LiveMicController
    /**
     * The user and mute flag saved by requestMic while the audio permission is being asked for.
     * The 4137 handler replays it when the result code is 5003, and both paths set it back to
     * null.
     */
    var pendingMicRequest: Pair<LiveMicUserInfo, Boolean>? = null
    /**
     * Set by showGiftPanel when the server demands payment, then consumed and cleared by the 77848
     * StatusEvent.
     */
    var pendingGiftUser: LiveMicUserInfo? = null
    /**
     * Holds the confirm dialog built in showConfirmDialog; the old one is dismissed before a new
     * one replaces it, and onRelease dismisses it.
     */
    var giftDialog: FullBleedDialog? = null

    override fun onInitData() {
        // ViewModelProvider scoped to host returns one LiveMicController per host, so every
        // component using the same host shares its state, such as isFetching and speakingUids.
        roomViewModel = ViewModelProvider(host).get(LiveMicController::class.java)
    }

    override fun bindView(view: View) {
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: TaggedValue) {
        val type = event.type
        val data = event.data
        // Event types not listed here are ignored.
        when (type) {
            4135 -> {
                // A payload that is not a RoomState ends the handler, because as? yields null.
                val state = data as? RoomState ?: return
                if (UserRepository.isSameUser(state.uid)) {
                    // Reloads seats only when the state belongs to the current user. The reload is
                    // not forced, so it is skipped while a fetch is running.
                    fetchGiftList({}, false)
                }
            }
            4137 -> {
                val code = data as? Int
                Logger.i(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("srViuyiwxTivqmwwmsrwViwypx viuyiwxGshiA") + code)
                // 5003 is the request code that requestMic and onRoomInfo pass to
                // PermissionRequester. The saved request is replayed through the same video or
                // audio choice as requestMic, and it is cleared even when none was saved.
                if (code != null && code == 5003) {
                    val request = pendingMicRequest
                    if (request != null) {
                        if (isVideoMode()) {
                            showGiftPanel(request.first)
                        } else {
                            val bundle = roomParams?.roomId ?: StringDecoder.decode("")
                            val result = roomViewModel.requestUserMic(request.first, bundle, request.second)
                            DialogHelper.showIfAllowed(result, context, null)
                        }
                    }
                    pendingMicRequest = null
                }
            }
            4199 -> {
                // An empty LiveMicUserInfo is sent with the mute flag set.
                requestMic(LiveMicUserInfo(), true)
            }
            4168 -> {
                fetchGiftList({}, true)
                // Besides the forced reload, a String payload names a seat whose info is cleared
                // in the locally held room info.
                val clearId = data as? String
                if (clearId != null) {
                    val roomInfo = viewModel.roomInfoLiveData.value
                    roomInfo?.updateSeatInfo(clearId)
                }
            }
            4099 -> {
                // The owner keeps the seat unless the room is in video mode.
                if (!viewModel.isSelfUser() || isVideoMode()) {
                    val roomInfo = viewModel.roomInfoLiveData.value
                    val params = if (roomInfo != null) roomInfo.findMicUser(UserRepository.getUid(), null) else null
                    // -1 when the current user holds no seat; releaseSeat still gets called with
                    // it.
                    val selfUid = params?.micId ?: -1
                    roomViewModel.releaseSeat(selfUid, roomParams?.roomId ?: "", true)
                }
            }
            4178 -> {
                Logger.i(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("hu1tevx} jsvgi vijviwlQmgWiex"))
                fetchGiftList({}, true)
            }
            4141 -> {
                fetchGiftList({}, true)
            }
        }
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        // Only the PROCESSING and END statuses force a seat reload; other statuses and a null info
        // are ignored.
        MelraRaManager.melraRaState.observe(ShareUtils.getLifecycleScope(lifecycleOwner)) { state: MelraRaState, _: Boolean ->
            val melraRaInfo = state.info
            if (melraRaInfo != null) {
                val status = melraRaInfo.status
                if (status != null && (status == MelraRaStatus.PICK_ME_STATUS_PROCESSING || status == MelraRaStatus.PICK_ME_STATUS_END)) {
                    Logger.i(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("lerhpiTmgoQi vijviwlQmgWiex wxexywA") + status)
                    fetchGiftList({}, true)
                }
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: ErrorEvent) {
        if (event.type == 16385) {
            // Plain cast: type 16385 must carry a Boolean, or a ClassCastException is thrown here.
            val isSelf = event.data as Boolean
            BoolLog.log("gsrrigxihA", StringBuilder(), isSelf, StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"))
            if (isSelf) {
                fetchGiftList({}, false)
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onFaceBeauty(event: FaceBeautyEvent) {
        throw NullPointerException()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        val data = event.data
        when (event.type) {
            77848 -> {
                // The pending user is cleared on both branches, so a repeated 77848 event cannot
                // send a second gift for the same user.
                val pending = pendingGiftUser
                val giftState = data as? MicGift
                if (giftState != null && pending != null) {
                    sendGift(pending, giftState)
                } else {
                    Logger.d(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("IZIRXcTE]cJSVcXEOIcQMG gerrsx kix teveq0 kmjxA") + data + StringDecoder.decode("0 pmziQmgYwivMrjsA") + pending)
                    ToastUtils.showToastRes(R.string.se9)
                }
                pendingGiftUser = null
            }
            77832 -> {
                val extra = data as? String ?: return
                val roomInfo = viewModel.roomInfoLiveData.value
                // Seat id of the uid in the payload, or -1 when that uid is not seated.
                val pos = roomInfo?.findMicUser(extra, null)?.micId ?: -1
                val vm = roomViewModel
                val roomId = roomParams?.roomId ?: ""
                val d = System.currentTimeMillis()
                // Only positive seat ids start a request. For example pos 3 goes to startRequest,
                // while 0 and -1 are only logged.
                if (pos > 0) {
                    val aVar = LiveMicController.startRequest(vm, decodeShifted("omgo"), pos, roomId, extra)
                    // Both observers get the start time d taken just before the request.
                    aVar.dataEvent.observe(null, ElapsedTimeLogger(d))
                    aVar.errorEvent.observe(null, ElapsedStatReporter(d))
                } else {
                    val tag = StringDecoder.decode("hu1VssqQmgEgxmsrZmi{Qship")
                    OutlinedLog.logInt("wirhOmgoSjjQmg ivvsv xevkixQmgMh A ", StringBuilder(), pos, tag)
                }
            }
            77833 -> {
                // Returns when both isSelfUser and isManager are false; 77834 below has no such
                // check.
                if (!viewModel.isSelfUser() && !viewModel.isManager()) {
                    return
                }
                val extra = data as? String ?: return
                val roomInfo = viewModel.roomInfoLiveData.value
                val pos = roomInfo?.findMicUser(extra, null)?.micId ?: -1
                // Differs from the 77834 branch only in this true flag.
                val r = roomViewModel.requestSeat(pos, extra, roomParams?.roomId ?: "", true)
                if (r != null) {
                    DialogHelper.showIfAllowed(r, context, null)
                }
            }
            77834 -> {
                val extra = data as? String ?: return
                val roomInfo = viewModel.roomInfoLiveData.value
                val pos = roomInfo?.findMicUser(extra, null)?.micId ?: -1
                val r = roomViewModel.requestSeat(pos, extra, roomParams?.roomId ?: "", false)
                if (r != null) {
                    DialogHelper.showIfAllowed(r, context, null)
                }
            }
            77839 -> {
                // The Boolean payload picks which encoded action literal is sent for the caller's
                // own seat.
                val mute = data as? Boolean ?: return
                val roomInfo = viewModel.roomInfoLiveData.value
                val params = if (roomInfo != null) roomInfo.findMicUser(UserRepository.getUid(), null) else null
                val myPos = params?.micId ?: -1
                val vm = roomViewModel
                val roomId = roomParams?.roomId ?: ""
                val d = System.currentTimeMillis()

                // r stays null when the caller is not seated, so no dialog is shown for that case.
                val r = if (myPos > 0) {
                    val action = if (mute) decodeShifted("sr") else decodeShifted("sjj")
                    val call = LiveMicController.startRequest(vm, action, myPos, roomId, UserRepository.getUid())
                    // The observers get the mute flag and the start time d.
                    call.dataEvent.observe(null, FinishPingReporter(mute, d))
                    call.errorEvent.observe(null, SessionPingReporter(mute, d))
                    call
                } else {
                    val tag = StringDecoder.decode("hu1VssqQmgEgxmsrZmi{Qship")
                    OutlinedLog.logInt("wirhQmgSrSvSJJ ivvsv qmgMh A ", StringBuilder(), myPos, tag)
                    null
                }

                if (r != null) {
                    DialogHelper.showIfAllowed(r, context, null)
                }
            }
            77840 -> {
                // Updates the caller's own seat in local room info only, with no server call, and
                // only when the caller holds a positive seat id.
                val s = data as? String ?: return
                val roomInfo = viewModel.roomInfoLiveData.value
                val params = if (roomInfo != null) roomInfo.findMicUser(UserRepository.getUid(), null) else null
                if (params != null && params.micId > 0) {
                    // The hash picks the branch, the decoded literal confirms the match.
                    when (s.hashCode()) {
                        3551 -> {
                            if (decodeShifted("sr") == s) params.micStatus = s
                        }
                        109935 -> {
                            if (decodeShifted("sjj") == s) params.micStatus = s
                        }
                        102846135 -> {
                            if (decodeShifted("piezi") == s) {
                                // The seat keeps its micId but gets an otherwise blank
                                // LiveMicUserInfo, so the slot stays in micList with its user
                                // cleared.
                                val userInfo = LiveMicUserInfo()
                                userInfo.micId = params.micId
                                params.update(userInfo)
                            }
                        }
                    }
                    Logger.d(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("vijviwlQ}PsgepQmgWiex vijviwl qmg>") + viewModel.roomInfoLiveData.value?.micList)
                    val aK = viewModel.roomInfoLiveData.value
                    // Broadcasts the edited micList so listeners redraw; -1L takes the slot where
                    // onRoomInfo passes micUpdateAt.
                    AppEventBus.post(StatusEvent(77835, MicState(-1L, aK?.micList)))
                }
            }
            77841 -> {
                val gameInfo = data as? GameInfo ?: return
                Logger.d(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("IZIRXcGLERKIcXLIQI keqiMhA") + gameInfo.gameId)
                val gameId = gameInfo.gameId
                // A null gameId is stored as the decoded default.
                StatsReporter.gameId = gameId ?: StringDecoder.decode("")
            }
        }
    }

    fun showGiftPanel(user: LiveMicUserInfo) {
        // A non-blank micRole limits who may take the seat: a current user flagged isUser needs
        // role "user", and one flagged isAnchor needs "anchor". A null or blank role skips both
        // checks.
        val gender = user.micRole
        val user2 = UserRepository.getUserInfo2()
        if (gender != null && !gender.isBlank()) {
            if (user2 != null && user2.isUser && gender != "user") {
                ToastUtils.showToastRes(R.string.n2c)
                return
            }
            if (user2 != null && user2.isAnchor && gender != "anchor") {
                ToastUtils.showToastRes(R.string.n2h)
                return
            }
        }
        val isVideo = viewModel.isMicFree()
        // Free mic mode or an anchor caller takes the seat directly, unmuted, with no payment
        // step.
        if (isVideo || (user2 != null && user2.isAnchor)) {
            Logger.d(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("zmhisTevx}XeoiQmg womt te}"))
            val r = roomViewModel.requestUserMic(user, roomParams?.roomId ?: StringDecoder.decode(""), false)
            DialogHelper.showIfAllowed(r, context, dialogLazy.value)
            return
        }
        // When this stored flag is true, the join check is skipped and sendGift runs with no gift,
        // so the gift must come from the server response.
        if (DefaultConfig.appConfig.getStore().getBoolean(decodeShifted("oi}czmhisctevx}cxeoicqmgcte}cwmpirx"), false)) {
            sendGift(user, null)
        } else {
            val r = roomViewModel.requestAudienceJoin(user, roomParams?.roomId ?: "", false)
            // Only a response with needPay set acts; a paid seat with a gift saves the user for
            // 77848 and opens the payment dialog.
            r.dataEvent.observe(null) { response: MicState? ->
                if (response != null && response.needPay) {
                    val micGift = response.gift
                    if (micGift != null) {
                        pendingGiftUser = user
                        val fm = host.supportFragmentManager
                        val tag = StringDecoder.decode("VssqTevx}ZmhisXeoiQmgTe}Hmepsk")
                        // The tag lookup keeps a second payment dialog from stacking on an open
                        // one.
                        if (fm.findFragmentByTag(tag) == null) {
                            GiftDialogFragment().also {
                                it.arguments = Bundle().also { b -> b.putParcelable(StringDecoder.decode("xeoicqmgckmjx"), micGift) }
                                it.show(fm, tag)
                            }
                        }
                    } else {
                        ToastUtils.showToastRes(R.string.se9)
                        Logger.d(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("zmhisTevx}XeoiQmg,- wlsyph te} fyx kmjx mw iqtx}"))
                    }
                }
            }
            // Attached after the observers are registered.
            DialogHelper.showIfAllowed(r, context, dialogLazy.value)
        }
    }

    fun sendGift(user: LiveMicUserInfo, gift: MicGift?) {
        // Read when sendGift is called and used later by the recharge path on error.
        val str = viewModel.anchorId.value
        val r = roomViewModel.requestAudienceJoin(user, roomParams?.roomId ?: "", true)
        r.dataEvent.observe(null) { response: MicState? ->
            // A gift passed in by the caller wins over the one in the response.
            val picked = gift ?: response?.gift
            if (picked != null) {
                val handler = hostView
                if (handler != null) {
                    val giftInfo = GiftInfo()
                    giftInfo.giftId = picked.giftId
                    giftInfo.iconUrl = picked.iconUrl
                    giftInfo.giftName = picked.giftName
                    giftInfo.displayCoins = picked.displayCoins
                    giftInfo.animationDurationSec = picked.animationDurationSec
                    giftInfo.animationFileType = picked.animationFileType
                    giftInfo.animationFileUrl = picked.animationFileUrl
                    giftInfo.newCombo = false
                    // The gift animation container is looked up in the handler's host.
                    val group = handler.host.findViewById<ViewGroup>(R.id.i_5)
                    val sceneId = handler.giftSceneId
                    val anchorId = handler.viewModel.anchorId.value ?: ""
                    val extra = StringDecoder.decode("")
                    val panelType = handler.giftPanelType()
                    val giftType = giftInfo.giftType
                    val source = handler.giftSource
                    val count = picked.giftCount
                    val roomSource = handler.roomParams?.source ?: StringDecoder.decode("")
                    val micGiftUser = handler.micGiftUser
                    val receiverUid = micGiftUser.value.uid
                    val receiver = UserInfo()
                    val uid = micGiftUser.value.uid
                    // A null receiver uid falls back to the decoded default.
                    receiver.uid = uid ?: StringDecoder.decode("")
                    receiver.nickName = micGiftUser.value.nickName
                    receiver.avatarUrl = micGiftUser.value.avatarUrl
                    val showType = StringDecoder.decode("wmrkpi")
                    val from = StringDecoder.decode("xeoicqmg")
                    val showParams = GiftShowParams(group, sceneId, anchorId, extra, panelType, giftInfo, giftType, source,
                        count, roomSource, receiverUid, receiver, showType, 1, from, user.micId, 1)
                    // Order matters: the count is recorded and 77849 posted, then any running
                    // combo job is cancelled before a new GiftComboTask starts, so within this
                    // path one combo job runs per handler, and finally 4180 carries the show
                    // params.
                    handler.lastGiftCount = picked.giftCount
                    AppEventBus.post(StatusEvent(77849, null))
                    handler.giftJob?.cancel(null)
                    handler.giftJob = ShareUtils.getLifecycleScope(handler.lifecycleOwner).launch(block = GiftComboTask())
                    AppEventBus.post(TaggedValue(4180, showParams))
                }
            }
        }
        r.errorEvent.observe(null) { error: FailureInfo ->
            if (error.title == "5100") {
                val handler = hostView
                if (handler != null) {
                    val stage = handler.giftController.value.getEventScene(handler.giftSceneId)
                    val sender = handler.paymentController.value
                    val activity = handler.host
                    val event = PayExtraInfo()
                    sender.showRecharge(activity, stage, str, event)
                }
            }
        }
        DialogHelper.showIfAllowed(r, context, null)
    }

    /**
     * True only in a party room whose mode is MODE_VIDEO; every other room kind gives false.
     */
    fun isVideoMode(): Boolean {
        if (viewModel.isPartyRoom()) {
            if (viewModel.roomMode == RoomModeType.MODE_VIDEO.value) {
                return true
            }
        }
        return false
    }

    fun requestMic(user: LiveMicUserInfo, isMuted: Boolean) {
        // When the room is not ready: toast, post 77829, and leave pendingMicRequest untouched.
        if (!MeRoomCheck.ready) {
            ToastUtils.showToast(decodeShifted("Tpiewi vi1irxiv xli vssq erh xv} ekemr"))
            AppEventBus.post(StatusEvent(77829, null))
            return
        }
        // Saved before the permission check so the 4137 handler can replay it after the user
        // answers.
        pendingMicRequest = Pair(user, isMuted)
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted; the one-element array
        // only supplies index 0.
        if (PermissionCompat.checkSelfPermission(host, arrayOf(StringDecoder.decode("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))[0]) == 0) {
            Logger.d(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("lerhpiQmgWxexywIqtx} ywiv xeoi qmg psehmrkHmepskA") + dialogLazy.value)
            if (isVideoMode()) {
                showGiftPanel(user)
            } else {
                val r = roomViewModel.requestUserMic(user, roomParams?.roomId ?: StringDecoder.decode(""), isMuted)
                DialogHelper.showIfAllowed(r, context, dialogLazy.value)
            }
            pendingMicRequest = null
        } else {
            ToastUtils.showToast(AppResources.getStringById(R.string.ni9))
            // Denied: ask again with request code 5003, which the 4137 handler matches, and report
            // the denial with reason literal "4".
            PermissionRequester.request(host, arrayOf(StringDecoder.decode("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")), 5003)
            val msg = AppResources.getStringById(R.string.ni9)
            val reason = StringDecoder.decode("4")
            val roomType = roomViewModel.roomType()
            StatsReporter.report(roomType, msg, reason)
        }
    }

    fun showMicDialog(user: LiveMicUserInfo) {
        // Only users for whom isSelfUser is true get the mode choice sheet; everyone else requests
        // an unmuted seat directly.
        if (viewModel.isSelfUser()) {
            Logger.d(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("lerhpiQmgWxexywIqtx} mwVssqS{riv psgo hmepsk"))
            if (DeviceUtils.isActivityInvalid(host)) {
                Logger.w(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("Egxmzmx} mw mppikep0 womt wls{mrk hmepsk"))
                return
            }
            try {
                val dialog = BottomListDialogFragment.show(host, 0.0f)
                if (dialog != null) {
                    dialog.onCloseClick = DismissDialogAction(dialog)
                    dialog.actions = buildMicActions(user)
                    pendingDialog = WeakReference(dialog)
                }
            } catch (e: IllegalStateException) {
                Logger.e(StringDecoder.decode("VssqQmgVikmsrPskmgGsrxvsppiv"), StringDecoder.decode("Jempih xs wls{ hmepsk> ") + e)
                pendingDialog = null
            }
            return
        }
        requestMic(user, false)
    }

    fun buildMicActions(user: LiveMicUserInfo): ArrayList<BottomListAction> {
        val actions = ArrayList<BottomListAction>()
        // With canTakeVideoMic false, the list has one entry, the unmuted request; otherwise the
        // muted request comes first.
        if (canTakeVideoMic()) {
            actions.add(BottomListAction(AppResources.getStringById(R.string.ncj), SafeLiveData(true), action = { requestMic(user, true) }))
        }

        actions.add(BottomListAction(AppResources.getStringById(R.string.skz), SafeLiveData(true), action = { requestMic(user, false) }))
        return actions
    }

    fun showConfirmDialog(user: LiveMicUserInfo) {
        // Only users for whom isSelfUser is true get the invite confirm; others see a toast.
        // Confirming calls inviteMic for the given user, and cancelling does nothing.
        if (viewModel.isSelfUser()) {
            giftDialog?.dismiss()

            val pw2 = context
            val pw3 = {
                val vm = roomViewModel
                val r = vm.inviteMic(user, roomParams?.roomId ?: "", false)
                DialogHelper.showIfAllowed(r, context, null)
            }
            val b1200 = fun() {}
            giftDialog = DialogFactory.createConfirm(pw2, AppResources.getStringById(R.string.nqw), pw3, b1200)
            DialogUtils.showSafely(giftDialog, null)
        } else {
            ToastUtils.showToast(AppResources.getStringById(R.string.njn))
        }
    }

    override fun onRelease() {
        // Dismisses the bottom sheet if it is still reachable, then drops the reference; onRelease
        // leaves the two dialog fields set after dismissing them.
        pendingDialog?.get()?.dismiss()
        pendingDialog?.clear()
        pendingDialog = null
        giftDialog?.dismiss()
        confirmDialog?.dismiss()
    }

    fun handleAudioVolumes(volumeInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, micInfos: List<LiveMicUserInfo>) {
        if (volumeInfos == null) return
        // Speakers that are neither on a seat nor the host.
        val args = ArrayList<IRtcEngineEventHandler.AudioVolumeInfo>()
        for (info in volumeInfos) {
            // Agora reports the local speaker with uid 0, so the own numeric uid is written into
            // the info object in place.
            if (info.uid == 0) {
                info.uid = UserRepository.getUidInt()
            }
            val uid = info.uid
            // Compared as strings. For example, uid 1234 is collected only if no seat has uid
            // "1234" and hostUid is not "1234".
            val isFound = micInfos.find { it.uid == uid.toString() } != null
            if (!isFound && info.uid.toString() != roomParams?.hostUid) {
                args.add(info)
            }
        }
        // When every speaker is known, no reload happens; otherwise a non-forced reload hands the
        // unknown speakers to UnknownSpeakerHandler.
        if (args.isEmpty()) return
        StatsReporter.recordRefresh()
        fetchGiftList(UnknownSpeakerHandler(args, this), false)
    }

    fun showUserMenu(user: LiveMicUserInfo) {
        // Own seat: confirm, then release it with the false flag; another user's seat opens that
        // user's dialog through SessionManager.
        val isSelf = UserRepository.getUid() == user.uid
        if (isSelf) {
            confirmDialog?.dismiss()
            val pw2 = context
            confirmDialog = DialogFactory.createConfirm(pw2, AppResources.getStringById(R.string.spf), {
                val roomInfo = viewModel.roomInfoLiveData.value
                val params = if (roomInfo != null) roomInfo.findMicUser(UserRepository.getUid(), null) else null
                val pos = params?.micId ?: -1
                roomViewModel.releaseSeat(pos, roomParams?.roomId ?: "", false)
            }, {})
            confirmDialog?.show()
        } else {
            // An unregistered SessionManager fails with IllegalStateException instead of silently
            // doing nothing.
            val service = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
                ?: throw IllegalStateException(
                    MessageBuilder.build("Riih mqtp ", StringBuilder(), SessionManager::class.java, " mrxivjegi").toString()
                )
            (service as SessionManager).showDialog(host, user.uid ?: "")
        }
    }

    fun fetchGiftList(callback: (List<LiveMicUserInfo>) -> Unit, forceReload: Boolean) {
        val roomParams0 = roomParams?.roomId
        // A null or empty room id skips the reload entirely.
        if (TextUtils.isEmpty(roomParams0)) return
        val r = roomViewModel
        // A running fetch blocks unforced reloads; forceReload starts a parallel one.
        if (r.isFetching && !forceReload) {
            return
        }
        val type = roomParams?.roomId ?: ""
        val value = app.util.AppUtils.wrapFlow(GsonFactory.getInstance(MicApi::class.java, true, true).getMicSeats(type))
        // The request runs in the controller's viewModelScope on the DEFAULT dispatcher, so it is
        // not tied to this presenter's lifecycle, while results are collected against
        // lifecycleOwner.
        value.collectInScope(r.viewModelScope, CoroutineDispatchers.DEFAULT)
        val loadingUpdater = LoadingStateUpdater(this)
        value.loading.observe(null, loadingUpdater)
        // RoomMicListHandler receives the seat list together with the caller's callback; most
        // callers pass an empty lambda.
        value.collect(lifecycleOwner, RoomMicListHandler(this, callback))
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        val local = viewModel.roomInfoLiveData.value
        // Looks up the caller's seat in the locally held room info, not in the roomInfo argument.
        val aK = if (local != null) local.findMicUser(UserRepository.getUid(), null) else null
        if (viewModel.isSelfUser() && RtcManager.localMuted) {
            // With aK null, aK?.micStatus is null, which is not "on", so true is posted.
            AppEventBus.post(StatusEvent(77828, aK?.micStatus != "on"))
        } else if (aK != null) {
            AppEventBus.post(StatusEvent(77828, aK.micStatus != "on"))
            // A seated caller without the audio permission is asked again with code 5003 instead
            // of getting the 77825 seat-state event; a missing micUpdateAt is sent as 0L.
            if (PermissionCompat.checkSelfPermission(host, arrayOf(StringDecoder.decode("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))[0]) == 0) {
                AppEventBus.post(StatusEvent(77825, MicState(viewModel.roomInfoLiveData.value?.micUpdateAt ?: 0L, viewModel.roomInfoLiveData.value?.micList)))
            } else {
                ToastUtils.showToast(AppResources.getStringById(R.string.ni9))
                PermissionRequester.request(host, arrayOf(StringDecoder.decode("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")), 5003)
            }
        } else {
            // 77826 is posted only when the caller holds no seat and the first branch did not
            // match.
            AppEventBus.post(StatusEvent(77826, null))
        }
        // Whatever branch ran, the speaking set is cleared and both stats and micListState take
        // the new roomInfo.micList.
        roomViewModel.speakingUids.clear()
        MicStats.update(roomInfo.micList)
        roomViewModel.micListState.update(roomInfo.micList)
    }
}
