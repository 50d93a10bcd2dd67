/*
 * Drives a live-room setup screen: a config fetched through LiveApi lands in roomListSource, is
 * turned into a room list and then into mode tabs, and the selected tab picks the current room
 * that feeds the combined HomeUiState. The list and tab flows are chained through small
 * Flow/FlowCollector wrapper classes and shared with stateIn, so they run only while something
 * collects them, such as the init coroutines. Init waits for the first non-empty tab list to
 * choose a starting tab, while two collectors seed per-room-type defaults and push stats and the
 * room name. No data arrives until observeRoomModes is called.
 */
package app.bag3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui5.PostedLiveData
import app.bootstrap2.AppConfig
import app.event2.FlowResourceModel
import app.event2.BaseResourceModel
import app.flags2.StatsReporter
import app.fragment.PrefsStore
import app.live.api.LiveApi
import app.live.model2.LiveModeItem
import app.live.model2.LiveRoomConfig
import app.live.model2.SmallWindowConfig
import app.livedata.asFlow
import app.liveroom.ui.HomeUiState
import app.liveroom.ui.RoomModeOption
import app.net5.GsonFactory
import app.offline.GarveFenHelper
import app.result.LiveValue
import app.state.IdleState
import app.strings.ReviewConfig
import app.user.UserRepository
import video.AgoraVideoConfig as VideoConfig
import com.syradex.lite.vibe.app.lib_commons.model.TicketInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// 字符位移解码：可见ASCII字符整体偏移后回绕
private fun decodeText(text: String): String {
    // Shifts every character whose code is in 33..127 by -37 within a 94-wide ring starting at 33;
    // other characters, such as spaces, are copied unchanged, and the output has the same length
    // as the input.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var c = text[i].code
        if (c in 33..127) {
            // Kotlin % keeps the sign of the dividend, so codes below 37 give a negative remainder
            // that the next step wraps; e.g. code 34 gives -3, becomes 91 and ends as 124, while
            // code 40 gives 3 and ends as 36.
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

/**
 * Reads optional room parameters from the SavedStateHandle once at construction; every derived
 * flow below is shared in viewModelScope with a 5 s WhileSubscribed timeout and shows its initial
 * value until upstream emits.
 */
class LiveRoomViewModel3(handle: SavedStateHandle) : PostedLiveData<Any?>() {
    // 房间参数
    val roomParams: BaseRoomParams? = handle.get<BaseRoomParams>(ReviewConfig.decodeString("vssqchexe"))
    // 房间列表数据源
    val roomListSource = LiveValue<SmallWindowConfig?>(null)
    val titleSource = LiveValue<String?>(null)
    /**
     * Its enabledFlow feeds isAudiencePos in uiState, and selectTab switches it on or off.
     */
    val micController = AnimationUtils2()
    // 房间列表数据源转化为State
    val roomListState: StateFlow<Any?> = roomListSource.asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), IdleState)
    // 房间配置列表
    val roomInfoList: StateFlow<List<LiveRoomConfig>> = RoomListFlow(roomListState)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    // 基于roomInfoList变换出模式Tab列表，并转化成State
    val modeTabs: StateFlow<List<RoomModeOption>> = ModeTabFlow(roomInfoList)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    // 模式Tab状态
    val selectedTab = MutableStateFlow<RoomModeOption?>(null)
    // 当前选择的房间
    val currentRoom: StateFlow<LiveRoomConfig?> = combine(roomInfoList, selectedTab) { list, tab ->
        // 优先使用已选Tab对应的房间，无则找上次选择的房间类型
        tab?.let { list.firstOrNull { room -> room.roomType == it.type } } ?: list.firstOrNull {
            // With no selected tab, falls back to the first room whose type equals the stored
            // integer preference (default 0); if none matches, currentRoom is null. The preference
            // is read again on every emission of either input.
            it.roomType == PrefsStore.getInt(decodeText("oi}cwipigxcvssqcx}ti"), 0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    // 房间类型0下选中的模式项
    val selectedMic = MutableStateFlow<LiveModeItem?>(null)
    // 房间类型1下选中的游戏
    val selectedVideoGame = MutableStateFlow<GameInfo?>(null)
    // 房间类型2下选中的游戏
    val selectedChatGame = MutableStateFlow<GameInfo?>(null)
    // 麦克风开关
    val micEnabled = MutableStateFlow(false)
    // 门票信息
    val ticketInfo = MutableStateFlow<TicketInfo?>(null)
    // 上麦方式
    val micIndex = MutableStateFlow(0)
    // 房间名
    val roomName = MutableStateFlow(ReviewConfig.decodeString(""))
    /**
     * Both flags are read once at construction, so later changes to them are not reflected in
     * uiState.
     */
    val partyEnabled: Boolean = VideoConfig.isVideoEnabled()
    // 主播身份
    val anchorRoom: Boolean = GarveFenHelper.isInterviewee()
    // UI综合状态
    val uiState: StateFlow<HomeUiState> = combine(
        currentRoom, selectedTab, micController.enabledFlow, micEnabled, micIndex
    ) { mConfig, tab, pos, enabled, index ->
        val roomMics = mConfig?.liveModeTypeList
        val recommends = mConfig?.themeList
        val games = mConfig?.gameList
        // 房间类型2、上麦方式不为空时，展示接麦按钮
        val takeMic = mConfig?.let { it.roomType == 2 && it.takeMicWayList.isNullOrEmpty().not() } ?: false
        // 房间类型2时展示麦位
        val livePos = mConfig?.let { it.roomType == 2 } ?: false
        // 展示售票按钮
        val cha = mConfig?.ticketConfig?.ticketList?.let { list ->
            list.isNotEmpty() && mConfig.roomType == 0
        } == true
        // 主播开启语音视频按钮
        val audioRotate = anchorRoom && UserRepository.getUserInfo2().let { user -> user == null || !user.isPartyAnchor }
        // 展示音视频按键
        val audio = anchorRoom && partyEnabled && (mConfig == null || mConfig.roomType != 2)
        // 展示语音/视频模式切换按钮：开麦且房间类型0时隐藏
        val video = if (enabled && tab?.type == 0) {
            false
        } else if (tab != null && tab.type == 2) {
            tab.mode != RoomModeType.MODE_VIDEO.value
        } else true
        val notice = mConfig?.noticeInfo

        HomeUiState(
            hasMicTypes = roomMics,
            recommendations = recommends,
            games = games,
            showTakeMic = takeMic,
            showMicPos = livePos,
            canControlAudio = audio,
            allowVideoSwitch = audioRotate,
            showModeSwitch = video,
            showTicket = cha,
            isAudiencePos = pos,
            isMicAgreed = enabled,
            takeMicIndex = index,
            announcementText = notice?.content,
            announcementLink = notice?.deeplink
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeUiState())

    init {
        viewModelScope.launch {
            // 等待模式Tab列表非空
            val tabList = modeTabs.first { it.isNotEmpty() }
            var type = PrefsStore.getInt(ReviewConfig.decodeString("oi}cwipigxcvssqcx}ti"), 0)
            // A previewRoomType other than -1 overrides the stored room type; a null preview
            // counts as not set.
            if ((roomParams?.previewRoomType ?: -1) != -1) {
                // 若指定房间类型，则按照指定的类型展示。
                type = roomParams?.previewRoomType ?: -1
            }
            val futureTab = if (type == 2) {
                // 读取上次选择的模式
                var modeType = PrefsStore.getInt(ReviewConfig.decodeString("oi}cwipigxcvssqcqshicx}ti"), 0)
                // Same rule for the mode: any previewModeType other than MODE_NONE replaces the
                // stored mode, and a null preview keeps the stored value.
                if ((roomParams?.previewModeType ?: RoomModeType.MODE_NONE.value) != RoomModeType.MODE_NONE.value) {
                    // 若指定房间模式，则按照指定的模式展示。
                    modeType = roomParams?.previewModeType ?: -1
                }
                // If the stored mode matches no type 2 tab, the first type 2 tab wins; with no
                // type 2 tabs at all, the first tab of the whole list is used.
                tabList.filter { it.type == type }.let { // 按类型匹配
                    // 优先选择上次模式，其次同类型第一位，再其次全部的第一位
                    it.firstOrNull { it.mode == modeType } ?: it.firstOrNull() ?: tabList.firstOrNull()
                }
            } else {
                // 按类型匹配，否则取第一位
                tabList.firstOrNull { it.type == type } ?: tabList.firstOrNull()
            }
            // Goes through selectTab so the mic controller and micIndex are updated as for a user
            // tap; a null choice is ignored there.
            selectTab(futureTab)
        }
        // 收集房间列表中的默认选择
        viewModelScope.launch {
            // Runs for every room list emission, so each refresh resets the per-type selections
            // and micIndex.
            roomInfoList.collect(RoomStateCollector(this@LiveRoomViewModel3))
        }
        // 收集当前房间的统计信息与房间名
        viewModelScope.launch {
            // Nulls are skipped, so the stats and room name keep their last values while no room
            // is selected.
            currentRoom.filterNotNull().collect(GameIdCollector(this@LiveRoomViewModel3))
        }
    }

    /**
     * 通过API获取当前所有的房间列表。
     */
    fun observeRoomModes() {
        // Each call builds a new API instance, a new FlowResourceModel writing into roomListSource
        // and a new collection in viewModelScope, with errors sent to LoadedResultHandler;
        // repeated calls start separate collections.
        val api = GsonFactory.getInstance(LiveApi::class.java, true, true)
        val flow = api.getLiveConfig(decodeText("gsziv"))
        // 使用监听模块接收数据。
        val model = FlowResourceModel(flow, roomListSource)
        // 设置异常监听
        model.errorEvent.observe(null, LoadedResultHandler(this))
        // 通过协程启动Flow
        BaseResourceModel.collectWith(model, viewModelScope)
    }

    /**
     * 房间Tab切换。
     */
    fun selectTab(option: RoomModeOption?) {
        // A null option leaves the current tab and mic state untouched.
        if (option == null) return
        // 修改房间Tab
        selectedTab.value = option
        // 房间类型2的视频模式
        val peusdVideo = option.type == 2 && option.mode == RoomModeType.MODE_VIDEO.value
        // 房间类型0且麦克风已开启
        val enableRealMic = option.type == 0 && micEnabled.value
        // The controller is enabled only when the tab is neither type 2 video mode nor type 0 with
        // the mic on; micEnabled is read at this moment, so later mic changes do not re-run this.
        micController.setEnabled(peusdVideo == false && enableRealMic == false)
        // Type 2 video mode forces micIndex to 1 unless the feature flag is on; otherwise micIndex
        // keeps its previous value.
        if (peusdVideo && !AppConfig.isFeatureEnabled()) {
            micIndex.value = 1
        }
    }

    /**
     * 房间数据收集。
     */
    class RoomStateCollector(private val viewModel: LiveRoomViewModel3) : FlowCollector<List<LiveRoomConfig>> {
        /**
         * Visits every room in order; if two rooms share a type, the later one's values win.
         */
        override suspend fun emit(value: List<LiveRoomConfig>) = value.forEach {
            when (it.roomType) {
                // 选中的模式项
                0 -> {
                    // Unlike types 1 and 2 there is no first-item fallback: with nothing marked
                    // selected, selectedMic becomes null.
                    viewModel.selectedMic.value = it.liveModeTypeList.firstOrNull { it.selected }
                }
                // 优先选中的游戏，否则第一个
                1 -> {
                    viewModel.selectedVideoGame.value = it.gameList.firstOrNull { h -> h.selected } ?: it.gameList.firstOrNull()
                }
                // 上麦方式：优先选中，否则第一个，默认为0
                2 -> {
                    val list = it.takeMicWayList
                    // A null or empty list yields 0; e.g. ways [3, 5] with 5 selected gives 5, and
                    // with none selected gives 3.
                    viewModel.micIndex.value = (list?.firstOrNull { h -> h.isSelect } ?: list?.firstOrNull())?.takeMicWay ?: 0
                    // 优先选中的游戏，否则第一个
                    viewModel.selectedChatGame.value = it.themeList.firstOrNull { h -> h.selected } ?: it.themeList.firstOrNull()
                }
                else -> {}
            }
        }
    }

    /**
     * 房间游戏ID回调。
     */
    class GameIdCollector(private val viewModel: LiveRoomViewModel3) : FlowCollector<LiveRoomConfig> {
        override suspend fun emit(value: LiveRoomConfig) {
            StatsReporter.apply {
                // The room type number becomes roomId, and clientId is the game id currently
                // selected for that type, or empty for other types or when no game is selected.
                roomId = value.roomType.toString()
                clientId = when (value.roomType) {
                    1 -> viewModel.selectedVideoGame.value?.gameId ?: ""
                    2 -> viewModel.selectedChatGame.value?.gameId ?: ""
                    else -> ""
                }
            }
            // A null announcement clears the room name to empty.
            viewModel.roomName.value = value.announcement ?: ""
        }
    }

    /**
     * 房间列表Flow。
     */
    class RoomListFlow(private val flow: StateFlow<Any?>) : Flow<List<LiveRoomConfig>> {
        /**
         * Each collect subscribes to the upstream state flow and maps every emitted value through
         * RoomListMapper.
         */
        override suspend fun collect(collector: FlowCollector<List<LiveRoomConfig>>) = flow.collect(RoomListMapper(collector))
    }

    /**
     * 房间列表映射。
     */
    class RoomListMapper(private val collector: FlowCollector<List<LiveRoomConfig>>) : FlowCollector<Any?> {
        /**
         * A null config or a null list maps to an empty list, so downstream always receives a
         * non-null list.
         */
        override suspend fun emit(value: Any?) = collector.emit((value as SmallWindowConfig?)?.list.orEmpty())
    }

    /**
     * Same wrapper pattern as RoomListFlow, turning each room list into tab options through
     * ModeTabMapper.
     */
    class ModeTabFlow(private val flow: StateFlow<List<LiveRoomConfig>>) : Flow<List<RoomModeOption>> {
        override suspend fun collect(collector: FlowCollector<List<RoomModeOption>>) = flow.collect(ModeTabMapper(collector))
    }

    class ModeTabMapper(private val collector: FlowCollector<List<RoomModeOption>>) : FlowCollector<List<LiveRoomConfig>> {
        override suspend fun emit(value: List<LiveRoomConfig>) {
            // Builds a fresh list per emission in room order: type 0 adds EMPTY, type 1 adds
            // SINGLE, type 2 adds CHAT and/or VIDEO per listed mode, and other types add nothing.
            val modes = mutableListOf<RoomModeOption>()
            value.forEach {
                when (it.roomType) {
                    0 -> modes += RoomModeOption.EMPTY.value
                    1 -> modes += RoomModeOption.SINGLE.value
                    2 -> {
                        val options = it.modeTypeList
                        // A type 2 room without a mode list still gets a CHAT tab; with a list,
                        // unknown mode types are skipped and an empty list adds no tab.
                        if (options != null) {
                            options.forEach {
                                when (it.modeType) {
                                    RoomModeType.MODE_CHAT.value -> modes += RoomModeOption.CHAT.value
                                    RoomModeType.MODE_VIDEO.value -> modes += RoomModeOption.VIDEO.value
                                }
                            }
                        } else {
                            modes += RoomModeOption.CHAT.value
                        }
                    }
                }
            }
            collector.emit(modes)
        }
    }
}
