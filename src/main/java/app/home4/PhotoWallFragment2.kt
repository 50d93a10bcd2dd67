/*
 * Shows users as a two-column photo wall split into tabs, loads them page by page through
 * UserListViewModel, and reports views, dwell time and tab clicks as analytics events. initViews
 * binds the views, creates both view models and starts the first load. initData wires the click,
 * refresh and scroll listeners, initLogic builds the tabs, grid and adapter, and initListeners
 * routes every LiveData result into submitUsers. The shared state is requestId, which loadUsers
 * increments and callers reset to 0 before a full reload, and tabType, which picks the list to
 * fetch and show. Both view models are lateinit and assigned in initViews, so initListeners and
 * any loadUsers call need initViews to have run first.
 */
package app.home4

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableFloat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.RandomMatchView
import com.syradex.lite.vibe.app.internal.widget.recyclerview.WrapContentGridLayoutManager
import com.syradex.lite.vibe.app.lib_commons.model.AnchorPunishTip
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.syradex.lite.vibe.app.lib_commons.model.ResponseWrapper
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.opensource.svgaplayer.SVGAImageView
import app.activity.AppResources
import app.activity.DateUtil
import app.activity.DensityUtils
import logging.Logger
import analytics.AnalyticsTracker as TrackEvent
import app.guide.FragmentHelper
import app.avatar2.FollowViewModel
import app.avatar2.UserListViewModel
import app.call.model.ConfigSlotB
import app.call.model.ConfigSlotE
import app.call.model.RandomMatchEvent
import app.call.model.TimedRecord
import app.call.model.TypedEvent
import app.call.report.ReportTab as ReportKind
import app.call.report.ReportTab as ReportSection
import app.call.report.ReportTab
import app.chat4.BaseFragment
import app.compose.ComposeState
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.dialog3.ActionDialog2
import app.dialog3.DialogFlags
import app.dispatch3.CallbackDispatcher
import app.dispatch3.EventHandler
import eventbus.EventBus
import eventbus.Subscribable
import app.experience2.MatchCallFragment
import app.ui5.LifecycleCallbacks
import app.camera.layout.CameraHelper
import app.list2.OnItemClickListener2
import app.live.features.TaggedValue
import app.live.room2.RoomInfo2
import app.live.ui2.AnimationUpdateHandler
import app.offline.GarveFenHelper
import app.feed.PhotoWallAdapter
import app.feed.PhotoWallItem
import app.prefs.PrefsAccess
import app.scene.ImageScene
import app.strings.decodeString
import app.di.EventReporter
import ui.decoration.GridSpacingItemDecoration
import app.decoration.GridItemDecoration as DecorationHelper
import app.ui.tabs.TabStyleListener
import app.user.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class PhotoWallFragment2 : BaseFragment() {

    /**
     * Every view reference is nullable and filled by findViewById in initViews, so each later use
     * goes through a safe call.
     */
    var recyclerView: RecyclerView? = null
    var closeButton: ImageView? = null
    /**
     * Set in onResume and subtracted in onPause to get the time on screen: a resume at 10,000 ms
     * and a pause at 25,000 ms reports 15,000.
     */
    var resumeTime: Long = 0
    var tabLayout: TabLayout? = null
    var loadingContainer: FrameLayout? = null
    var viewFlipper: ViewFlipper? = null
    var searchButton: ImageView? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var svgaImageView: SVGAImageView? = null
    var randomMatchView: RandomMatchView? = null
    /**
     * Created in initLogic; refreshDecorations removes it from the list if it is attached.
     */
    var spacingDecoration: GridSpacingItemDecoration? = null
    /**
     * The grid decoration is added in initLogic, and refreshDecorations re-adds it each time it
     * runs.
     */
    var gridDecoration: DecorationHelper? = null
    lateinit var photoWallViewModel: UserListViewModel
    /**
     * Incremented by loadUsers before every fetch. After a reset to 0, a refresh sends id 1 and
     * the following page loads from scrolling send 2, 3 and so on.
     */
    var requestId = 0
    /**
     * Updated on every scroll and compared with adapter.itemCount to detect that the end of the
     * list was reached.
     */
    var lastVisiblePosition: Int = 0
    lateinit var userViewModel: FollowViewModel
    /**
     * A 200 ms fade from 1 to 0. Its update listener is attached in initData, and the animator is
     * cancelled and its listeners removed in onDestroy.
     */
    val alphaAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(200)
    /**
     * Reset to 1 by toggleEmptyState whenever the loading container is hidden.
     */
    val alphaValue = ObservableFloat(1f)
    /**
     * Searched in the host activity's view tree, not in rootView. The lazy delegate computes it on
     * first access and keeps that result, even when it is null because there was no activity yet.
     */
    val placeholderView by lazy {
        activity?.findViewById<View>(R.id.fgc)
    }

    /**
     * Read once when the fragment is constructed. One branch defaults to 0 and the other to 60,000
     * ms. onUserVisible compares it with the time spent hidden.
     */
    val timeoutMillis = if (GarveFenHelper.isInterviewee() || GarveFenHelper.isInternalOrInterviewee()) {
        ConfigManager.getConfigEntry("fewi".decodeString(), "jyrgxmsrcmqekicxef".decodeString())
            .getLong("erglsvcvijviwlcmrxivzepcxmqi".decodeString(), 0L)
    } else {
        ConfigManager.getConfigEntry("fewi".decodeString(), "jyrgxmsrcmqekicxef".decodeString())
            .getLong("vijviwlcmrxivzepcxmqi".decodeString(), 1000L * 60)
    }
    /**
     * Selects which list loadUsers fetches and which cached list refreshTabUsers shows;
     * onTabSelected reassigns it.
     */
    var tabType =
        if (GarveFenHelper.isInterviewee()) "xstcyt".decodeString() else "epp".decodeString()

    /**
     * Its name is sent as the source scene in the dwell-time and picture-view events.
     */
    var currentTab = ImageScene.ImageRec

    val loadingLayoutRes by lazy {
        R.layout.pih
    }
    /**
     * Built lazily with the loading layout and reached through the adapter getter further down.
     */
    val adapterLazy by lazy { PhotoWallAdapter(loadingLayoutRes) }
    /**
     * A null value means no delayed view event is pending for that card. refreshVisibleJobs builds
     * new RoomInfo2 keys on each pass and matches them against stored ones, so lookups depend on
     * RoomInfo2's equals and hashCode.
     */
    val pendingJobs = HashMap<RoomInfo2, Job?>()
    /**
     * Holds fully visible cards whose picture was not loaded yet at the last idle scroll.
     * onUserPicLoadSuc matches incoming load records against this list.
     */
    val visibleUsers = ArrayList<RoomInfo2>()
    /**
     * -1 means no hide was recorded since the last timed reload. onUserVisible reloads only when
     * this value is 0 or more.
     */
    var lastPauseTime = -1L
    var eventScene = EventScene.RandomMatch

    /**
     * Computed once. One branch always yields two tabs. The other adds R.string.ncf once for each
     * configured part equal to its text, so a non-empty config with no matching part leaves the
     * list empty and no tabs are created.
     */
    val tabIds: ArrayList<Int> = run {
        val tabConfig = ConfigManager.getConfigEntry("fewi".decodeString(), "jyrgxmsrcmqekicxef".decodeString())
            .getString("ywivcmqekicxefcpmwx".decodeString(), AppResources.getStringById(R.string.ncf)).orEmpty()
        if (GarveFenHelper.isInterviewee()) {
            arrayListOf(R.string.nqh, R.string.ssa)
        } else {
            val list = ArrayList<Int>()
            if (tabConfig.isEmpty()) {
                list.add(R.string.ncf)
            } else {
                // Only the recommend tab can be enabled from the configured list
                val parts = tabConfig.split("0".decodeString())
                if (parts.isEmpty()) {
                    list.add(R.string.ncf)
                } else {
                    for (part in parts) {
                        if (part == AppResources.getStringById(R.string.ncf)) {
                            list.add(R.string.ncf)
                        }
                    }
                }
            }
            list
        }
    }

    /**
     * Maps tabType to an event name and reports only when a branch matched, so other tab types
     * send nothing.
     */
    fun reportTabEvent() {
        var state = "".decodeString()
        when (tabType) {
            "all" -> state = "tekichmwgszivcvigsqqirhcwls{cegxmsr".decodeString()
            "new" -> state = "tekichmwgszivcri{cwls{cegxmsr".decodeString()
        }

        if (state.isNotEmpty()) {
            EventReporter.report(TrackEvent(state))
        }
    }

    /**
     * ViewModelProvider(this) scopes both view models to this fragment.
     */
    override fun initViews() {
        recyclerView = rootView?.findViewById(R.id.i5w)
        closeButton = rootView?.findViewById(R.id.l9n)
        tabLayout = rootView?.findViewById(R.id.ifa)
        searchButton = rootView?.findViewById(R.id.lf_)
        viewFlipper = rootView?.findViewById(R.id.o41)
        refreshLayout = rootView?.findViewById(R.id.ic2)
        svgaImageView = rootView?.findViewById(R.id.ihv)
        loadingContainer = rootView?.findViewById(R.id.l43)
        randomMatchView = rootView?.findViewById(R.id.o51)
        photoWallViewModel = ViewModelProvider(this)[UserListViewModel::class.java]
        userViewModel = ViewModelProvider(this)[FollowViewModel::class.java]
        // This load starts before initListeners attaches the observers. LiveData hands its latest
        // value to an observer once that observer becomes active, so a result that arrives early
        // still reaches submitUsers.
        loadUsers(true)

        // onResume is the only forwarded callback that does any work; the others are empty.
        CameraHelper.attachLifecycleForwarder(lifecycle, object : LifecycleCallbacks {
            override fun onCreate() {

            }

            override fun onStart() {
            }

            override fun onResume() {
                // One-shot flag: it is cleared before the dialog is shown, so the dialog opens
                // once per set. When there is no activity, the flag is still cleared and the
                // dialog is skipped.
                var isLoginView = ActionDialog2.pendingAnchorInfo
                if (isLoginView) {
                    ActionDialog2.pendingAnchorInfo = false
                    activity?.let {
                        ActionDialog2.Launcher.show(
                            it,
                            ActionDialog2.Launcher.Target.VIEW_ANCHOR_INFO
                        )
                    }
                }

            }

            override fun onPause() {
            }

            override fun onStop() {
            }

            override fun onDestroy(owner: LifecycleOwner) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.pep
    }

    override fun isPrimaryTab(): Boolean {
        return true
    }

    override fun initData() {
        tabLayout?.addOnTabSelectedListener(tabSelectedListener)

        refreshLayout?.setOnRefreshListener(EventHandler(this))

        adapter.eI_3 = OnItemClickListener2(this, 3)

        recyclerView?.addOnScrollListener(scrollListener)

        searchButton?.let {
            it.setOnClickListener(
                SearchClickListener(
                    it,
                    this
                )
            )
        }
        // setOnClickListener replaces the listener set just above, so a cached session swaps the
        // search click handler and also shows the button with a new background.
        if (UserRepository.hasCachedSession()) {
            searchButton?.visibility = View.VISIBLE
            searchButton?.background = ImageResources.getDrawable(R.mipmap.mcq)
            searchButton?.let { it.setOnClickListener(ClickHandler(it, this)) }
        }
        closeButton?.let { it.setOnClickListener(CloseClickListener(it, this)) }
        adapter.cN = CallbackDispatcher(this, 2)
        svgaImageView?.let { it.setOnClickListener(ImageStartClickListener(it, this)) }
        randomMatchView?.let { it.setOnClickListener(RandomMatchClickListener(it, this)) }

        // Each animation frame goes to AnimationUpdateHandler; onDestroy removes it.
        alphaAnimator.addUpdateListener(AnimationUpdateHandler(this, 1))
    }

    override fun getPageIndex() = PAGE_INDEX

    override fun initLogic() {
        val tabs = tabLayout
        if (tabs != null) {
            // The selected-tab indicator drawable is removed; the indicator colour is set right
            // after.
            tabs.addOnTabSelectedListener(TabStyleListener())
            tabs.setSelectedTabIndicator(null)
            tabs.setSelectedTabIndicatorColor(
                ResourcesCompat.getColor(
                    tabs.resources,
                    R.color.gku,
                    null
                )
            )
            // Each tab is tagged with its string resource id, which onTabSelected switches on.
            // TabLayout selects the first tab added to an empty layout, which notifies any
            // selection listener already registered.
            for (resId in tabIds) {
                val newTab = tabs.newTab()
                val view = layoutInflater.inflate(R.layout.ppa, null)
                view?.let {
                    it.findViewById<TextView>(R.id.i1o)?.apply {
                        text = getString(resId)
                        setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.cwk,
                                null
                            )
                        )
                        // A cast to a nullable type still throws ClassCastException if the text
                        // view's params are non-null and of another class, so the item layout must
                        // keep it inside a ConstraintLayout.
                        val layout =
                            layoutParams as ConstraintLayout.LayoutParams?
                        if (layout != null) {
                            layout.marginStart = 0
                            layoutParams = layout
                        }
                        it.findViewById<View>(R.id.igm)?.visibility = View.GONE

                        // The stored value is the last time the dot was shown. 0 means never, so
                        // the dot shows and the current time is saved. A value from earlier today
                        // hides it. A value later than now, as after the clock was set back, also
                        // counts as already shown.
                        if (resId == R.string.nqh) {
                            // The red dot on the top-up tab is shown once a day
                            val lastShown = PrefsAccess.prefs.getLong("riihcwls{cxstcytcvih".decodeString(), 0L)
                            val shownBefore = if (lastShown > 0L) {
                                val now = System.currentTimeMillis()
                                DateUtil.isSameDay(now, lastShown) || now <= lastShown
                            } else {
                                false
                            }
                            if (!shownBefore) {
                                PrefsAccess.prefs.setLong(System.currentTimeMillis(), "riihcwls{cxstcytcvih".decodeString())
                                it.findViewById<View>(R.id.o4i).visibility = View.VISIBLE
                            }
                        }
                        newTab.customView = it
                    }
                }
                newTab.tag = resId
                tabs.addTab(newTab)
            }
        }
        // The scroll listener and refreshVisibleJobs cast this layout manager to
        // GridLayoutManager, so any replacement must keep that type.
        recyclerView?.layoutManager = WrapContentGridLayoutManager(context, 2)

        // Two columns with 12 dp gaps, converted to pixels for the current density.
        gridDecoration = DecorationHelper(2, DensityUtils.dp2px(context, 12f), false)
        spacingDecoration = GridSpacingItemDecoration(DensityUtils.dp2px(context, 12f))
        // gridDecoration was assigned two lines above, so the non-null assertion holds here.
        recyclerView?.addItemDecoration(gridDecoration!!)

        recyclerView?.adapter = adapter

        val emptyView =
            layoutInflater.inflate(R.layout.pmr, null)
        adapter.setEmptyView(emptyView)
        // Removes headers and decorations, then re-adds gridDecoration, so the grid decoration
        // stays attached once.
        refreshDecorations()

        // Throws IllegalStateException and ends initLogic when no ComposeState instance can be
        // resolved.
        val composeState = RalraTia.RalraTiaCompanion.resolveInstance(ComposeState::class.java)
            ?: throw IllegalStateException(
                "Riih mqtp ".decodeString() + ComposeState::class.java + " mrxivjegi".decodeString()
            )
        composeState.initialize()

        closeButton?.visibility = View.GONE
        searchButton?.visibility = View.GONE

        FragmentHelper.showFragment(this, "hijeypx".decodeString(), EventScene.RandomMatch)

        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            toggleEmptyState(userVisible)
        }
    }

    /**
     * Every observer is tied to this fragment's lifecycle, and each path ends in submitUsers or a
     * reload.
     */
    override fun initListeners() {
        if (GarveFenHelper.isInterviewee()) {
            photoWallViewModel.punishTips.observe(this, PhotoWallObserver(this))
            photoWallViewModel.loadPunishTips()
        }
        photoWallViewModel.allUsers.observe(this, AllRefreshObserver(this))
        // The refresh spinner stops on every top-up result, but the list is replaced only when
        // tabType equals the literal compared here.
        photoWallViewModel.topUpUsers.observe(this, Observer<RefreshInfo<UserInfo>> { info ->
            refreshLayout?.isRefreshing = false

            if (tabType == "top_up") {
                submitUsers(info)
                currentTab = ImageScene.ImageTopUp
            }
        })
        photoWallViewModel.newUsers.observe(this, NewRefreshObserver(this))
        photoWallViewModel.errorEvent.observe(this, ErrorToastObserver(this))

        // A follow result of any kind restarts paging from the first page.
        userViewModel.followResult.observe(this, Observer<ResponseWrapper<*>> {
            requestId = 0
            loadUsers(true)
        })
    }

    /**
     * Paging trigger: onScrolled tracks the last visible item, and the idle state decides whether
     * to fetch more.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layourManager =
                (recyclerView.layoutManager as GridLayoutManager)
            lastVisiblePosition = layourManager.findLastVisibleItemPosition()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // With 20 items and the last visible position at 19, 19 + 1 == 20 loads the next page.
            // The isRefreshing check allows only one page request at a time.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.itemCount) {
                val layout = refreshLayout
                if (layout != null && !layout.isRefreshing) {
                    loadUsers(false)
                    refreshLayout?.isRefreshing = true
                }
            }
            // Each stop re-evaluates which cards count as seen.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshVisibleJobs()
            }
        }
    }

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(p0: TabLayout.Tab?) {
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
        }

        // Each branch resets requestId, switches tabType and the analytics scene, shows the cached
        // list for that tab, then fetches a fresh first page.
        override fun onTabSelected(tab: TabLayout.Tab) {
            requestId = 0
            when (tab.tag) {
                R.string.ncf -> {
                    tabType = "rievf}".decodeString()
                    EventReporter.report(TrackEvent("gpmgocvigsqqirhcxef".decodeString()))
                    currentTab = ImageScene.ImageRec
                    refreshDecorations()
                    refreshTabUsers()
                    loadUsers(true)
                }

                R.string.nqh -> {
                    tabType = "xstcyt".decodeString()
                    EventReporter.report(TrackEvent("gpmgocxstcytcxef".decodeString()))
                    currentTab = ImageScene.ImageTopUp
                    refreshDecorations()
                    refreshTabUsers()
                    loadUsers(true)
                    // Selecting the top-up tab hides its daily red dot for the rest of the
                    // session.
                    tab.customView?.findViewById<View>(R.id.o4i)
                        ?.let { view ->
                            view.visibility = View.GONE
                        }
                }

                R.string.ssa -> {
                    EventReporter.report(TrackEvent("gpmgocri{xef".decodeString()))
                    currentTab = ImageScene.ImageNew
                    tabType = "ri{".decodeString()
                    refreshDecorations()
                    refreshTabUsers()
                    loadUsers(true)
                }
            }
            // Reported after the switch, so it uses the tabType just assigned.
            reportTabEvent()
        }

    }

    /**
     * Shows the cached list of the selected tab until the new request returns.
     */
    fun refreshTabUsers() {
        // A tab with no cached value yet gets an empty list, which clears the wall until its
        // request returns.
        val list = ArrayList<UserInfo>()
        when (tabType) {
            "ri{".decodeString() -> photoWallViewModel.newUsers.value?.list?.let { list.addAll(it) }
            "epp".decodeString() -> photoWallViewModel.allUsers.value?.list?.let { list.addAll(it) }
            "xstcyt".decodeString() -> photoWallViewModel.topUpUsers.value?.list?.let { list.addAll(it) }
        }
        submitUsers(RefreshInfo(list, true, true))
    }

    /**
     * Collects the completely visible users, cancels the pending jobs of users that left the screen
     * and schedules jobs for pictures that are already loaded.
     */
    fun refreshVisibleJobs() {
        // Without a recycler view nothing is tracked and the pending jobs stay untouched.
        val view = recyclerView ?: return
        val layoutManager = view.layoutManager as GridLayoutManager
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        visibleUsers.clear()
        val keys = ArrayList<RoomInfo2>()
        for (position in first..last) {
            val user = adapter.getItem(position)?.user
            val uid = user?.uid
            val picUrl = user?.imageWallPicUrl
            // A card counts only when it has both a uid and a picture URL.
            if (user != null && !uid.isNullOrEmpty() && !picUrl.isNullOrEmpty()) {
                keys.add(
                    RoomInfo2(
                        uid = uid,
                        picUrl = picUrl,
                        callRebateMinute = user.callRebateMinute,
                        reqId = user.reqId,
                        tag = ""
                    )
                )
            }
        }
        // Replacing the value of an existing key is not a structural change to a HashMap, so it
        // does not disturb this iteration. Cancelled entries stay in the map with null values.
        for (entry in pendingJobs.entries) {
            if (!keys.contains(entry.key)) {
                entry.value?.cancel()
                pendingJobs[entry.key] = null
            }
        }
        // A loaded picture gets a delayed view event unless one is already pending. A known but
        // unloaded picture waits in visibleUsers for its load record. A key with no load state is
        // ignored.
        for (key in keys) {
            val state = PhotoWallAdapter.picLoadStates[key]
            if (state != null) {
                if (state.isLoaded) {
                    if (pendingJobs[key] == null) {
                        // The event fires only if the card stays visible for 2000 ms, because
                        // scrolling it away cancels the job. The job then clears its own entry, so
                        // a later idle scroll can report the card again.
                        pendingJobs[key] = lifecycleScope.launch {
                            delay(2000)
                            val event = TrackEvent("tmgc{eppczmi{".decodeString())
                            event.put("jvsq".decodeString(), currentTab.name)
                            event.put("tmgcyvp".decodeString(), key.picUrl)
                            event.put("xevkixcymh".decodeString(), key.uid)
                            EventReporter.report(event)
                            pendingJobs[key] = null
                        }
                    }
                    continue
                }
                visibleUsers.add(key)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        alphaAnimator.cancel()
        alphaAnimator.removeAllUpdateListeners()
        super.onDestroy()
    }

    /**
     * Reports the page view, then reloads when the fragment was hidden longer than timeoutMillis.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        reportTabEvent()
        val action = "wls{".decodeString()
        val scene = "hijeypx".decodeString()
        val pageEvent = TrackEvent("qexglcteki".decodeString())
        pageEvent.put("izirxcegxmsr".decodeString(), action)
        pageEvent.put("xek".decodeString(), scene)
        EventReporter.report(pageEvent)

        if (DialogFlags.isActive()) {
            EventBus.post(ConfigSlotE())
        }

        val offset =
            System.currentTimeMillis() - lastPauseTime
        Logger.d(
            "MqekiJvekqirx".decodeString(),
            "srZmwmfpi Mrxivzep>".decodeString() + offset +
                "0 qPewxZmwmfpiXmqi>".decodeString() + lastPauseTime +
                "0 qVijviwlMrxivzepXmqi>".decodeString() + timeoutMillis
        )
        // With a timeout of 60,000, hidden at 100,000 and shown at 170,000, the offset of 70,000
        // triggers a reload and resets the marker to -1. With a marker of -1 the offset is huge,
        // but the second check blocks the reload.
        if (offset > timeoutMillis && lastPauseTime >= 0) {
            lastPauseTime = -1
            Logger.d("MqekiJvekqirx".decodeString(), "srZmwmfpi vipsehTmg".decodeString())
            requestId = 0
            loadUsers(true)
        }

        // ReportKind and ReportSection are import aliases of ReportTab, so kindCode and
        // sectionCode are the same value.
        val kindCode = ReportKind.PHOTO_WALL.code()
        val tabCode = ReportTab.PHOTO_TAB.code()
        val sectionCode = ReportSection.PHOTO_WALL.code()
        val emptyValue = "".decodeString()
        val listEvent = TrackEvent("pmwxcwls{".decodeString())
        listEvent.put("pmwx".decodeString(), kindCode)
        listEvent.put("jmvwxcxef".decodeString(), tabCode)
        listEvent.put("wigsrhcxef".decodeString(), sectionCode)
        listEvent.put("xlmvhcxef".decodeString(), emptyValue)
        EventReporter.report(listEvent)
    }

    override fun onUserHidden() {
        super.onUserHidden()
        lastPauseTime = System.currentTimeMillis()
    }

    /**
     * Dwell time from the last onResume, tagged with the current scene.
     */
    override fun onPause() {
        super.onPause()
        val duration = System.currentTimeMillis() - resumeTime
        val event = TrackEvent("tmgc{eppcsrxmqi".decodeString())
        event.put("srcxmqi".decodeString(), duration)
        event.put("jvsq".decodeString(), currentTab.name)
        EventReporter.report(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(q: TypedEvent) {
        // For the two type codes checked, every card whose uid equals the event value is removed
        // at once, and the whole list is redrawn. Paging then restarts from the first page.
        if (q.type == 12290 || q.type == 12291) {

            val items = adapter.hv_2
            val remove = ArrayList<PhotoWallItem>()
            for (item in items) {
                if (item.user?.uid == q.value) {
                    remove.add(item)
                }
            }
            if (remove.isNotEmpty()) {
                items.removeAll(remove.toSet())
                adapter.notifyDataSetChanged()
                Logger.d(
                    "hu1fpsgo".decodeString(),
                    "MqekiJvekqirx viqszi ".decodeString() + q.value
                )
            }
            requestId = 0
            loadUsers(true)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: ConfigSlotB) {
        Logger.d("hu1jvii".decodeString(), "srGeppIrhIzirx".decodeString())
        requestId = 0
        loadUsers(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPicLoadSuc(record: TimedRecord) {
        // Handled only while the fragment is visible to the user. Matching needs both uid and
        // picture URL, and every match in visibleUsers gets a 2000 ms delayed event carrying the
        // load details.
        if (record.type == "image" && userVisible) {
            for (k in visibleUsers) {
                if (k.uid == record.uid && k.picUrl == record.picUrl) {
                    pendingJobs[k] = lifecycleScope.launch {
                        delay(2000)
                        val event = TrackEvent("tmgc{eppczmi{".decodeString())
                        event.put("jvsq".decodeString(), currentTab.name)
                        event.put("tmgcyvp".decodeString(), k.picUrl)
                        event.put("xevkixcymh".decodeString(), k.uid)
                        event.put("jvsqcrixc{svo".decodeString(), record.loadSource)
                        event.put("psehmrkchyvexmsr".decodeString(), record.loadTime)
                        event.put("viuyiwxcmh".decodeString(), record.loadRequestId)
                        event.put(
                            "mwchmwgsyrx".decodeString(),
                            (if (k.callRebateMinute > 0) "5" else "4").decodeString()
                        )
                        EventReporter.report(event)
                        pendingJobs[k] = null
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun randomMatchEvent(event: RandomMatchEvent) {
        // Runs in the fragment's lifecycle scope, so the request is cancelled with the fragment.
        lifecycleScope.launch {
            UserRepository.requestUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: TaggedValue) {
        // Only code 4109 causes a reload; every other code is ignored.
        if (event.code == 4109) {
            requestId = 0
            loadUsers(true)
        }
    }

    val adapter: PhotoWallAdapter
        get() {
            return adapterLazy
        }

    /**
     * removeItemDecoration does nothing for a decoration that is not attached, so calling this
     * repeatedly keeps gridDecoration attached exactly once.
     */
    fun refreshDecorations() {
        adapter.removeAllHeaderView()
        spacingDecoration?.let {
            recyclerView?.removeItemDecoration(it)
        }
        gridDecoration?.let {
            recyclerView?.removeItemDecoration(it)
            recyclerView?.addItemDecoration(it)
        }
    }

    /**
     * A refresh replaces the adapter data and then re-evaluates the visible cards. Anything else
     * appends as the next page. A null list leaves the adapter unchanged.
     */
    fun submitUsers(info: RefreshInfo<UserInfo>) {
        if (info.isRefreshing) {
            info.list?.let {
                adapter.setNewData(it.map { user -> PhotoWallItem(user) })
            }
            lifecycleScope.launch {
                refreshVisibleJobs()
            }
        } else {
            info.list?.let {
                adapter.addData(it.map { user -> PhotoWallItem(user) })
            }
        }
    }

    fun loadUsers(refresh: Boolean) {
        // The incremented id is passed with a page size of 20, the current tabType and whether
        // this is a first-page refresh.
        requestId++
        photoWallViewModel.fetchUsers(requestId, 20, tabType, refresh)

        // Launched in the view model's scope, so the flipper start is tied to the view model's
        // lifetime, not the view's.
        photoWallViewModel.viewModelScope.launch {
            viewFlipper?.startFlipping()
        }
    }

    fun toggleEmptyState(visible: Boolean) {
        // The child MatchCallFragment is looked up in childFragmentManager by
        // FragmentHelper.FRAGMENT_TAG. When it is absent, the arguments step and the child
        // callbacks are skipped.
        val fragment = childFragmentManager.findFragmentByTag(FragmentHelper.FRAGMENT_TAG) as? MatchCallFragment
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putSerializable(
                "te}Wgiri".decodeString(),
                eventScene
            )
            // Fragment.setArguments throws IllegalStateException once the child's state has been
            // saved, so the failure is only printed here.
            try {
                fragment.arguments = bundle
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        Logger.d("MqekiJvekqirx".decodeString(), "mwZmwmfpiXsYwivA".decodeString() + userVisible)

        // The loading container shows only when the caller asks for it and the fragment is visible
        // to the user. Every other case shows the placeholder at full opacity.
        if (visible && userVisible) {
            placeholderView?.visibility = View.GONE
            loadingContainer?.visibility = View.VISIBLE
            fragment?.onVisible()
        } else {
            placeholderView?.alpha = 1f
            placeholderView?.visibility = View.VISIBLE
            alphaValue.set(1f)
            loadingContainer?.visibility = View.GONE
            fragment?.onHidden()
        }
    }

    /**
     * The wait grows by 10 seconds per tip: 3 tips wait 30,000 ms, and an empty list reloads at
     * once.
     */
    fun delayedRefresh(list: ArrayList<AnchorPunishTip>) {
        lifecycleScope.launch {
            delay(list.size * 10 * 1000L)
            photoWallViewModel.loadPunishTips()
        }
    }

    companion object {
        /**
         * Returned by getPageIndex.
         */
        const val PAGE_INDEX = 0
    }

}
