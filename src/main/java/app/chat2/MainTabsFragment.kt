/*
 * Hosts a tab strip and a pager whose pages come from the shared companion list tabStringIds,
 * which the nested adapter also reads. initLogic rebuilds that list, installs the adapter and a
 * page callback, then attaches the mediator. The page callback sets which floating buttons show,
 * sets log tags and reports analytics. onUserVisible and onUserHidden post IntFlagPair events for
 * the current page with true and then false, resume or close the sign-in banner animation, and may
 * show a prompt dialog once. Event-bus handlers show a reward dialog or switch sub-tabs. The page
 * callback and observers read viewModel, which initViews assigns.
 */
package app.chat2

import analytics.AnalyticsTracker
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.account.ExtractorLogHelper
import app.avatar2.TabsViewModel
import app.call.model.LeMarker
import app.call.report.ReportTab as ListReportType
import app.call.report.ReportTab as TabReportSource
import app.chat.service.ChatScreenProvider
import app.chat3.ImContactsFragment
import app.chat4.BaseFragment
import app.activity.ClickUtils
import logging.Logger
import app.activity.Config as TabType
import app.config.RoomConfig
import app.dialog4.PromptDialogFragment
import app.dialog4.CountDialogFragment as RewardDialogFragment
import app.dispatch3.ChatScreenTypeHolder
import eventbus.AppEventBus as EventDispatcher
import eventbus.Subscribable
import app.core2.LogSettings
import app.format.MessageBuilder
import app.fragment.DeviceUtils
import app.anim.MainTabsController.TabRegistry as HomeTabRegistry
import app.im.model.MsgRewardEvent as IntWrapper
import app.model6.IntFlagPair
import app.model6.ObjectHolder
import app.model6.SubTabType
import app.offline.GarveFenHelper
import app.fragment.PrefsStore
import app.di.EventReporter
import app.signin.SignInEnterViewHolder
import app.sqlite.PrefsDummy
import flavor.Flavors
import app.strings.ReviewConfig
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.text.WindowInsetsHandler
import eventparams.TrackerParams as TrackParams
import app.ui.tabs.TabStyler
import app.user.UserRepository
import app.utils.CommonUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.SignInEnterView
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class MainTabsFragment : BaseFragment() {
    /**
     * Built lazily in onUserVisible the first time rootView is available, then reused.
     */
    private var signInBanner: SignInEnterViewHolder? = null
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TabsViewModel

    /**
     * Non-null only between initLogic and onDestroyView; the IntFlagPair posts are skipped while
     * it is null.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * Index into tabStringIds, updated on every page selection and read by trackCurrentTab and the
     * visibility events.
     */
    private var currentPosition = 0

    /**
     * Read from prefs once per fragment instance on first use; defaults to false when the key is
     * missing.
     */
    private val shouldShowPromo by lazy { PrefsStore.getBooleanOrDefault(decodeName("mqcvitp}cvi{evhcw{mxgl"), false) }

    /**
     * Assigned only when both tabLayout and viewPager were found, yet attach() in initLogic runs
     * unconditionally, so initLogic requires both views.
     */
    private lateinit var tabMediator: TabLayoutMediator

    /**
     * Makes the LeMarker post happen only on the first onUserVisible of this instance.
     */
    private var initialized = false
    private var tabLayout: TabLayout? = null
    private var composeButton: ImageView? = null
    private var helpIcon: ImageView? = null
    private var viewPager: ViewPager2? = null
    private var floatingButton: ImageView? = null
    /**
     * Loaded from prefs in initLogic (default true) and cleared once the prompt-dialog branch
     * runs.
     */
    var shouldShowDialog = true

    companion object {
        // 使用字符串资源id来标识tab
        val tabStringIds = arrayListOf(
            R.string.nc9,
            R.string.nhv,
        )

        // 将可打印ASCII范围(33..127)内的每个字符循环偏移还原
        private fun decodeName(encoded: String): String {
            // Characters outside 33..127 are copied unchanged. Those inside are shifted down by 37
            // and wrapped into 33..126. For example, 35 becomes -2, then 92 after the negative
            // fix, then 125. 127 becomes 90, then 123.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    // Kotlin's % keeps the sign of the dividend, so negative remainders are moved
                    // up by 94.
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

    override fun getLayoutId() = R.layout.pex

    /**
     * A missing view id leaves its field null; later safe calls then skip that view.
     */
    override fun initViews() {
        tabLayout = rootView?.findViewById(R.id.ifb)
        composeButton = rootView?.findViewById(R.id.li2)
        helpIcon = rootView?.findViewById(R.id.leb)
        viewPager = rootView?.findViewById(R.id.od4)
        floatingButton = rootView?.findViewById(R.id.lc3)

        view?.let {
            // Uses view rather than rootView, so the insets listener is only applied when the
            // fragment's view already exists.
            WindowInsetsHandler.apply(it, NavBarInsetsListener(this))
        }
        // Scoped to this fragment, so repeated calls for this fragment return the same ViewModel
        // instance.
        viewModel = ViewModelProvider(this).get(TabsViewModel::class.java)
    }

    override fun initData() {

        floatingButton?.setOnClickListener(
            ChatScreenTypeHolder(
                this,
                5
            )
        )

        composeButton?.let { button ->
            button.setOnClickListener(
                ChatOpenClickListener(
                    button,
                    this
                )
            )
        }

        composeButton?.let { button ->
            CommonUtils.postImageToParent(button)
        }

        // 设置帮助按钮的点击事件
        helpIcon?.let { helpIcon ->
            ClickUtils.setThrottledClickListener(helpIcon, StartActivityClickHandler(this))
        }

    }

    override fun initLogic() {
        // Defaults to true when the key is missing.
        this.shouldShowDialog = PrefsStore.instance.prefs().getBoolean(decodeName("oi}cwls{cqsri}cqeomrkchmepsk"), true)

        // The list is rebuilt before the adapter is set because getItemCount reads it. nc9 is
        // always first. nhz is added unless switch 50 is on and either review check passes. For
        // example, with the switch on and both checks false, the condition is true and nhz is
        // added. The list then holds one or two entries.
        tabStringIds.clear()
        tabStringIds.add(R.string.nc9)
        if (!PrefsDummy.isSwitchOn(50) ||
            (!ReviewConfig.checkFeatureFlag() && !ReviewConfig.checkReviewVersion())
        ) {
            tabStringIds.add(R.string.nhz)
        }

        // 初始化ViewPager2和TabLayout
        val pagerAdapter = TabPagerAdapter(childFragmentManager, lifecycle)
        this.pagerAdapter = pagerAdapter

        viewPager?.adapter = pagerAdapter

        // Swiping is disabled, so pages change only through tab selection.
        viewPager?.isUserInputEnabled = false
        // 初始化tab
        tabLayout?.let { tabLayout ->
            viewPager?.let { viewPager ->
                tabMediator = TabLayoutMediator(
                    tabLayout,
                    viewPager,
                    true,
                    false,
                    RoomConfig(this, 6)
                )
            }
        }

        TabStyler.bindTabSelection(
            tabLayout,
            Flavors.isAnyOf(17, 16, 4, 31, 40, 54, 43)
        )
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Both buttons are hidden first, and only the nc9 branch shows the compose button
                // again, so other pages never keep a stale button.
                super.onPageSelected(position)
                // 悬浮按钮的显示情况
                floatingButton?.visibility = View.GONE
                composeButton?.visibility = View.GONE
                when (tabStringIds[position]) {
                    R.string.nhv -> {
                        viewModel.callBadge.jY(0)
                        LogSettings.setTags(ReviewConfig.decode("gepplmwxsv}"), null, 2)
                        this@MainTabsFragment.trackTabPageAppear(ListReportType.CALL_HISTORY_LIST, "geppLmwxsv}", "1geppLmwxsv}")
                    }

                    R.string.nhz -> {
                        LogSettings.setTags(ReviewConfig.decode("mrxmqeg}"), null, 2)
                        this@MainTabsFragment.trackTabPageAppear(ListReportType.CHAT_LIST, "gsrxegxw", "1gsrxegxw")
                    }

                    R.string.nc9 -> {
                        composeButton?.visibility = View.VISIBLE
                        floatingButton?.visibility = View.GONE
                        // The tag is set only when the outer home tab registry is on the Message
                        // page, so this page does not set it while the parent shows another tab.
                        if (HomeTabRegistry.currentPage == HomeTabRegistry.tabIndexOf(TabType.Message)) {
                            LogSettings.setTags(decodeName("glexpmwx"), null, 2)
                        }
                        this@MainTabsFragment.trackTabPageAppear(ListReportType.IM_LIST, "qiwwekiw", "1qiwwekiw")
                    }
                }
                // Must be updated before trackCurrentTab, which reports the page at
                // currentPosition.
                currentPosition = position
                pagerAdapter?.let {
                    EventDispatcher.post(IntFlagPair(position, true))
                }
                this@MainTabsFragment.trackCurrentTab()
            }
        })
        tabMediator.attach()

        floatingButton?.visibility = View.GONE

    }

    override fun initListeners() {
        // Only tab 0's red dot is driven. It needs a custom view containing that id; otherwise
        // nothing changes. A count of 0 or less hides the dot.
        viewModel.unreadState.observe(this) { info ->
            tabLayout?.let { tabLayout ->
                val count = info.count
                tabLayout.getTabAt(0)?.let { tab ->
                    val redDot = tab.customView?.findViewById<View>(R.id.o4i)
                    if (count > 0) {
                        redDot?.visibility = View.VISIBLE
                    } else {
                        redDot?.visibility = View.GONE
                    }
                }
            }
        }
        viewModel.callBadge.observe(this) { }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onMsgRewardEvent(event: IntWrapper) {
        // Events that arrive while the fragment is not resumed are dropped, not queued.
        if (isResumed) {
            activity?.let { RewardDialogFragment.CountDialogHelper.show(it, event.reward) }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onSubTabEvent(event: ObjectHolder) {
        when (event.wrapped) {
            SubTabType.Intimacy -> {
                // indexOf returns -1 when nhz was not added by initLogic, and then the event is
                // ignored. Selecting the tab moves the pager through the mediator.
                val position = tabStringIds.indexOf(R.string.nhz)
                if (position >= 0) {
                    tabLayout?.getTabAt(position)?.select()
                }
            }

            else -> {}
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        this.trackCurrentTab()
        // Runs before the IntFlagPair post, so LeMarker is always posted ahead of the first
        // visibility flag.
        if (!initialized) {
            EventDispatcher.post(LeMarker())
            initialized = true
        }
        pagerAdapter?.let {
            EventDispatcher.post(
                IntFlagPair(
                    currentPosition, true
                )
            )
        }

        viewPager?.let { vp ->
            val position = vp.currentItem
            // Uses the pager's current item, not currentPosition. Unknown ids fall back to the
            // same tag as nhv.
            when (tabStringIds[position]) {
                R.string.nhv -> {
                    LogSettings.setTags(decodeName("gepplmwxsv}"), null, 2)
                }

                R.string.nhz -> {
                    LogSettings.setTags(decodeName("mrxmqeg}"), null, 2)
                }

                R.string.nc9 -> {
                    LogSettings.setTags(decodeName("glexpmwx"), null, 2)
                }

                else -> {
                    LogSettings.setTags(decodeName("gepplmwxsv}"), null, 2)
                }
            }
        }

        // If rootView is null the holder stays null and is retried on the next onUserVisible.
        if (signInBanner == null) {
            signInBanner = rootView?.let { SignInEnterViewHolder(it, this) }
        }

        val banner = signInBanner
        // Reports the analytics event and logs before resuming the banner animation, and only when
        // its guide animation is active.
        if (banner != null && banner.guideAnimation.isActive()) {
            val action = ReviewConfig.decode("wls{")
            val tracker = AnalyticsTracker(ReviewConfig.decode("gsrxegxcirxvergi"))
            tracker.put(ReviewConfig.decode("izirxcegxmsr"), action)
            EventReporter.report(tracker, false, 3)
            Logger.d(ReviewConfig.decode("MQTivqerirxIrxvergiGsrxvsppiv"), ReviewConfig.decode("viwyqiErmq"))
            val animationView: LottieAnimationView = (banner.enterView.value as SignInEnterView).binding.animationView
            animationView.resumeAnimation()
        }

        if (GarveFenHelper.isInterviewee() && shouldShowDialog && shouldShowPromo) {
            // Cleared before the activity check, so if the activity is invalid the dialog is not
            // attempted again on this instance.
            shouldShowDialog = false
            val hostActivity = activity
            if (!DeviceUtils.isActivityInvalid(hostActivity)) {
                val fragmentManager = hostActivity!!.supportFragmentManager
                val transaction = androidx.fragment.app.g(fragmentManager)
                // An existing fragment with this tag is reused, and a new PromptDialogFragment is
                // created only when none is found, so no duplicate tag is added.
                var fragment = fragmentManager.findFragmentByTag(ReviewConfig.decode("Qsri}QeomrkViqmrhivHmepsk"))
                if (fragment != null) {
                    transaction.kJ(fragment)
                } else {
                    fragment = PromptDialogFragment()
                    transaction.eI(0, fragment, ReviewConfig.decode("Qsri}QeomrkViqmrhivHmepsk"), 1)
                }
                transaction.i5(true, true)
                if (fragment is PromptDialogFragment) {
                    val dialog = fragment
                }
            }
        }

        val logTag = ReviewConfig.decode("QiwwekiwJvek")
        val builder = StringBuilder().append(ReviewConfig.decode("erglsvX}tiA"))
        val properties: UserProperties? = UserRepository.getUserInfo2()
        // properties may be null, in which case anchorType is passed as null.
        ExtractorLogHelper.logDebugLine(builder, properties?.anchorType, Logger, logTag)
    }

    override fun onUserHidden() {
        super.onUserHidden()
        // Posts false for the same position whose true flag onUserVisible posted.
        EventDispatcher.post(IntFlagPair(currentPosition, false))
        signInBanner?.let {
            if (it.guideAnimation.isActive()) {
                Logger.d(ReviewConfig.decode("MQTivqerirxIrxvergiGsrxvsppiv"), ReviewConfig.decode("teywiErmq"))
                (it.enterView.value as SignInEnterView).closeEnterView()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both checks are needed: the mediator may never have been assigned, and detaching twice
        // is avoided.
        if (::tabMediator.isInitialized && tabMediator.isAttached) {
            tabMediator.detach()
        }
        // Clearing the adapter and views stops later callbacks from touching the destroyed view
        // hierarchy and disables the IntFlagPair posts.
        pagerAdapter = null

        tabLayout = null
        composeButton = null
        helpIcon = null
        viewPager = null
        floatingButton = null
    }

    /**
     * Nested rather than inner, so it reads the shared companion list and holds no reference to
     * the fragment.
     */
    class TabPagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(
        manager,
        lifecycle
    ) {
        override fun getItemCount(): Int {
            return tabStringIds.size
        }

        override fun getItemId(index: Int): Long {
            // The default implementation returns the position, so a page's fragment is keyed by
            // its index, not by its tab id.
            return super.getItemId(index)
        }

        /**
         * 根据用户身份返回不同的fragment
         */
        override fun createFragment(index: Int): Fragment = when (tabStringIds[index]) {
            R.string.nhv -> CallHistoryFragment()
            R.string.nhz -> ImContactsFragment()
            R.string.nc9 -> {
                val provider = RalraTia.RalraTiaCompanion.resolveInstance(ChatScreenProvider::class.java)
                    ?: throw IllegalStateException(
                        MessageBuilder.join("Riih mqtp ", StringBuilder(), ChatScreenProvider::class.java, " mrxivjegi").toString()
                    )
                if (GarveFenHelper.isInterviewee()) {
                    provider.createTabsFragment(ChatScreenType.Default)
                } else {
                    provider.createScreenFragment(ChatScreenType.Default)
                }
            }
            else -> CallHistoryFragment()
        }
    }

    private fun trackTabPageAppear(listType: ListReportType, thirdTab: String, selectTab: String) {
        // The first-tab value depends only on the interviewee check. The select value is
        // listType.value followed by the decoded selectTab suffix.
        val firstTabValue = (if (GarveFenHelper.isInterviewee()) TabReportSource.ANCHOR_IM_TAB else TabReportSource.IM_TAB).value
        val secondTabValue = listType.value
        val thirdTabValue = ReviewConfig.decode(thirdTab)
        val selectTabValue = listType.value + ReviewConfig.decode(selectTab)
        val tracker = AnalyticsTracker(ReviewConfig.decode("xefcgpmgo"))
        TrackParams.putPair("jmvwxcxef", tracker, firstTabValue, "wigsrhcxef", secondTabValue)
        TrackParams.putPair("xlmvhcxef", tracker, thirdTabValue, "wipigxcxef", selectTabValue)
        EventReporter.report(tracker, false, 3)
    }

    fun trackCurrentTab() {
        // Throws if currentPosition is outside the list. Only nhv and nc9 get named events; other
        // ids take the else branch, and the tracker is still reported.
        val tracker = when (tabStringIds[currentPosition]) {
            R.string.nhv -> AnalyticsTracker(decodeName("tekicglexcgeppclmwxsv}cwls{cegxmsr"))
            R.string.nc9 -> AnalyticsTracker(decodeName("tekicglexcglexcwls{cegxmsr"))
            else -> AnalyticsTracker("")
        }
        EventReporter.report(tracker, false, 3)
    }
}
