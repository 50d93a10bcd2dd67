/*
 * Drives the game banner carousel of a live room. bindView builds the Banner and its adapter, and
 * observeLiveRoom connects view-model data to it. loadBanners fills liveViewModel.gameList, and
 * the gameList observer then sets the carousel's data and decides whether it is shown. Room-info
 * emissions and a refresh event both start loadBanners, which waits until the room is available.
 * liveViewModel is assigned in onInitData and bannerView in bindView, so both must run before
 * observeLiveRoom or loadBanners use them.
 */
package app.live.gift

import analytics.trackShowEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import cover.GameListEvent
import cover.GameStatusEvent
import app.activity.AppResources
import app.activity.DensityUtils
import logging.Logger
import app.audit.LiveWebDialog
import app.bag3.GameRankViewModel
import app.bag3.HomeDataViewModel
import app.dispatch3.EventHandler
import app.event2.BaseResourceModel
import app.event2.FlowResourceModel
import app.home.gamelist.GameBannerAdapter
import app.live.api.LiveApi
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import app.livedata.asFlow
import app.net5.GsonFactory
import app.share.util2.ShareUtils
import app.strings.StringTable
import app.ext.isViewVisible
import app.ext.setVisible
import eventbus.EventBus
import eventbus.Subscribable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

@Subscribable
class LiveRoomBannerHolder(itemView: View, lifecycleOwner: LifecycleOwner) :
    LiveRoomBase(itemView, lifecycleOwner) {

    private lateinit var liveViewModel: HomeDataViewModel
    private lateinit var bannerViewModel: GameRankViewModel
    /**
     * The gameList observer reads this and clears it. Nothing in this class sets it to true.
     */
    var autoScrollEnabled: Boolean = false
    private lateinit var bannerAdapter: GameBannerAdapter
    private lateinit var bannerView: Banner<GameInfo, GameBannerAdapter>
    /**
     * Holds the latest refresh load started by tag 4155. It is cancelled before a new load is
     * launched, so an older refresh does not keep running beside the next one.
     */
    private var pendingJob: Job? = null

    /**
     * 加载游戏列表
     */
    suspend fun loadBanners(roomKey: String?) {
        Logger.debug(
            StringTable.decode("VssqKeqiFerrivGsrxvsppiv"),
            StringTable.decode("kixKeqiFerrivGsrjmk ") + roomKey + ' ' + viewModel.roomStatusManager.isAvailable.value
        )
        // Suspends until isAvailable is true and returns at once if it already is. No request is
        // made while the room is unavailable.
        viewModel.roomStatusManager.isAvailable.first {
            it
        }
        Logger.debug(
            StringTable.decode("VssqKeqiFerrivGsrxvsppiv"),
            StringTable.decode("{emxmrk irefpiFerriv wyttsvxih")
        )
        // Inline character shift over the printable ASCII range
        val typeChars = CharArray(4)
        // Each code in 33..127 becomes ((code - 37) mod 94) + 33, and adding 94 keeps the
        // remainder non-negative. For example, 33 gives -4, then 90, then 123. Codes outside that
        // range pass through unchanged.
        for (index in 0 until 4) {
            var code = "vigs"[index].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            typeChars[index] = code.toChar()
        }
        // A null roomKey falls back to a table entry, and the shifted characters become the second
        // argument.
        val flow = GsonFactory.getInstance(LiveApi::class.java, true, true)
            .getRecoGameList(roomKey ?: StringTable.decode(""), String(typeChars))
        // Collection runs in liveViewModel's viewModelScope. Results reach the banner only through
        // the gameList observer set in observeLiveRoom, not as a return value.
        val flowResourceModel = FlowResourceModel(flow, liveViewModel.gameList)
        BaseResourceModel.collectWith(flowResourceModel, liveViewModel.viewModelScope)
    }

    override fun onInitData() {
        // ViewModelProvider returns the same HomeDataViewModel for the same host, so gameList is
        // shared with other users of that owner.
        liveViewModel = ViewModelProvider(host).get(HomeDataViewModel::class.java)

        System.currentTimeMillis()
    }

    override fun bindView(view: View) {
        bannerViewModel = ViewModelProvider(host).get(GameRankViewModel::class.java)
        // The adapter starts with an empty list and gets its data later from setDatas.
        bannerAdapter = GameBannerAdapter(ArrayList(), roomMode)
        bannerView = view.findViewById(R.id.l4e)
        // Pages switch every 4000 ms, and the indicator spacing and size are converted from dp to
        // pixels.
        bannerView.addBannerLifecycleObserver(lifecycleOwner)
            .setLoopTime(4000)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))
            .setIndicatorSelectedColor(-1)
            .setIndicatorNormalColor(AppResources.getDimensionById(R.color.cqo))
            .setIndicatorSpace(DensityUtils.dpToPx(context, 2.0f))
            .setIndicatorWidth(
                DensityUtils.dpToPx(context, 4.0f),
                DensityUtils.dpToPx(context, 4.0f)
            )
        bannerAdapter.setOnBannerListener(EventHandler(this))
        bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each page change logs a show event for the game now on screen, but only while the
            // banner is visible. An item that is not a GameInfo falls back to a table entry as its
            // id.
            override fun onPageSelected(position: Int) {
                val banner = bannerView
                if (banner != null && banner.isViewVisible()) {
                    trackShowEvent(
                        StringTable.decode("wls{"),
                        viewModel.modeLiveData.value.toString(),
                        (bannerView.adapter.getData(position) as? GameInfo)?.gameId ?: StringTable.decode("")
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        val value = event.value
        // With positive set the banner follows value, otherwise it follows !value. For example,
        // positive=false with value=true hides it. Showing still depends on room availability.
        if (event.positive) updateIndicatorVisibility(value) else updateIndicatorVisibility(!value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(taggedValue: TaggedValue) {
        when (taggedValue.tag) {
            4109 -> {
                EventBus.post(GameListEvent())
                // Runs after GameListEvent is posted. If RalraTia resolves no LiveWebDialog, this
                // throws IllegalStateException.
                RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)?.closeDialog()
                    ?: throw IllegalStateException("Riih mqtp " + LiveWebDialog::class.java + " mrxivjegi")
            }

            4155 -> {
                Logger.debug(
                    StringTable.decode("VssqKeqiFerrivGsrxvsppiv"),
                    StringTable.decode("KeqiFerriv vijviwl")
                )
                pendingJob?.cancel()
                pendingJob =
                    ShareUtils.getLifecycleScope(lifecycleOwner).launch {
                        // This path uses the room title as the key, not the value from the
                        // room-info flow.
                        loadBanners(viewModel.getRoomTitle())
                    }
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    override fun observeLiveRoom() {
        liveViewModel.gameList.observe(lifecycleOwner) { gameInfos: List<GameInfo> ->
            Logger.debug(
                StringTable.decode("VssqKeqiFerrivGsrxvsppiv"),
                StringTable.decode("keqiFerrivGsrjmk ") + gameInfos
            )
            if (!gameInfos.isEmpty()) {
                val roomInfo = viewModel.roomInfoLiveData.value
                val gameInfo = roomInfo?.gameInfo
                // Game info in the room params while autoScrollEnabled is set hides the banner
                // once and clears the flag. isMelraRaVisible also hides it. Otherwise the banner
                // shows unless the room's game info reports a non-normal theme, and a null
                // gameInfo counts as normal.
                if (roomParams?.getGameInfo() != null && autoScrollEnabled) {
                    updateIndicatorVisibility(false)
                    autoScrollEnabled = false
                } else if (viewModel.isMelraRaVisible) {
                    updateIndicatorVisibility(false)
                    autoScrollEnabled = false
                } else {
                    updateIndicatorVisibility(gameInfo?.isNormalTheme() != false)
                }
                // Data is set after the visibility decision, so a hidden banner still receives the
                // new list.
                bannerView.setDatas(gameInfos)
                val banner = bannerView
                if (banner != null && banner.isViewVisible()) {
                    // Index 0 exists because this branch needs a non-empty list.
                    trackShowEvent(
                        StringTable.decode("wls{"),
                        viewModel.modeLiveData.value.toString(),
                        gameInfos[0].gameId ?: StringTable.decode("")
                    )
                }
            } else {
                updateIndicatorVisibility(false)
                // setDatas is not called for an empty list, so the adapter's games are cleared and
                // redrawn directly.
                bannerAdapter.games.clear()
                bannerAdapter.notifyDataSetChanged()
            }
        }
        liveViewModel.gameList.errorData.observe(lifecycleOwner, ResultErrorLogger)
        ShareUtils.getLifecycleScope(lifecycleOwner).launch {
            // Room-info emissions pass through LiveIdFlowCollector into BannerDataCollector, which
            // calls loadBanners. Collection runs in the lifecycleOwner's scope.
            viewModel.roomInfoLiveData.asFlow().collect(LiveIdFlowCollector(BannerDataCollector(this@LiveRoomBannerHolder)))
        }
        // Invite data controls banner visibility through RoomStateConsumer.
        viewModel.inviteLiveData.observe(lifecycleOwner, CallbackObserver(RoomStateConsumer(this)))
    }

    override fun onRelease() {

    }

    /**
     * 更新游戏banner展示条件
     */
    fun updateIndicatorVisibility(visible: Boolean) {
        Logger.debug(
            StringTable.decode("VssqKeqiFerrivGsrxvsppiv"),
            "wixKeqiFerrivZmwmfpi zmwmfpi>" + visible + " irefpiKeqiFerrivA" + viewModel.roomStatusManager.isAvailable.value
        )
        // Showing needs both visible and isAvailable.value, while hiding ignores availability. For
        // example, visible=true with isAvailable false still hides the banner.
        bannerView.setVisible(if (visible) viewModel.roomStatusManager.isAvailable.value else false)
    }
}
