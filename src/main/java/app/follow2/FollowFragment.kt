/*
 * Hosts a two-tab ViewPager2 under a TabLayout and two header buttons: the secondary one opens
 * SearchActivity, and the other launches WebPayActivity. initViews binds the views, initLogic
 * builds the adapter and mediator, and initListeners starts observing, so each step needs binding
 * to be set first. The primary button follows ThemeState.defaultCallbacks. The secondary button
 * follows the activity-scoped LiveRoomViewModel's anchorConfig and is forced visible by
 * SearchRefreshEvent. loadDataIfVisible sends a single report per fragment instance once that
 * button is shown while the user can see the fragment.
 */
package app.follow2

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import logging.Logger
import common.setThrottledClickListener
import app.avatar2.LiveRoomViewModel
import app.binding2.ContentTabsBinding
import app.bootstrap2.ThemeState
import app.call.model.SearchRefreshEvent
import app.chat4.BaseFragment
import commontypes.ClientTabType
import app.experience.WebPayActivity
import app.share.ui.SearchActivity
import app.feed.TabPagerAdapter
import androidx.core.view.isVisible
import analytics.AnalyticsTracker as ReportEvent
import app.signin.TabViewModel
import app.stat.reportEvent
import app.ui6.setTopMargin
import app.ui.tabs.TabStyler
import app.room.util.AppUtils
import analytics.AnalyticsTracker
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import unnamed.reportTo

@Subscribable
class FollowFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity share these instances; lazy
     * keeps the first result, so a first read before attach stays null for good.
     */
    private val refreshViewModel by lazy { activity?.let { ViewModelProvider(it).get(LiveRoomViewModel::class.java) } }
    private val tabViewModel by lazy { activity?.let { ViewModelProvider(it).get(TabViewModel::class.java) } }
    /**
     * The order sets page positions, and each id, widened to Long, is also the adapter item id
     * checked in initLogic.
     */
    val tabTitles = arrayListOf(
        R.string.nh0,
        R.string.nhw
    )

    private var binding: ContentTabsBinding? = null
    private var adapter: TabPagerAdapter? = null

    /**
     * One-shot guard for loadDataIfVisible; nothing here resets it.
     */
    private var loadStarted = false

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun initViews() {
        binding = rootView?.let { ContentTabsBinding.bind(it) }?.apply {
            // Set at once so the button is right before the observer below first fires; a null
            // value hides it.
            imageView?.isVisible = ThemeState.defaultCallbacks.value == true
        }
        ThemeState.defaultCallbacks.observe(this) {
            binding?.imageView?.isVisible = it == true
        }
    }

    override fun getLayoutId() = R.layout.pej

    override fun initData() {
        binding?.imageViewSecondary.setThrottledClickListener {
            activity?.run {
                startActivity(Intent(this, SearchActivity::class.java))
                "gpmgo".reportEvent(AppUtils.selectVariantName())
            }
        }
        binding?.imageView.setThrottledClickListener {
            activity?.run {
                WebPayActivity.Launcher.start(
                    this,
                    WebPayActivity.PAGE_TYPE,
                    false
                )
                val variantName = AppUtils.selectVariantName()
                val event = ReportEvent("tpexjsvqcveromrkcirxvergi")
                event.putParam("izirxcegxmsr", "gpmgo")
                event.putParam("vspi", variantName)
                event.putParam("jvsq", "tevx}cpmwx")
                AnalyticsTracker.report(event)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The mediator is only attached in initLogic, so a fragment destroyed before that skips
        // the detach.
        if (tabLayoutMediator?.isAttached() == true) {
            Logger.d("Jspps{KvsytJvekqirx", "srHiwxvs} qihmexsv hixegl $this")
            tabLayoutMediator?.detach()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchRefreshEvent(myRefresh: SearchRefreshEvent) {
        Logger.info(
            "Jspps{KvsytJvekqirx", "wievgl irxvergi vijviwl"
        )
        // The event forces the button visible regardless of anchorConfig, then retries the
        // one-shot report.
        binding?.imageViewSecondary?.isVisible = true
        loadDataIfVisible()
    }

    override fun onUserHidden() {
        super.onUserHidden()
    }

    /**
     * 初始化Logic
     */
    override fun initLogic() {
        binding?.tabLayout?.setTopMargin(getTopOffset())

        adapter = activity?.run {
            TabPagerAdapter(childFragmentManager, this@FollowFragment.lifecycle, tabTitles)
        }

        binding?.viewPager?.adapter = adapter

        binding?.run {
            tabLayout?.let { layout ->
                viewPager?.let { pager ->
                    tabLayoutMediator =
                        TabLayoutMediator(layout, pager, true, true) { tab, position ->
                            tab.setText(tabTitles[position])
                        }
                }
            }
        }

        TabStyler.bindTabSelection(binding?.tabLayout, false)

        binding?.viewPager?.apply {
            registerOnPageChangeCallback(
                FollowTabPageListener(this@FollowFragment)
            )
        }

        // Attaching needs the pager's adapter set, which was done above; TabLayoutMediator throws
        // otherwise.
        tabLayoutMediator?.attach()

        // Pages are added only when their id is missing, so running this again does not duplicate
        // them.
        adapter?.run {
            var index = 0
            for (id in tabTitles) {
                when {
                    id == R.string.nh0 && !containsItem(id.toLong()) -> {
                        addFragment(
                            index,
                            FollowListFragmentFactory::build,
                            id.toLong()
                        )
                    }

                    id == R.string.nhw && !containsItem(id.toLong()) -> {
                        addFragment(
                            index,
                            TabPageFactory,
                            id.toLong(),
                        )
                    }
                }
                // The index advances even for a skipped title, so nh0 stays at position 0 and nhw
                // at position 1.
                index += 1
            }
            notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        refreshViewModel?.anchorConfig?.observe(this) {
            // A null config counts as false and hides the button.
            val isShow = it?.haveShowSearch() == true
            binding?.imageViewSecondary?.isVisible = isShow
            if (isShow)
                loadDataIfVisible()
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        loadDataIfVisible()
        "tevx}cpmoi".reportTo()
        // Tells the shared TabViewModel that the tab with index 2 and the follow client type is
        // selected.
        tabViewModel?.tabSelectEvent?.invoke(
            Pair(
                2,
                ClientTabType.CLIENT_TAB_TYPE_FOLLOW.value
            )
        )
    }

    private fun loadDataIfVisible() {
        // isShown also needs every ancestor to be visible. If the button is showing but the user
        // cannot see the fragment, nothing happens, and onUserVisible tries again later.
        if (binding?.imageViewSecondary?.isShown == true && !loadStarted && userVisible) {
            loadStarted = true
            "wls{".reportEvent(AppUtils.selectVariantName())
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
