/*
 * Shows a tabbed pager of ChatListFragment pages, one per ImContactsTag, with a TabLayout kept in
 * step with the pager by TabLayoutMediator. The tag list starts empty and is replaced each time
 * the activity-scoped LiveRoomViewModel's stateFlow emits; if the tab layout is not yet attached
 * to a window, that update waits until it is. Selecting a tab restyles its text view and, while
 * the fragment is resumed, reports two analytics events built from the selected tag.
 */
package app.chat3

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ImContactsTag
import app.activity.FragmentViewCache
import logging.Logger
import app.avatar2.LiveRoomViewModel
import app.chat4.BaseFragment
import app.contacts.ui.TabConfigurator
import app.call.report.ReportTab as ChatListTab
import app.call.report.ReportTab as ImTab
import eventparams.TrackerParams as EventParams
import app.guide.ChatTextStyler
import androidx.lifecycle.lifecycleScope
import app.offline.GarveFenHelper
import app.di.EventReporter
import androidx.core.os.bundleOf
import app.strings.ReviewConfig
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Reverses the character shift applied to the embedded strings.
private fun decodeText(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the left operand, so a code of 33 gives -4 here, and
            // adding 94 turns it into 90, which becomes 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

class ImContactsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun styleTab(view: TextView?) {
            if (view == null) return
            if (62 in intArrayOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)) {
                view.setTextColor(ChatTextStyler.getColorById(R.color.gqn))
                view.setBackgroundResource(R.drawable.dwj)
            } else {
                view.setTextColor(ChatTextStyler.getColorById(R.color.cgr))
                view.setBackgroundResource(R.drawable.dqf)
            }
        }
    }

    /**
     * Kept in a field so the flow collector in initLogic can swap its list and notify it after
     * setup.
     */
    private var tabsAdapter: TabsAdapter? = null
    private val viewModel by activityViewModels<LiveRoomViewModel>()
    /**
     * Both views are looked up in the fragment's layout by id and are nullable, so initLogic can
     * stop early when either is absent.
     */
    private val pagerView: ViewPager2? by FragmentViewCache(R.id.od6)
    private val tabLayoutView: TabLayout? by FragmentViewCache(R.id.ifd)

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
       return R.layout.p93
    }

    override fun initLogic() {
        // If either view is missing, no adapter, tab listener or flow collection is set up.
        val vp = pagerView ?: return
        val tabLayout = tabLayoutView ?: return

        val adapter = TabsAdapter(this).also {
            // tags is lateinit and getItemCount reads it, so it must be assigned before the pager
            // queries the adapter; an empty list means no pages until the first emission.
            it.tags = emptyList()
        }
        tabsAdapter = adapter

        vp.adapter = adapter

        TabLayoutMediator(tabLayout, vp, TabConfigurator(5, this, adapter)).attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // A tab without a custom view or without this text view skips the restyling, but
                // the reporting below still runs.
                val text = tab.customView?.findViewById<TextView>(com.syradex.lite.vibe.app.R.id.ivk)

                if (text != null) {
                    if (62 in intArrayOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)) {
                        text.setTextColor(ChatTextStyler.getColorById(R.color.gqn))
                        text.setBackgroundResource(R.drawable.dwm)
                    } else {
                        text.setTextColor(ChatTextStyler.getColorById(R.color.gqn))
                        text.setBackgroundResource(R.drawable.dqd)
                    }
                }

                // Selections made while the fragment is not resumed are restyled but not reported.
                if (isResumed) {
                    val index = tab.position
                    // A position past the end of the current tag list ends the listener without
                    // reporting.
                    val state = adapter.tags.getOrNull(index) ?: return
                    val action = decodeText("wls{")
                    val tabTypeValue = state.enum
                    val showEvent = AnalyticsTracker(ReviewConfig.decodeString("ehhviwwcfssocegxmsr"))
                    EventParams.putTwo("izirxcegxmsr", showEvent, action, "teki", tabTypeValue)
                    EventReporter.report(showEvent, false, 3)

                    // The first label depends on GarveFenHelper.isInterviewee, and selectedTab
                    // joins the chat-list label and the tag's enum with a hyphen, so label L and
                    // enum E give "L-E".
                    val firstTab = (if (GarveFenHelper.isInterviewee()) {
                        ImTab.ANCHOR_IM_TAB
                    } else {
                        ImTab.IM_TAB
                    }).label()
                    val chatList = ChatListTab.CHAT_LIST
                    val secondTab = chatList.label()
                    val thirdTab = state.enum
                    val selectedTab = chatList.label() + "-" + state.enum
                    val clickEvent = AnalyticsTracker(ReviewConfig.decodeString("xefcgpmgo"))
                    EventParams.putTwo("jmvwxcxef", clickEvent, firstTab, "wigsrhcxef", secondTab)
                    EventParams.putTwo("xlmvhcxef", clickEvent, thirdTab, "wipigxcxef", selectedTab)
                    EventReporter.report(clickEvent, false, 3)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                ImContactsFragment.styleTab(tab?.customView?.findViewById(R.id.ivk))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The collection is tied to the fragment's lifecycleScope, so it stops when that scope is
        // cancelled.
        lifecycleScope.launch {
            viewModel.stateFlow.collectLatest { tags ->
                val tabLayout = tabLayoutView ?: return@collectLatest
                // When the layout is detached, the emission is kept in a one-shot attach listener;
                // if several arrive before attachment, each adds a listener, and the one added
                // last runs last on attach.
                if (tabLayout.isAttachedToWindow) {
                    // runCatching discards any exception from logging, the cast or the adapter
                    // update, leaving the tabs unchanged.
                    runCatching {
                        Logger.d(
                            ReviewConfig.decodeString("Mrxmqeg}KvsytJvekqirx"),
                            ReviewConfig.decodeString("ythexiMrxmqeg}Hexe ") + tags
                        )
                        // toList gives the adapter its own list instance, separate from the one
                        // that was emitted. The view model's flow is untyped: a value that is not
                        // a tag list fails the cast here and leaves the tabs as they are.
                        tabsAdapter?.tags = (tags as List<ImContactsTag>).toList()
                        // Tells the pager, and the mediator's observer on the adapter, to rebuild
                        // their pages and tabs from the new list.
                        tabsAdapter?.notifyDataSetChanged()
                    }
                } else tabLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removed first so this listener applies its list only once.
                        tabLayout.removeOnAttachStateChangeListener(this)
                        runCatching {
                            Logger.d(
                                ReviewConfig.decodeString("Mrxmqeg}KvsytJvekqirx"),
                                ReviewConfig.decodeString("ythexiMrxmqeg}Hexe ") + tags
                            )
                            tabsAdapter?.tags = (tags as List<ImContactsTag>).toList()
                            tabsAdapter?.notifyDataSetChanged()
                        }
                    }
                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    /**
     * Supplies one page per entry in tags; the list is replaced as a whole by the fragment rather
     * than changed in place.
     */
    class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        lateinit var tags: List<ImContactsTag>

        override fun getItemCount(): Int {
            return tags.size
        }

        override fun createFragment(i: Int): Fragment {
            // Indexes the current tags list directly; the tag's enum is passed to the new
            // ChatListFragment through its arguments bundle.
            val tagEnum = tags[i].enum

            val fragment = ChatListFragment()
            fragment.arguments = bundleOf(
                decodeText("xek") to tagEnum
            )
            return fragment
        }
    }
}
