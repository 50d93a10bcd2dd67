/*
 * Shows a room's mic seats in a grid and keeps each seat's data in step with room events, but only
 * while the room is in chat mode. initMicList builds the RecyclerView and MicPresenter and sends
 * seat taps to the LiveMicPresenter. The event handlers then patch the adapter's LiveMicUserInfo
 * items in place: speaking volume, income, and the big emoji shown. Mic-state events also replace
 * the room's mic list and mute or unmute remote RTC streams. lastUpdateTime and needsInitialLoad
 * carry state across events, and onRoomInfo resets both.
 */
package app.live.mic2

import app.utils.DB
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.bag3.LiveMicController
import app.bag3.PlaceholderViewModel
import app.codec.StringCodec
import app.config8.RtcManager
import app.core2.ConfigHolder
import kotlinx.coroutines.CoroutineStart as StartMode
import app.flags2.MicPositionTracker
import app.home.gamelist.MicPresenter
import app.live.api.LiveApi
import app.live.features.TaggedValue
import app.live.features.TaggedValueAlt
import app.live.mic3.LiveMicPresenter
import app.live.model.StatusEvent
import app.live.model2.Emoji
import app.live.model2.LiveRankList
import app.live.model2.MicState
import app.live.push.RtcLivePusher
import app.live.room.LiveRoomBase
import logging.LogHelper
import app.net5.GsonFactory
import app.offline.GarveFenHelper
import app.report2.ReportSender
import app.util.AppUtils.wrapFlow
import app.text.TextHelper
import app.toast.customToast
import app.common.isSameUser
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.syradex.lite.vibe.app.lib_commons.widget.list.WrapGridLayoutManager
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILivePusher
import cover.GameStatusEvent
import eventbus.Subscribable
import io.agora.rtc2.IRtcEngineEventHandler
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

@Subscribable
class RoomMicPanel(
    view: View,
    lifecycleOwner: LifecycleOwner,
    autoBind: Boolean,
    val micCallback: LiveMicPresenter
) : LiveRoomBase(view, lifecycleOwner, autoBind) {
    /**
     * Created fresh on each initMicList call. Handlers use it to find a seat's view by adapter
     * position.
     */
    var micRecycler: RecyclerView? = null
    var micAdapter: MicPresenter? = null

    /**
     * Highest micUpdateAt that has been applied to the mic list. A mic-state event with an older
     * or equal stamp does not refresh the list, unless its stamp is -1.
     */
    var lastUpdateTime = 0L
    /**
     * Allows reportMicStats at most once after each onRoomInfo, on the first qualifying refresh.
     */
    var needsInitialLoad = true

    /**
     * Stays false until the recycler has run the post queued at the end of initMicList. Until
     * then, onGameStatusEvent ignores events.
     */
    var gameModeActive = false

    var micViewModel: LiveMicController? = null
    var roomViewModel: PlaceholderViewModel? = null

    override fun onInitData() {
        // ViewModelProvider.get returns the same instance for a given owner, so these view models
        // are shared with anything else using the same host.
        val vm = ViewModelProvider(host)
        micViewModel = vm.get(LiveMicController::class.java)
        roomViewModel = vm.get(PlaceholderViewModel::class.java)
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // Resetting here lets the first mic update of a new room through, whatever its stamp, and
        // re-arms the one-time stats report.
        needsInitialLoad = true
        lastUpdateTime = 0L
    }

    fun initMicList(view: View, roomInfo: LiveRoomInfo) {
        val recycler = RecyclerView(view.context).apply {
            id = R.id.iah
        }

        micRecycler = recycler

        val container = view.findViewById<ConstraintLayout>(R.id.ls1)
        // Clearing the container first means calling this again replaces the previous recycler
        // instead of stacking a second one.
        container.removeAllViews()

        container.addView(
            recycler,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        micRecycler?.run {
            val roomType = roomParams?.roomType
            if (roomType == null) {
                Logger.debug(
                    StringCodec.decode("VssqQmgVikmsrGsrxvsppiv"),
                    StringCodec.decode("mrmxQmgVikmsr qVssqTeveqwC2vssqX}ti mw rypp")
                )
                return@run
            }
            roomType.run {
                when {
                    // Type 2 uses a 5-span vertical grid and type 1 a 4-span horizontal grid. Any
                    // other type leaves the layout manager unset, though the adapter is still
                    // attached.
                    roomType == 2 -> layoutManager = WrapGridLayoutManager(
                        this@RoomMicPanel.context,
                        5,
                        RecyclerView.VERTICAL,
                        false,
                        false
                    )

                    roomType == 1 -> layoutManager = WrapGridLayoutManager(
                        this@RoomMicPanel.context,
                        4,
                        RecyclerView.HORIZONTAL,
                        false,
                        false
                    )
                }
                val roomType = roomParams?.roomType
                micAdapter = MicPresenter(null).apply {
                    this.roomType = roomType
                    gameMode = false
                    // A click is forwarded only when the room info LiveData currently has a value.
                    // Otherwise it is dropped silently.
                    onSeatClick = { position, uiInfo ->
                        val userInfo = uiInfo as LiveMicUserInfo?
                        viewModel.roomInfoLiveData.value?.let { roomModel ->
                            micCallback.onMicClick(
                                roomModel = roomModel,
                                userInfo = userInfo,
                                position = position
                            )
                        }
                    }
                    onSeatLongClick = { position, uiInfo ->
                        micCallback.onMicLongClick(
                            position = position,
                            micUserInfo = uiInfo as LiveMicUserInfo?
                        )
                    }
                    onUserAction = { userInfo, action ->
                        micCallback.handleMicUserAction(
                            action = action,
                            userInfo = userInfo as LiveMicUserInfo,
                        )
                    }
                }
                adapter = micAdapter
            }
        }
        // Runs after the run block whatever its outcome, so it acts on whichever adapter
        // micAdapter holds at this point.
        micAdapter?.submitList(roomInfo.micList)
        // Posting delays the flag until after the current layout pass, so game-mode events that
        // arrive during setup are ignored.
        micRecycler?.post { gameModeActive = true }
    }

    override fun bindView(view: View) {

    }

    // Only the chat mode shows the mic seats handled here.
    fun isChatMode(): Boolean {
        return when (viewModel.roomInfoLiveData.value?.modeType) {
            RoomModeType.MODE_NONE.value -> false
            RoomModeType.MODE_CHAT.value -> true
            RoomModeType.MODE_VIDEO.value -> false
            else -> false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        // Every event handler in this class starts with this same chat-mode gate.
        if (!isChatMode()) {
            return
        }
        if (!gameModeActive) return

        val isGameMode = event.enabled

        micAdapter?.gameMode = isGameMode

        // Setting the same adapter again, then notifying, makes every seat rebind under the new
        // gameMode value.
        micRecycler?.adapter = micAdapter
        micAdapter?.notifyDataSetChanged()

        val currentPositions = MicPositionTracker.micPositions

        host?.let { context ->

            if (currentPositions.isNotEmpty()) {
                MicPositionTracker.micPositions.clear()
                MicPositionTracker.avatarPositions.clear()
                MicPositionTracker.refreshMicPositions(context)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        if (!isChatMode()) {
            return
        }
        when (event.tag) {

            // Spreads an RTC volume array over the seats. Each seat whose uid matches an entry
            // gets that entry, and uid 0 counts as the local user through isSameUser. A seat with
            // no match has its old volume cleared. For example, with entries for uids 0 and 123,
            // seat "123" and the user's own seat get entries and every other seat is cleared.
            77836 -> {
                @Suppress("UNCHECKED_CAST")
                val volumeInfoArray =
                    event.value as? Array<IRtcEngineEventHandler.AudioVolumeInfo>

                micAdapter?.items?.let { micList ->

                    micViewModel?.let {

                        @Suppress("UNCHECKED_CAST")
                        val list = micList as List<LiveMicUserInfo>

                        list.forEach { info ->

                            val matchedVolume =
                                volumeInfoArray?.firstOrNull { volume ->
                                    volume.uid.toString() == info.uid ||
                                            (volume.uid == 0 &&
                                                    UserRepository.isSameUser(info.uid))
                                }

                            when {

                                // When there is no match and the volume is already null, neither
                                // branch runs and the seat is left unchanged.
                                matchedVolume == null &&
                                        info.volumeInfo != null -> {

                                    info.volumeInfo = null
                                }

                                matchedVolume != null -> {

                                    info.volumeInfo = matchedVolume
                                }
                            }
                        }
                    }

                    // Called whenever the adapter has items, even if micViewModel is null and the
                    // per-seat matching above was skipped.
                    micCallback.handleAudioVolumes(
                        volumeInfoArray,
                        micList
                    )
                }
            }

            77835 -> {

                val micState =
                    event.value as? MicState ?: return

                Logger.debug(
                    StringCodec.decode("VssqQmgVikmsrGsrxvsppiv"),
                    StringCodec.decode("gyvQmgYthexiExA") +
                            lastUpdateTime +
                            StringCodec.decode("0pmziQmgRmqQwk qmgYthexiExA") +
                            micState.micUpdateAt +
                            StringCodec.decode(" glerkiIzirxA") +
                            micState.changeEvent
                )

                // For example, with lastUpdateTime at 100: a stamp of 90 is skipped. A stamp of
                // 120 refreshes, provided a room type is known. A stamp of -1 always refreshes,
                // but it never raises lastUpdateTime, because it is not greater than 100.
                val shouldRefreshMicList = when {

                    micState.micUpdateAt == -1L -> true

                    micState.micUpdateAt > lastUpdateTime &&
                            roomParams?.roomType != null -> true

                    else -> false
                }

                if (shouldRefreshMicList) {

                    Logger.debug(
                        StringCodec.decode("VssqQmgVikmsrGsrxvsppiv"),
                        StringCodec.decode("vijviwl qmg")
                    )

                    micViewModel?.mergeUserInfo(
                        micState.micList
                    )

                    // Stores a mutable copy of the new list on the current room info object, if
                    // there is one.
                    viewModel
                        .roomInfoLiveData
                        .value
                        ?.micList = micState.micList?.toMutableList()

                    ConfigHolder.update()

                    // The same test as the second refresh case, so forced refreshes with a stamp
                    // of -1 leave the stored stamp alone.
                    if (
                        micState.micUpdateAt > lastUpdateTime &&
                        roomParams?.roomType != null
                    ) {
                        lastUpdateTime =
                            micState.micUpdateAt
                    }

                    MicPositionTracker.setMicUsers(
                        micState.micList
                    )

                    // A stamp above 0 rules out forced refreshes. The needsInitialLoad reset below
                    // makes this fire once per room.
                    val shouldReportMicStats =
                        micState.micUpdateAt > 0L &&
                                needsInitialLoad &&
                                viewModel.isRoomPending() &&
                                viewModel.hasGameId()

                    if (shouldReportMicStats) {

                        needsInitialLoad = false

                        micViewModel?.reportMicStats()
                    }
                }

                // Muting below is driven by the event's list even when the refresh above was
                // skipped. A null or empty list ends the handler here.
                val micList = micState.micList

                if (micList.isNullOrEmpty()) {
                    return
                }

                val pusher: ILivePusher? = this@RoomMicPanel.pusher

                // Stays true while no seat in the list carries a valid uid.
                var noRemoteMic = true

                // A single try wraps the whole loop, so the first exception stops the loop and
                // later seats keep their earlier mute state.
                try {
                    for (micUserInfo in micList) {

                        val uid = micUserInfo.uidAsInt

                        // Seats whose uid is 0 or negative are skipped and do not count as seats
                        // with a user.
                        if (uid <= 0) {
                            continue
                        }

                        noRemoteMic = false

                        val micTaken = micUserInfo.isMicTaken

                        // A seat user who has not taken the mic gets both audio and video muted,
                        // and one who has taken it is unmuted.
                        val shouldMuteRemote = !micTaken

                        Logger.info(
                            StringCodec.decode("VssqQmgVikmsrGsrxvsppiv"),
                            uid.toString() +
                                    StringCodec.decode(" mwXeoirQmgA") +
                                    micTaken +
                                    StringCodec.decode("0eyhms erh zmhis qyxi ") +
                                    shouldMuteRemote
                        )

                        if (isRapidRepeat()) {

                            (pusher as RtcLivePusher?)?.muteRemoteAudioStream(
                                uid,
                                shouldMuteRemote
                            )

                            (pusher as RtcLivePusher?)?.muteRemoteVideoStream(
                                uid,
                                shouldMuteRemote
                            )
                        } else {

                            RtcManager.muteRemoteAudioStream(uid, shouldMuteRemote)

                            RtcManager.muteRemoteVideoStream(uid, shouldMuteRemote)
                        }
                    }
                } catch (error: Exception) {

                    LogHelper.logWithException(
                        "hu1wigyvmx}JsvIegl ivvsv ",
                        StringBuilder(),
                        error,
                        StringCodec.decode("|lw1psk")
                    )
                }

                // The code below runs only when every seat in the list had a uid of 0 or less.
                if (!noRemoteMic) {
                    return
                }

                // When the config is not ready, the isRapidRepeat path mutes all remote audio and
                // video. The other path only writes a log.
                if (!ConfigHolder.isReady()) {

                    if (isRapidRepeat()) {

                        Logger.info(
                            StringCodec.decode("VssqQmgVikmsrGsrxvsppiv"),
                            StringCodec.decode("qyxiEppViqsxiEyhmsZmhisWxvieqw")
                        )

                        (pusher as RtcLivePusher?)?.muteAllRemoteAudioStreams(true)

                        (pusher as RtcLivePusher?)?.muteAllRemoteVideoStreams(true)
                    } else {

                        Logger.info(
                            StringCodec.decode("VssqQmgVikmsrGsrxvsppiv"),
                            StringCodec.decode("qyxiEppViqsxiEyhmsZmhisWxvieqw tevx}")
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(bean: TaggedValueAlt) {
        if (!isChatMode()) {
            return
        }
        when (bean.tag) {
            86022 -> {
                // Income data is used only when its live id matches the room's id, as read through
                // getRoomTitle.
                val data = bean.value as? LiveRankList ?: return

                if (data.getLiveId() != viewModel.getRoomTitle()) return

                Logger.info(
                    StringCodec.decode("VssqQmgVikmsrGsrxvsppiv"),
                    StringCodec.decode("IZIRXcQMGcMRGSQIcYTHEXI mxiqA") + data
                )
                val micList =
                    micAdapter?.items ?: return

                // Each income entry is attached to the first seat with the same uid. A null income
                // uid is compared as the empty string.
                data.getData()?.forEach { userIncome ->

                    val matchedMic = micList.firstOrNull { micItem ->
                        (micItem as LiveMicUserInfo).uid == (userIncome.uid ?: "")
                    } as LiveMicUserInfo?
                    if (matchedMic != null) {
                        matchedMic.micIncomeInfo = userIncome

                        Logger.debug(
                            StringCodec.decode("VssqQmgVikmsrGsrxvsppiv"),
                            StringCodec.decode("ythexiQmgMrgsqi qmgMrgsqiMrjsA") + matchedMic.micIncomeInfo
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: TaggedValue) {
        if (!isChatMode()) {
            return
        }
        when (event.tag) {

            4121 -> {
                // Empties the seat list shown by the adapter. The room info's own mic list is left
                // untouched.
                micAdapter?.submitList(ArrayList<LiveMicUserInfo>())

                Logger.debug(
                    StringCodec.decode("VssqQmgVikmsrGsrxvsppiv"),
                    StringCodec.decode("IZIRXcVSSQcMRJScGLERKI qmg viwix")
                )
            }

            // The local user sends a big emoji. This needs the user to be on a seat with the mic
            // taken, and that seat's view must be laid out. The send is skipped if the same emoji
            // is already playing there.
            4150 -> {

                val data = event.value as? Emoji

                val userInfo = viewModel.roomInfoLiveData.value?.let { roomInfo ->
                    roomInfo.findMicUser(UserRepository.getUid(), null)
                }

                if (userInfo?.isMicTaken != true) {
                    return
                }

                val adapterList =
                    micAdapter?.items ?: return

                adapterList.forEachIndexed { index, item ->

                    val micUser = item as LiveMicUserInfo

                    // Matches on micId, not uid, to find the adapter position of the user's own
                    // seat.
                    if (micUser.micId != userInfo.micId) {
                        return@forEachIndexed
                    }

                    val playerView = micRecycler
                        ?.layoutManager
                        ?.findViewByPosition(index)
                        ?.findViewById<AnimEffectView>(R.id.ihx)
                        ?: return

                    val tag = StringCodec.decode("VssqQmgVikmsrGsrxvsppiv")
                    val builder = StringBuilder()
                    builder.append(StringCodec.decode("mwErmqexmrkA"))
                    TextHelper.appendFlag(builder, playerView.playing, "0iqsnmMhA")
                    Logger.debug(
                        tag,
                        builder.append(data?.emojiId == micUser.bigEmojiInfo?.emojiId).toString()
                    )

                    // The same emoji is still playing on this seat, so it is not sent again.
                    if (
                        playerView.playing &&
                        data?.emojiId == micUser.bigEmojiInfo?.emojiId
                    ) {
                        ToastUtils.showShortToast(
                            AppResources.getStringById(R.string.nqp)
                        )
                        return
                    }

                    // The seat's emoji is recorded only when the request reports success, so a
                    // failed send does not block a retry of the same emoji.
                    fun onEmojiSendSuccess() {
                        micUser.bigEmojiInfo = data
                    }

                    // A null emoji gets through the playing check above, because its id compares
                    // as null, and stops here.
                    data ?: return

                    val liveId = roomParams?.liveId ?: return

                    val vm = roomViewModel ?: return

                    val liveApi = GsonFactory.getInstance(LiveApi::class.java, true, true)

                    val request = liveApi.sendBigEmoji(
                        liveId,
                        data.emojiId
                    ).wrapFlow()

                    // Runs in the room view model's scope, so the request is tied to that view
                    // model and not to this panel.
                    request.collectInScope(vm.viewModelScope, DB.DEFAULT)

                    request.customToast()

                    request.observeResult(lifecycleOwner) {

                        onEmojiSendSuccess()

                        ReportSender.sendQueueReport(
                            StringCodec.decode("gpmgo"),
                            StringCodec.decode("wyggiww"),

                            data.name,
                            "${roomParams?.roomType}",
                            StringCodec.decode(
                                if (GarveFenHelper.isInterviewee()) "erglsv" else "ywiv"
                            ),
                            "${roomParams?.liveId}",
                            "${viewModel.roomMode}"
                        )
                    }

                    request.observeError(lifecycleOwner) { }

                    // Stops after the first matching seat, so at most one request is sent per
                    // event.
                    return
                }
            }

            // Another user's emoji is only recorded on the matching seat, with no playing check
            // and no request. The lookup needs that user to be on a seat with the mic taken.
            4151 -> {

                val data = event.value as? Emoji ?: return

                val userInfo = viewModel.roomInfoLiveData.value?.findMicUser(
                    data.uid ?: "",
                    null
                )

                if (userInfo?.isMicTaken != true) {
                    return
                }

                val adapterList =
                    micAdapter?.items ?: return

                adapterList.forEachIndexed { _, item ->

                    val micUser = item as LiveMicUserInfo

                    if (micUser.micId == userInfo.micId) {
                        micUser.bigEmojiInfo = data
                        // Leaves the handler at the first matching micId.
                        return
                    }
                }
            }
        }
    }
}
