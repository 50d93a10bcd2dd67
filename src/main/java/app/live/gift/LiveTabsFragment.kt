/*
 * Shows a live room's tabbed pager of effect groups with an overlay, and refreshes it from a
 * remote list. bindView must run before loadTabs, because loadTabs reads viewModel9 and leaves
 * dataSubscription null when it is missing. loadTabs builds the subscription that the reload click
 * and onRoomInfo later re-trigger through load(). Each result either rebuilds the pages or updates
 * the existing ones, shows the overlay, sends a report and restyles the tab labels. Event-bus
 * handlers on the main thread either re-run loadTabs through refreshEmptyState or hide the
 * overlay.
 */
package app.live.gift

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager.widget.ViewPager
import logging.Logger
import app.bag3.MappedListFlow
import app.bag3.PlaceholderViewModel
import app.codec.StringCodec as StringDecoder
import app.event2.BaseResourceModel
import app.util.AppUtils.wrapFlow as toResourceModel
import app.font.TypefaceCache
import app.game.LayoutUtils
import app.home.gamelist.ImageTextBinder
import app.home.gamelist.MicUserDiffCallback
import app.live.api.LiveApi
import app.live.model.StatusEvent
import app.live.model2.EffectGroup
import app.live.model2.MicState
import app.live.room.LiveRoomBase
import app.net5.GsonFactory
import app.offline.GarveFenHelper
import app.telsaren.TelsaRenAction
import app.report2.ReportSender
import app.resource.ResourceModels
import app.user.UserRepository
import app.utils.CoroutineDispatchers
import app.ext.isViewVisible
import app.ext.setViewVisibility
import com.google.android.material.tabs.TabLayout
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.AppEventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class LiveTabsFragment(view: View, lifecycleOwner: LifecycleOwner) : LiveRoomBase(view, lifecycleOwner) {
    /**
     * Comes from the host's ViewModelStore, so the collection started in its viewModelScope is
     * tied to that view model and not to this view.
     */
    private var viewModel9: PlaceholderViewModel? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * Holds the pages from the last rebuild; the result handler compares its size with each new
     * result to decide whether to rebuild.
     */
    private var tabs: List<AnimationValue>? = null
    /**
     * Replaced on every loadTabs call; the reload click and onRoomInfo always act on the latest
     * one.
     */
    private var dataSubscription: BaseResourceModel<List<EffectGroup>>? = null
    /**
     * Shown after each result and hidden on reload click, on room info and when the current user
     * is off the mic list.
     */
    private var overlayLayout: RelativeLayout? = null

    override fun bindView(view: View) {
        viewModel9 = with(host) {
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[PlaceholderViewModel::class.java]
        }
        tabLayout = view.findViewById(R.id.if4)
        viewPager = view.findViewById(R.id.o8r)
        val layout = view.findViewById<RelativeLayout>(R.id.i49)
        overlayLayout = layout
        layout?.setOnClickListener(ReloadClickListener(layout, this@LiveTabsFragment))
    }

    /**
     * Blocks further clicks on the layout for 600 ms, so rapid taps cannot start overlapping
     * loads.
     */
    class ReloadClickListener(private val layout: View, private val fragment: LiveTabsFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            layout.apply {
                isClickable = false
                fragment.overlayLayout?.setViewVisibility(false)
                // If loadTabs has not run yet, this is null and the click only hides the overlay.
                fragment.dataSubscription?.load()
                postDelayed(ClickReenableRunnable(this), 600L)
            }
        }

        class ClickReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private fun loadTabs() {
        dataSubscription = viewModel9?.let { tabsViewModel ->
            val roomTitle = viewModel.getRoomTitle()
            MappedListFlow(GsonFactory.getInstance(LiveApi::class.java, true, true).getBigEmojiListInLive(roomTitle)).toResourceModel().also { model ->
                ResourceModels.register(model)
                // Collection runs on the default dispatcher, while the result and error callbacks
                // are bound to lifecycleOwner.
                model.collectInScope(tabsViewModel.viewModelScope, CoroutineDispatchers.DEFAULT)
                model.observeResult(lifecycleOwner) {
                    // Rebuilds the pages only on first load or when the group count changes. For
                    // example, 1 existing page and 2 groups trigger a rebuild, but 2 and 2 keep
                    // the pages. A null result also rebuilds, because its size is null.
                    if (tabs == null || it?.size != tabs?.size) {
                        // Uses let, not ?.let, so the block runs even when no group has effectType
                        // 1 and group is null.
                        it?.firstOrNull { x -> x.effectType == 1 }.let { group ->
                            val newTabs = buildList {
                                // The first page is always present and uses the Default state.
                                add(AnimationValue(ImageTextBinder().apply { onItemClick = TelsaRenAction(this@LiveTabsFragment, 6) }, TabState.Default))
                                // The second, counted page is added only in mode 2 and only when
                                // an effectType 1 group exists; its count starts at that group's
                                // level.
                                if (viewModel.modeLiveData.value == 2 && group != null) {
                                    add(AnimationValue(ImageTextBinder().apply { onItemClick = TelsaRenAction(this@LiveTabsFragment, 6) }, TabState.Counted(group.canUse, 1).apply {
                                        count = group.level
                                    }))
                                }
                            }
                            tabs = newTabs
                            // Each rebuild creates a fresh adapter, and setupWithViewPager
                            // regenerates the tabs from it.
                            viewPager?.adapter = TabPagerAdapter(context, newTabs, SendMessageAction(this@LiveTabsFragment))
                            tabLayout?.setupWithViewPager(viewPager)
                        }
                    }
                    // Each group updates the first page whose state type equals its effectType;
                    // groups with no matching page are ignored.
                    it?.forEach { group ->
                        group.items.also { subList ->
                            tabs?.firstOrNull { tab -> tab.state.type == group.effectType }?.let { tabPage ->
                                tabPage.state.canUse = group.canUse
                                (tabPage.state as? TabState.Counted)?.count = group.level
                                tabPage.adapter.apply {
                                    // The diff must be computed against the adapter's current
                                    // data, so it runs before setNewData replaces that data.
                                    DiffUtil.calculateDiff(MicUserDiffCallback(data, subList)).dispatchUpdatesTo(AdapterListUpdateCallback(this))
                                    setNewData(subList)
                                }
                            }
                        }
                    }
                    // Runs for every result, including an empty or null one.
                    overlayLayout?.setViewVisibility(true)
                    // shift printable ASCII characters back into range
                    val eventText = CharArray(7)
                    // Characters with codes 33 to 127 are moved back by 37, wrapping within the 94
                    // printable codes; any other character is kept as is. For example, code 35
                    // gives -2, plus 94 gives 92, plus 33 gives 125.
                    for (i in 0 until 7) {
                        var ch = "wyggiww"[i].code
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37
                            var shifted = ch % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            ch = shifted + 33
                        }
                        eventText[i] = ch.toChar()
                    }
                    reportEvent(this, String(eventText))
                    // Refreshes the pages even when no rebuild happened, after the per-page data
                    // swap above.
                    viewPager?.adapter?.notifyDataSetChanged()
                    tabLayout?.apply {
                        for (i in 0 until tabCount) {
                            // Stops at the first missing tab instead of skipping it.
                            val tab = getTabAt(i) ?: break
                            with(tab.view) {
                                for (j in 0 until childCount) {
                                    val childView = getChildAt(j)
                                    if (childView is TextView) {
                                        // The font path is built with the same shift, and the
                                        // typeface is set on each text view in the tab, at 14 sp.
                                        val assets = this@apply.context.assets
                                        // shift printable ASCII characters back into range
                                        val fontPath = CharArray(21)
                                        for (k in 0 until 21) {
                                            var ch = "jsrxw3jsrxcrsvqep2xxj"[k].code
                                            if (ch <= 127 && ch >= 33) {
                                                ch -= 37
                                                var shifted = ch % 94
                                                if (shifted < 0) {
                                                    shifted += 94
                                                }
                                                ch = shifted + 33
                                            }
                                            fontPath[k] = ch.toChar()
                                        }
                                        childView.typeface = TypefaceCache.loadTypeface(assets, String(fontPath))
                                        childView.textSize = 14f
                                    }
                                }
                            }
                        }
                    }
                }
                // Errors are logged and reported with the error detail appended.
                model.observeError(lifecycleOwner) {
                    Logger.error("FG", StringDecoder.decode("kixFmkIqsnmPmwx ivvsv>") + it.detail)
                    reportEvent(this, LayoutUtils.appendAndBuild("jemp>", StringBuilder(), it.detail))
                }
            }
        }
    }

    /**
     * Reloads the existing subscription and hides the overlay until the next result shows it.
     */
    override fun onRoomInfo(param: LiveRoomInfo) {
        dataSubscription?.load()
        overlayLayout?.setViewVisibility(false)
    }

    override fun onRelease() {
    }

    fun onRoomClosed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(event: app.live.model2.TaggedValue) {
        // Posts a features event with code 4143 before refreshing, so other subscribers see it
        // first.
        if (event.code == 81930) {
            AppEventBus.postEvent(app.live.features.TaggedValue(4143, null))
            refreshEmptyState()
        }
    }

    /**
     * Shows the overlay only if some page already has data, then calls loadTabs, which builds a
     * new subscription.
     */
    private fun refreshEmptyState() {
        if (tabs?.any { it.adapter.data.isNotEmpty() } == true) {
            overlayLayout?.setViewVisibility(true)
        }
        // shift printable ASCII characters back into range
        val message = CharArray(15)
        for (i in 0 until 15) {
            var ch = "kixFmkIqsnmPmwx"[i].code
            if (ch <= 127 && ch >= 33) {
                var shifted = DB.hW(ch, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                ch = shifted + 33
            }
            message[i] = ch.toChar()
        }
        Logger.debug("FG", String(message))
        loadTabs()
    }

    companion object {
        const val INITIAL_TAB = 0

        /**
         * If roomParams is null, toString() sends the text "null" for room type and live id. The
         * role argument depends on GarveFenHelper.isInterviewee().
         */
        fun reportEvent(fg: LiveTabsFragment, text: String) {
            ReportSender.sendQueueReport(
                StringDecoder.decode("wls{"),
                text,
                "",
                fg.roomParams?.roomType.toString(),
                StringDecoder.decode(if (GarveFenHelper.isInterviewee()) "erglsv" else "ywiv"),
                fg.roomParams?.liveId.toString(),
                fg.viewModel.roomMode.toString()
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(event: app.live.features.TaggedValue) {
        // Code 4152 refreshes and reloads unconditionally; code 4169 reloads only while the
        // overlay is visible.
        when (event.code) {
            4152 -> {
                refreshEmptyState()
            }
            4169 -> {
                overlayLayout?.takeIf { it.isViewVisible }?.let {
                    loadTabs()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        when (event.code) {
            77835 -> {
                (event.value as? MicState)?.also { micState ->
                    val user = viewModel.roomInfoLiveData.value?.findMicUser(UserRepository.getUid(), micState.micList)
                    if (user == null) {
                        overlayLayout?.setViewVisibility(false)
                    }
                }
            }
        }
    }
}
