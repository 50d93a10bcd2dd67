/*
 * Hosts a tabbed chat screen in which a TabLayout is bound through TabLayoutMediator to a
 * ViewPager2, with one ChatListFragment page for each entry in TAB_TITLE_IDS. initViews finds the
 * views and creates the badge view model, initLogic builds the tabs and registers the page
 * callback, and initListeners feeds badge counts and config changes into the tab layout. Selecting
 * a page stores its index in the shared ChatViewModel, tracks an analytics event and shows or
 * hides the title header depending on the imListMerge flag. EventBus subscriptions on the main
 * thread handle menu, tab-select and profile events.
 */
package app.chat2

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.account.ActionClick
import app.activity.AppResources
import app.activity.DialogFactory
import logging.Logger
import app.avatar2.ChatViewModel
import app.avatar2.LiveRoomViewModel
import app.avatar2.TabBadgeViewModel
import app.binding2.HeaderRowBinding2
import app.call.model.TypedEvent
import app.chat.recent.RecentSessionRepository
import app.chat3.ChatListFragment
import app.chat4.BaseFragment
import app.dialog3.ConfirmClickListener4
import app.dialog3.ConfirmAction as DialogActions
import app.dialog3.MultiClickListener
import app.model6.ChatScreenHolder
import app.model6.LabelHolder
import app.model6.NameHolder
import app.model6.IntFlagPair
import app.ui.tabs.setTabBadgeCount
import app.ui6.ViewUtils
import app.util4.AppUtils
import codec.StringCodec
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lib.images.LayoutInflaters as InflaterProvider
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker as TrackEvent
import eventbus.AppEventBus
import eventbus.Subscribable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class ChatTabsFragment : BaseFragment() {

    /**
     * Created in initViews from this fragment's own ViewModelProvider. It is lateinit, so
     * initListeners must not run before initViews.
     */
    private lateinit var viewModel: TabBadgeViewModel
    /**
     * Shared with the host activity. Each anchorConfig emission from it makes setupTabs run again.
     */
    private val configViewModel: LiveRoomViewModel by activityViewModels()

    /**
     * Looked up in initViews and left null if rootView or the id is missing, so every use below is
     * null-safe.
     */
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    private var titleView: TextView? = null
    private var contentLayout: ConstraintLayout? = null
    /**
     * Replaced each time setupTabs runs, and attached right after it is created.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Last position handled by pageChangeCallback. Starting at -1 means the first onPageSelected,
     * even for position 0, is not skipped.
     */
    private var currentPage = -1

    /**
     * Registered in initLogic and unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Repeated callbacks for the same position are ignored, so analytics and header
            // updates fire once per real change.
            if (currentPage == position) return
            currentPage = position
            // Publishes the index through chatViewModel, where onMenuClick later reads it as the
            // dialog payload.
            chatViewModel.selectedTab.value = position
            // getOrNull gives null for a position outside TAB_TITLE_IDS, and null matches no
            // branch below, so only the index is recorded.
            val titleRes = TAB_TITLE_IDS.getOrNull(position)
            Logger.debug(
                StringCodec.decode("GlexPmwxErglsvJvekqirx"),
                StringCodec.decode("srTekiWipigxih tswmxmsrA") + position + " " + this
            )
            when (titleRes) {
                R.string.sso -> {
                    // When imListMerge is true, the header is hidden and a different analytics
                    // value is sent. A null config or flag counts as false.
                    if (AppUtils.anchorConfig?.showUseConfig?.imListMerge == true) {
                        val tab = StringCodec.decode("vitp}cvi{evh")
                        val event = TrackEvent(StringCodec.decode("mqcxef"))
                        event.putParam(StringCodec.decode("xef"), tab)
                        AnalyticsTracker.instance.track(event, false, 3)
                        ViewUtils.setGone(contentLayout)
                    } else {
                        ViewUtils.setVisible(contentLayout)
                        val tab = StringCodec.decode("rsvqepcmrxmqexi")
                        val event = TrackEvent(StringCodec.decode("mqcxef"))
                        event.putParam(StringCodec.decode("xef"), tab)
                        AnalyticsTracker.instance.track(event, false, 3)
                        titleView?.text = AppResources.getStringById(R.string.nnz)
                        titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            AppResources.getDrawableById(R.mipmap.m73), null, null, null
                        )
                    }
                }

                // Same pattern as the branch above, with its own analytics values and header text.
                R.string.sl7 -> {
                    if (AppUtils.anchorConfig?.showUseConfig?.imListMerge == true) {
                        val tab = StringCodec.decode("temhcywiv")
                        val event = TrackEvent(StringCodec.decode("mqcxef"))
                        event.putParam(StringCodec.decode("xef"), tab)
                        AnalyticsTracker.instance.track(event, false, 3)
                        ViewUtils.setGone(contentLayout)
                    } else {
                        ViewUtils.setVisible(contentLayout)
                        val tab = StringCodec.decode("lmklcmrxmqexi")
                        val event = TrackEvent(StringCodec.decode("mqcxef"))
                        event.putParam(StringCodec.decode("xef"), tab)
                        AnalyticsTracker.instance.track(event, false, 3)
                        titleView?.text = AppResources.getStringById(R.string.nn1)
                        titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            AppResources.getDrawableById(R.mipmap.m73), null, null, null
                        )
                    }
                }

                // This tab ignores imListMerge: the header is always shown, with a different icon
                // from the other two tabs.
                R.string.ss_ -> {
                    val tab = StringCodec.decode("ri{ctemhcywiv")
                    val event = TrackEvent(StringCodec.decode("mqcxef"))
                    event.putParam(StringCodec.decode("xef"), tab)
                    AnalyticsTracker.instance.track(event, false, 3)
                    ViewUtils.setVisible(contentLayout)
                    titleView?.text = AppResources.getStringById(R.string.ss5)
                    titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppResources.getDrawableById(R.mipmap.m7a), null, null, null
                    )
                }

                // The nce and ncl branches only hide the header and track an event.
                R.string.nce -> {
                    ViewUtils.setGone(contentLayout)
                    val tab = StringCodec.decode("temhcywiv")
                    val event = TrackEvent(StringCodec.decode("mqcxef"))
                    event.putParam(StringCodec.decode("xef"), tab)
                    AnalyticsTracker.instance.track(event, false, 3)
                }
                R.string.ncl -> {
                    ViewUtils.setGone(contentLayout)
                    val tab = StringCodec.decode("{emxcjsvc}syvcvitp}")
                    val event = TrackEvent(StringCodec.decode("mqcxef"))
                    event.putParam(StringCodec.decode("xef"), tab)
                    AnalyticsTracker.instance.track(event, false, 3)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun getPageIndex(): Int {
        return 1
    }

    /**
     * Only finds views and creates viewModel. Tabs, callbacks and observers are wired later in
     * initLogic and initListeners.
     */
    override fun initViews() {
        val topContainer = rootView?.findViewById<ConstraintLayout>(R.id.fkw)
        tabLayout = rootView?.findViewById(R.id.if_)
        contentLayout = rootView?.findViewById(R.id.fq2)
        titleView = rootView?.findViewById(R.id.im0)
        viewPager = rootView?.findViewById(R.id.o8x)
        val viewModelOwner = this@ChatTabsFragment
        viewModel = ViewModelProvider(viewModelOwner).get(TabBadgeViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.pd3
    }

    override fun isPrimaryTab(): Boolean {
        return true
    }

    /**
     * Detaches the callback registered in initLogic so that it does not outlive this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuClick(event: ChatScreenHolder) {
        // Events for another screenType are dropped, and nothing happens while the fragment has no
        // activity.
        if (event.screenType != chatViewModel.screenType) return
        val activity = activity ?: return
        // Confirm and cancel each track a different event, post a different holder class carrying
        // the selected tab index as text (for example "1" for the second tab), and then dismiss
        // the dialog.
        val dialogActions = object : DialogActions {
            override fun onConfirm(dialog: Dialog) {
                AnalyticsTracker.instance.track(
                    TrackEvent(shiftDecode("glexcpmwxcqirycviehcgpmgo")), false, 3
                )
                AppEventBus.post(LabelHolder(chatViewModel.selectedTab.value!!.toString()))
                dialog.dismiss()
            }

            override fun onCancel(dialog: Dialog) {
                AnalyticsTracker.instance.track(
                    TrackEvent(shiftDecode("glexcpmwxcqirycgpievcgpmgo")), false, 3
                )
                AppEventBus.post(NameHolder(chatViewModel.selectedTab.value!!.toString()))
                dialog.dismiss()
            }
        }
        // A fresh binding and dialog are built on every matching event. All three views get
        // listeners that are given the dialog.
        val binding = HeaderRowBinding2.inflate(InflaterProvider.from(activity))
        val dialog = DialogFactory.createDialog(activity, binding.root, true, 24)
        binding.apply {
            countView.setOnClickListener(
                ConfirmClickListener4(dialog, activity, dialogActions)
            )
            buttonView.setOnClickListener(
                MultiClickListener(0, dialogActions, dialog)
            )
            titleView.setOnClickListener(ActionClick(dialog, 2))
        }
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuShowEvent(event: IntFlagPair?) {
        // Only an event with level 0 and enabled set selects a tab. The index comes from
        // chatViewModel.tabState, and getTabAt returns null for an index outside the tab count, so
        // that case does nothing.
        if (event != null && event.level == 0 && event.enabled) {
            chatViewModel.tabState?.value?.let { tab ->
                tabLayout?.getTabAt(tab)?.select()
            }
        }
    }

    /**
     * 接收Profile Report/Block 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: TypedEvent) {
        // Only types 12290 and 12291 map to an action. Any other type returns before the value is
        // read.
        val actionType = when (event.type) {
            12290 -> ChatViewModel.Action.Report
            12291 -> ChatViewModel.Action.Block
            else -> return
        }
        // The value must be a String user id; any other value is ignored.
        val userId = event.value as? String ?: return
        chatViewModel.applyProfileAction(userId, actionType)
        Logger.debug(StringCodec.decode("hu1fpsgo"), StringCodec.decode("glex pmwx viqszi ") + userId)
    }

    override fun initLogic() {
        // setupTabs needs the views found in initViews. The page callback is registered after the
        // adapter is in place.
        setupTabs()
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        Logger.debug(
            StringCodec.decode("GlexPmwxErglsvJvekqirx"),
            StringCodec.decode("mrmxZmi{ ") + this
        )
    }

    /**
     * Connects three sources to the tabs: badge counts from viewModel, config changes from
     * configViewModel, and the filtered unread count from RecentSessionRepository.
     */
    override fun initListeners() {
        // 根据角标数据更新各tab的角标
        viewModel.liveData.observe(this) { count ->
            try {
                // imListMerge decides which count fields go to the first two badge positions. The
                // last position is set only when merged. Any exception is caught and logged, so
                // one failed update does not end the observer.
                tabLayout?.run {
                    setTabBadgeCount(StringCodec.decode("4").toInt(), if (AppUtils.anchorConfig?.showUseConfig?.imListMerge == true) count.first else count.second)
                    setTabBadgeCount(StringCodec.decode("5").toInt(), if (AppUtils.anchorConfig?.showUseConfig?.imListMerge == true) count.fifth else count.third)
                    setTabBadgeCount(StringCodec.decode("6").toInt(), count.fourth)
                    if (AppUtils.anchorConfig?.showUseConfig?.imListMerge == true) {
                        setTabBadgeCount(StringCodec.decode("7").toInt(), count.fifth)
                    }
                }
            } catch (e: Exception) {
                Logger.error(
                    StringCodec.decode("GlexPmwxErglsvJvekqirx"),
                    StringCodec.decode("wixWyfXefRyqFehki ivvsv>") + e
                )
            }
        }

        // Each config emission posts setupTabs to the tab layout's message queue, so the adapter
        // and mediator are rebuilt after the current work on the main thread, not inside the
        // observer.
        configViewModel.anchorConfig.observe(viewLifecycleOwner) { it: AnchorConfigData? ->
                tabLayout?.post { this.setupTabs() }
            }
        // Collection runs in the view lifecycle scope and is cancelled when the view is destroyed.
        // Values reach a badge only while imListMerge is true.
        viewLifecycleOwner.lifecycleScope.launch {
            RecentSessionRepository.unreadFilteredState.collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    if (AppUtils.anchorConfig?.showUseConfig?.imListMerge == true) {
                        tabLayout?.setTabBadgeCount(
                            shiftDecode("5").toInt(),
                            value
                        )
                    }
                }
            })
        }
    }

    /**
     * Returns early if either view is missing. Each call creates a new mediator with auto-refresh
     * on and smooth scrolling off, and takes each tab's text from TAB_TITLE_IDS by position.
     */
    private fun setupTabs() {
        val tabs = tabLayout ?: return
        val pager = viewPager ?: return
        tabs.let {
            tabLayoutMediator = TabLayoutMediator(
                it, pager, true, false
            ) { tab, position ->
                tab.text = AppResources.getStringById(TAB_TITLE_IDS[position])
            }.apply {
                it.addOnTabSelectedListener(TabTextColorListener())
            }
            pager.run {
                adapter = TabPagerAdapter(this@ChatTabsFragment)
                // Swiping is disabled, so pages change only through tab taps or tab selection in
                // code.
                isUserInputEnabled = false
                // With three titles the limit is 2, so every page stays alive once it has been
                // created.
                offscreenPageLimit = TAB_TITLE_IDS.size - 1
                // attach must come after the adapter is assigned, because TabLayoutMediator throws
                // if the pager has no adapter.
                tabLayoutMediator.attach()
            }
        }

    }

    // ViewPager2 适配器，使用 TAB_TITLE_IDS 管理 tab 数据和类型
    class TabPagerAdapter(fragment: androidx.fragment.app.Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Page count follows TAB_TITLE_IDS, matching the mediator's tab count.
         */
        override fun getItemCount(): Int = TAB_TITLE_IDS.size

        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
            val titleId = TAB_TITLE_IDS[position]
            // Matches by resolved text, not by resource id, so if two ids resolve to the same text
            // the earlier branch wins. Unmatched text falls back to the same value as the ncl
            // branch.
            val chatType = when (AppResources.getStringById(titleId)) {
                AppResources.getStringById(R.string.sl7) -> shiftDecode("4")
                AppResources.getStringById(R.string.sso) -> shiftDecode("5")
                AppResources.getStringById(R.string.ss_) -> shiftDecode("6")
                AppResources.getStringById(R.string.nce) -> shiftDecode("8")
                AppResources.getStringById(R.string.ncl) -> shiftDecode("7")
                else -> shiftDecode("7")
            }
            // Each page is a new ChatListFragment whose arguments hold the decoded type under a
            // decoded key.
            return ChatListFragment().apply {
                arguments = Bundle().apply {
                    putString(shiftDecode("x}ticpmwx"), chatType)
                }
            }
        }
    }

    /**
     * Scoped to this fragment and shared by pageChangeCallback, onMenuClick, onMenuShowEvent and
     * onProfileEvent.
     */
    val chatViewModel: ChatViewModel by viewModels()

    companion object {
        // Order sets page positions: 0 is sl7, 1 is sso and 2 is ss_. The size drives the adapter
        // count and offscreenPageLimit.
        @JvmField
        val TAB_TITLE_IDS = arrayListOf(
            R.string.sl7,
            R.string.sso,
            R.string.ss_
        )

        // 对可见ASCII字符按固定偏移逐个还原
        private fun shiftDecode(encoded: String): String {
            // Codes 33 through 127 are shifted down by 37 and wrapped into 0..93 before 33 is
            // added back, so results stay within 33..126. Codes outside that range pass through
            // unchanged. For example, code 40 becomes 3 and ends as 36, while code 34 becomes -3,
            // wraps to 91 and ends as 124.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }
}
