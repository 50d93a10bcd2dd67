/*
 * Drives the live-setup screen: it reads the chosen room type, topic, mode, games, cover and
 * ticket from the activity-scoped RoomSetupViewModel and the view holder, and turns a start
 * request into a StartLiveTask run on the StartLiveViewModel scope. initViews assigns the lateinit
 * view models, so initObservers, initEvents and submitLiveAction need it to have run first. Start
 * results come back through the startError, startStatus and liveInfo observers and through bus
 * events, which clear loading, show toasts or build the LiveRoomInfo. LiveReportParams is shared
 * state that each start request resets and refills. RoomStateCollector and RoomModeCollector,
 * launched from initObservers, apply setting and mode changes.
 */
package app.liveroom.ui

import account.AccountInfo
import analytics.AnalyticsTracker as TrackEvent
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import appevent.AppMainEvent
import app.ui5.BaseFragment
import base.SetupCache
import cover.FaceBeautyEvent
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.opensource.svgaplayer.SVGAImageView
import databinding.FragmentLiveSetupBinding
import eventbus.Subscribable as BindEventBus
import eventbus.AppEventBus as EventBusHelper
import ext.Prefs
import ext.ViewExt
import insets.InsetsHelper
import kotlinx.coroutines.launch
import lifecycleext.LifecycleExt
import liveroom.LiveRoomEvent
import livestatus.LiveStatus
import logging.LogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import partyroom.PartyRoomEvent
import pushroom.LiveStartInfo
import pushroom.PushRoomEvent
import pushroom.StartLiveError
import report.LiveReportParams
import roomsetting.RoomSettingList
import roomsetup.RoomSetupViewModel
import roomsetup.SetupState
import session.UserSession
import setup.LiveSetupViewHolder
import startlive.StartLiveTask
import startlive.StartLiveViewModel
import strings.StringCodec
import theme.LiveTheme
import app.di.EventReporter
import eventparams.TrackerParams as TrackHelper
import app.activity.ClickUtils
import logging.Logger
import utils.ResUtils
import app.activity.ToastUtils
import app.ext.ViewVisibility

// Reverses the fixed character shift applied to embedded text in the printable ASCII range.
private fun decodeText(encoded: String): String {
    // Each char code in 33..127 goes through (code - 37) mod 94 + 33, which is four steps back in
    // a cycle starting at 33. Other codes are copied unchanged. Worked: 33 gives -4, lifted to 90
    // below, then 123; 100 gives 63, then 96.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var charCode = encoded[i].code
        if (charCode <= 127 && charCode >= 33) {
            charCode -= 37
            var shifted = charCode % 94
            // Kotlin's % keeps the sign of the left side, so the negative results from codes
            // 33..36 are moved into 0..93 here.
            if (shifted < 0) {
                shifted += 94
            }
            charCode = shifted + 33
        }
        chars[i] = charCode.toChar()
    }
    return String(chars)
}

@BindEventBus
class LiveRoomFragment : BaseFragment() {

    /**
     * Holds the tag used by every Logger call in this class, and reportSetupEvent, which
     * submitLiveAction and the settingList observer call.
     */
    companion object{
        @JvmField
        val logTag = decodeText("hu1") + LiveRoomFragment::class.java.simpleName

        /**
         * Sends one tracking event built from type and action plus a page value and a role value,
         * where the role value depends on AccountInfo.isAgencyAccount.
         */
        @JvmStatic
        fun reportSetupEvent(type: String, action: String) {
            val pageValue = StringCodec.decode("fijsvicpmzi")
            val accountValue = StringCodec.decode(if (AccountInfo.isAgencyAccount()) "erglsv" else "ywiv")
            val event = TrackEvent(StringCodec.decode("qshmj}cmrjsvqexmsr"))
            TrackHelper.putPair("x}ti", event, type, "izirxcegxmsr", action)
            TrackHelper.putPair("jvsq", event, pageValue, "vspi", accountValue)
            EventReporter.report(event, false, 3)
        }
    }

    /**
     * Activity-scoped start view model, assigned in initViews; its isStarting flag keeps start
     * requests from overlapping.
     */
    lateinit var viewModel: StartLiveViewModel
    /**
     * Null until initViews; every access in these files uses ?. so calls made before then skip the
     * holder.
     */
    var viewHolder: LiveSetupViewHolder? = null
    /**
     * Activity-scoped setup state (topic, mode, games, tag, ticket, mic count, room setting and
     * setting list), assigned in initViews.
     */
    lateinit var roomViewModel4: RoomSetupViewModel
    /**
     * Checked by the 4137 live-room event, which re-submits action 2 only while this is true.
     */
    var liveStarted = false
    var currentMode = 0

    /**
     * Inflated on first read from layoutInflater and reused after that, so provideView and every
     * binding access share one view tree.
     */
    val bindingLazy: Lazy<FragmentLiveSetupBinding> = lazy {
        FragmentLiveSetupBinding.inflate(layoutInflater)
    }
    val binding: FragmentLiveSetupBinding
        get() = bindingLazy.value

    /**
     * Starts a live session for room type action (0, 1 or 2). It returns early with a toast when
     * SetupState isn't ready or when action 2 has an empty topic. Otherwise it collects only the
     * inputs that apply to that action, refills LiveReportParams, launches StartLiveTask unless a
     * start is already running, and sends tracking events; the result arrives later through the
     * observers set up in initObservers.
     */
    fun submitLiveAction(action: Int) {
        if (!SetupState.isReady) {
            ToastUtils.showRes(R.string.live_setup_not_ready)
            return
        }
        // For action 2 this holds the topic text; for other actions it is empty and the topic
        // check below is skipped.
        val selectedGameId = if (action == 2) {
            roomViewModel4.topic.value
        } else {
            ""
        }

        // A chat room cannot be started without a topic
        if (action == 2 && selectedGameId.length == 0) {
            val errorMsg = getString(R.string.live_topic_empty)
            ToastUtils.show(errorMsg)
            return
        }

        // Loading turns on before the isStarting check; the start observers or the 8201 push event
        // clear it.
        setLoading(true)
        // liveRoomViewModel's channel id, or the signed-in user id when that is null.
        val startLiveChannelId = liveRoomViewModel.channelId.value ?: UserSession.userId()
        // Action 2 uses the chosen room mode and falls back to MODE_NONE when none is chosen;
        // every other action sends MODE_NONE.
        val mode = if (action == 2) {
            roomViewModel4.roomMode.value?.modeValue ?: RoomModeType.MODE_NONE.value
        } else {
            RoomModeType.MODE_NONE.value
        }
        val videoGameId = if (action == 1) {
            roomViewModel4.videoGame.value
        } else {
            null
        }
        // A chat game is sent only for action 2 in chat mode, so a chat game left selected is
        // ignored for other modes.
        val chatGameId = if (action == 2 && mode == RoomModeType.MODE_CHAT.value) {
            roomViewModel4.chatGame.value
        } else {
            null
        }
        // Action 0 sends the selected video tag id, or 0 when no tag is chosen; other actions send
        // 0.
        val videoTagId = if (action == 0) roomViewModel4.videoTag.value?.id ?: 0 else 0
        // The current RoomSetting, possibly null, used below to detect edits to the title,
        // selected game and cover.
        val categoryIdsStr = roomViewModel4.roomSetting.value
        val title = viewHolder?.titleView?.text?.toString() ?: ""
        // Covers are kept per room type, so the cover picked for this action is sent, or empty
        // when none was picked.
        val cover = viewHolder?.coverMap?.get(action) ?: ""
        val micModel = if (action == 2) roomViewModel4.micCount.value.toInt() else 0
        // Action 0 sends the ticket id only while tickets are enabled, or 0 when none is chosen;
        // other actions send 0.
        val frameIds = if (action == 0 && roomViewModel4.ticketEnabled.value) {
            roomViewModel4.ticket.value?.ticketId ?: 0
        } else {
            0
        }
        val startViewModel = viewModel
        val gameId = videoGameId?.gameId ?: ""
        val chatGameIdText = chatGameId?.gameId ?: ""

        // Reset the report parameters, then fill them in for this request
        LiveReportParams.roomType = StringCodec.decode("15")
        LiveReportParams.modeType = 0
        LiveReportParams.channelId = StringCodec.decode("")
        LiveReportParams.gameId = StringCodec.decode("")
        LiveReportParams.extraId = StringCodec.decode("")
        LiveReportParams.extraName = StringCodec.decode("")
        LiveReportParams.extraTag = StringCodec.decode("")
        LiveReportParams.extraData = null
        LiveReportParams.channelId = startLiveChannelId
        LiveReportParams.roomType = action.toString()
        // Example: action 0 with tag 7 gives roomType "0" and modeType 7; action 2 gives roomType
        // "2" and the chosen mode value.
        LiveReportParams.modeType = if (action == 0) videoTagId else mode
        LiveReportParams.gameId = gameId
        // A second request while a start is running only shows a toast. Otherwise the flag is set
        // before launching, and StartLiveTask runs as the coroutine body with the values gathered
        // above.
        if (startViewModel.isStarting) {
            ToastUtils.show(ResUtils.getString(R.string.live_starting))
        } else {
            startViewModel.isStarting = true
            startViewModel.viewModelScope.launch(
                block = StartLiveTask(
                    title, startLiveChannelId, action, gameId, cover, selectedGameId, chatGameIdText,
                    micModel, mode, frameIds, videoTagId, startViewModel, null
                )
            )
        }

        // For action 2, a title or selected game that differs from the loaded setting sends one
        // setup event each. A null setting counts as a change unless the compared value is null
        // too.
        if(action == 2){
            var realtime_title = viewHolder?.titleView?.text?.toString()
            var realode_title = categoryIdsStr?.title
            if(realtime_title != realode_title){
                reportSetupEvent(StringCodec.decode("xmxpi"), StringCodec.decode("qshmj}"))
            }
            var realtime_game = chatGameId?.gameId
            // The setting's selected game is its first entry flagged selected, or null when none
            // is.
            var mode_game = categoryIdsStr?.games?.firstOrNull { it.selected }?.gameId
            if(realtime_game != mode_game){
                reportSetupEvent(StringCodec.decode("xliqi"), StringCodec.decode("qshmj}"))
            }
        }

        // 1 when the stored flag is true or missing, 2 when it is false.
        val prefFlag = if (Prefs.getBoolean(StringCodec.decode("oi}cgeppcefmpmx}"), true)) 1 else 2
        // Same rule as modeType above, except that an action other than 0 and 2 reports 0 here
        // rather than mode.
        val modeValue = if (action != 0) {
            if (action != 2) 0 else mode
        } else {
            videoTagId
        }
        val prefFlagText = prefFlag.toString()
        val userId = UserSession.userId()
        val actionText = action.toString()
        val modeText = modeValue.toString()
        // Flagged when a cover was picked for this action and differs from the setting's cover; a
        // new cover on a null setting also counts as changed.
        val coverChanged = if (cover.length > 0 && cover != categoryIdsStr?.cover) {
            StringCodec.decode("5")
        } else {
            StringCodec.decode("4")
        }
        // Flagged only when the setting exists and its showHint is set.
        val hintShown = if (categoryIdsStr != null && categoryIdsStr.showHint) {
            StringCodec.decode("5")
        } else {
            StringCodec.decode("4")
        }
        // One summary event per request, sent even when the start was skipped because one was
        // already running.
        val event = TrackEvent(StringCodec.decode("pmzicwixxmrk"))
        TrackHelper.putPair("eggitxcgepp", event, prefFlagText, "erglsvcymh", userId)
        TrackHelper.putPair("vssqcx}ti", event, actionText, "qshicx}ti", modeText)
        TrackHelper.putPair("qshmj}cgsziv", event, coverChanged, "viqmrhcmrj", hintShown)
        EventReporter.report(event, false, 3)
    }

    /**
     * Both view models come from the host activity's ViewModelStore, so they are the instances
     * other users of that store get, and they outlive this fragment's view. This also creates the
     * view holder, sets panelState to 1 and reports a page-view event.
     */
    override fun initViews() {
        viewModel = ViewModelProvider.create(
            hostActivity.viewModelStore,
            hostActivity.defaultViewModelProviderFactory,
            hostActivity.defaultViewModelCreationExtras
        )[StartLiveViewModel::class]
        roomViewModel4 = ViewModelProvider.create(
            hostActivity.viewModelStore,
            hostActivity.defaultViewModelProviderFactory,
            hostActivity.defaultViewModelCreationExtras
        )[RoomSetupViewModel::class]
        viewHolder = LiveSetupViewHolder(rootView, this)
        LiveStatus.panelState = 1

        val pageName = StringCodec.decode("wls{")
        val event = TrackEvent(StringCodec.decode("pmzictvitevi"))
        event.put(StringCodec.decode("izirxcegxmsr"), pageName)
        EventReporter.report(event, false, 3)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_setup
    }

    /**
     * Turns loading on for the setting-list load but leaves the holder's isLoading false; the
     * settingList or loadError observer turns loading off again.
     */
    override fun initData() {
        setLoading(true)
        viewHolder?.isLoading = false
        // Non-agency accounts get the mode button and lose the tip; agency accounts keep the
        // layout defaults.
        if(!AccountInfo.isAgencyAccount()) {
            ViewVisibility.show(binding.modeButton)
            ViewVisibility.gone(binding.modeTip)
        }
        // The top bar's top margin is the status bar inset plus ViewExt.dp(64).
        InsetsHelper.doOnStatusBarInset(binding.topBar) { top ->
            binding.topBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = top + ViewExt.dp(64)
            }
        }

        // The setup panel is Compose UI hosted in this view tree, themed by LiveTheme and given
        // this fragment.
        binding.composeView.setContent {
            LiveTheme {
                LiveSetupPanel(this@LiveRoomFragment)
            }
        }
    }

    override fun provideView() = binding.contentRoot

    /**
     * Registers the result observers, then requests the setting list and launches the two
     * collectors. The three start observers use hostActivity as owner, so they stay active for the
     * activity's lifetime; the setting observers follow viewLifecycleOwner.
     */
    override fun initObservers() {
        val errTip = ResUtils.getString(R.string.live_start_failed)
        viewModel.startError.observe(hostActivity, LiveDataObserverWrapper { value ->
            val error = value as StartLiveError
            setLoading(false)
            // The server message is shown when present; otherwise the generic failure text is
            // shown, followed by the error's string form.
            if (!TextUtils.isEmpty(error.message)) {
                ToastUtils.show(error.message)
            } else {
                val msg = errTip + ":" + error
                ToastUtils.show(msg)
            }
            // Code 4003 on a type 2 setting resets the topic to the setting's default topic, or to
            // empty when there is none.
            if (error.code == 4003) {
                viewHolder?.run {
                    currentSetting?.let { tag ->
                        if (tag.type == 2) {
                            roomViewModel.topic.value = tag.defaultTopic ?: ""
                        }
                    }
                }
            }
        })

        viewModel.startStatus.observe(hostActivity, LiveDataObserverWrapper { value ->
            val code = value as Int?
            setLoading(false)
            // Code 10 shows the failure text with the code. Code 20 shows a failure toast and
            // posts PushRoomEvent 8198 unless statusConsumed is true. Null and other codes only
            // clear loading.
            if (code == null || code != 10) {
                if (code != null && code == 20) {
                    if (viewModel.statusConsumed.value != true) {
                        val eitherMsg = StringBuilder(errTip).append(decodeText("0gshiA"))
                        ToastUtils.show(eitherMsg.append(code).toString())
                        EventBusHelper.post(PushRoomEvent(8198, null))
                    }
                }
            } else {
                ToastUtils.show(errTip + ":" + code)
            }
        })

        // Copies a started session's LiveStartInfo into a LiveRoomInfo with an AnchorInfo, records
        // hasTicket and the report params, and passes the result to roomInfo.i5; a null value is
        // ignored.
        viewModel.liveInfo.observe(hostActivity, LiveDataObserverWrapper { value ->
            (value as LiveStartInfo?)?.let { info ->
                liveRoomViewModel.hasTicket = info.ticketInfo != null
                LiveReportParams.roomType = info.roomType.toString()
                LiveReportParams.modeType = info.liveMode
                // User properties may be null; subtype and level then default to 0.
                val properties = UserSession.userProperties()
                val live = LiveRoomInfo(
                    buss_info_id = info.bussInfoId,
                    liver_id = info.liverId,
                    liver_name = info.liverName,
                    liver_gender = info.liverGender,
                    liver_icon = info.liverIcon,
                    room_config = info.roomConfig,
                    switch_config = info.switchConfig,
                    capture_conf = info.captureConf,
                    party_profile = info.partyProfile,
                    live_subtype = properties?.userType ?: 0,
                    rtc_room_id = info.rtcRoomId,
                    re_token = info.rtcToken,
                    rank_list = info.rankList,
                    live_mode = info.liveMode,
                    ticket_info = info.ticketInfo,
                    can_report = info.canReport,
                    pick_me_detail = info.melraRaDetail,
                    extra_gift_specie = info.extraGiftSpecie,
                    hour_rank = info.hourRank,
                )
                live.anchorInfo = AnchorInfo(
                    uid = UserSession.userId(),
                    rid = info.partyProfile?.avatar,
                    liver_name = info.partyProfile?.nickname,
                    level = properties?.levelV2 ?: 0,
                    liver_icon = info.anchorProfile?.frameUrl,
                    charm_name = info.anchorProfile?.badgeUrl,
                    live_cover = info.anchorProfile?.medalUrl,
                )
                live.roomType = info.roomType
                live.roomExtra = info.roomExtra
                live.roomNotice = info.roomNotice
                live.roomLabel = info.roomLabel

                liveRoomViewModel.roomInfo.i5(live)

                // An empty liver name is logged and code 10 is passed to startStatus.jY; 10 is the
                // code the startStatus observer reports as a failure.
                if (TextUtils.isEmpty(info.liverName)) {
                    Logger.e(logTag, decodeText("wxevxPmziJempih"))
                    viewModel.startStatus.jY(10)
                }
            }
        })

        // Caches the list in SetupCache. For each setting with type 2 and status 1 it reports
        // title and cover events, plus a theme event when that setting has no games.
        roomViewModel4.settingList.observe(viewLifecycleOwner) { tagInfo: RoomSettingList ->
            setLoading(false)
            SetupCache.settingList = tagInfo
            val iterator = tagInfo.settings.iterator()
            while (iterator.hasNext()) {
                // Any exception while reading or reporting a setting is logged and stops the loop;
                // events already sent stay sent.
                try {
                    val info = iterator.next()
                    if (info.type == 2 && info.status == 1) {
                        reportSetupEvent(StringCodec.decode("xmxpi"), StringCodec.decode("wls{"))
                        reportSetupEvent(StringCodec.decode("gsziv"), StringCodec.decode("wls{"))
                        if (info.games.isNullOrEmpty()) {
                            reportSetupEvent(StringCodec.decode("xliqi"), StringCodec.decode("wls{"))
                        }
                    }
                } catch (e: Exception) {
                    LogHelper.logException("hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, StringCodec.decode("|lw1psk"))
                    break
                }
            }
        }

        // A load failure only clears loading; no toast is shown here.
        roomViewModel4.loadError.observe(viewLifecycleOwner) { _: String ->
            setLoading(false)
        }
        // Called after the observers are registered, so its result reaches them.
        roomViewModel4.loadSettings()

        // Both collectors run as children of one coroutine in the fragment's scope; when
        // scopeOrNull gives null, neither runs.
        LifecycleExt.scopeOrNull(this)?.launch {
            launch { RoomStateCollector(this@LiveRoomFragment).run() }
            launch { RoomModeCollector(this@LiveRoomFragment).run() }
        }
    }

    override fun initEvents() {

        ClickUtils.setOnSingleClick(binding.modeButton, ModeClickAction(this))

        ClickUtils.setOnSingleClick(binding.startLiveButton, StartLiveClickAction(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AppMainEvent) {
        // Code 16385 carries a Boolean. When it is true and the setting list has no value yet, the
        // list is requested again; the isInitialized check covers events that arrive before
        // initViews.
        when (event.code) {
            16385 -> {
                val isOn = event.data as Boolean
                Logger.d(logTag, decodeText("rix{svoWxexywA") + isOn)
                if (isOn) {
                    if (this::roomViewModel4.isInitialized && roomViewModel4.settingList.currentValue() == null) {
                        roomViewModel4.loadSettings()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFaceBeauty(event: FaceBeautyEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: PartyRoomEvent) {
        // Code 77844 hides the setting panel; other codes are ignored.
        when (event.code) {
            77844 -> {
                setPanelVisible(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomEvent) {
        when (event.code) {
            4137 -> {
                // Data that is not an Int becomes null and is only logged.
                val err = event.data as? Int

                val logEnd = decodeText("srViuyiwxTivqmwwmsrwViwypx IZIRXcPMZIcVSSQcTIVQMWWMSRWcVIWYPX viuyiwxGshiA")
                Logger.i(logTag, logEnd + err)
                // Only error 5003 while liveStarted is true re-submits a start with action 2.
                if (err != null && err == 5003 && liveStarted) {
                    submitLiveAction(2)
                }
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: PushRoomEvent) {
        // Code 8201 finishes a start: the setting panel is hidden for party and voice rooms and
        // shown otherwise, the info is re-posted as PushRoomEvent 8193, a flag is saved and
        // loading is cleared.
        when (event.code) {
            8201 -> {
                Logger.i(logTag, StringCodec.decode("IZIRXcTYWLcNSMRcGLERRIP"))
                Logger.i(logTag, StringCodec.decode("wxevxPmziWyggiww"))
                val info = viewModel.liveInfo.value
                // && binds tighter than ||, so this is true when info exists and is a party or
                // voice room; the panel gets the negation.
                val showPanel = info != null && info.isPartyRoom || info != null && info.isVoiceRoom
                ViewExt.setVisible(binding.settingPanel, !showPanel)
                EventBusHelper.post(PushRoomEvent(8193, info))
                Prefs.save(true, StringCodec.decode("oi}cwxevxcpmzi"))
                setLoading(false)
            }
        }
    }

    /**
     * Keeps the holder's isLoading in step with the loading layout; the animation's cN runs before
     * showing and hW after hiding. When loadingLayout or the animation view is null, those steps
     * are skipped.
     */
    fun setLoading(state: Boolean) {
        viewHolder?.isLoading = state
        val drawable = binding.loadingLayout?.findViewById<SVGAImageView>(R.id.loading_animation)
        if (state) {
            drawable?.cN()
            binding.loadingLayout?.let { ViewVisibility.show(it) }
        } else {
            binding.loadingLayout?.let { ViewVisibility.hide(it) }
            drawable?.hW()
        }
    }

    /**
     * Only showing the panel also clears the holder's loading flag and resets panelState to 1;
     * hiding just hides the panel.
     */
    fun setPanelVisible(visible: Boolean) {
        binding.settingPanel?.let { ViewExt.setVisible(it, visible) }
        Logger.i(logTag, decodeText("viwxevx pmzi0wls{YMA") + visible)
        if (visible) {
            viewHolder?.isLoading = false
            LiveStatus.panelState = 1
        }
    }
}
