/*
 * Handles a click on one sub-tab cell by reading its position from the root view's tag and
 * switching the adapter's selected index and trans params to that tab. It then hands the adapter's
 * selection callback the tab, its cached items and the key of the tab being left, and reports an
 * analytics event. Finally it refreshes the old and new rows so both redraw their selection state.
 * All shared state lives in the adapter, and the root tag must already hold an Int position.
 */
package app.feed

import android.view.View
import app.binding2.ItemCardBinding2
import app.di.EventReporter
import app.strings.ReviewConfig
import eventparams.TrackerParams
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.lib_commons.model.LiveThemeSubTab

class SubTabClickListener(
    val binding: ItemCardBinding2,
    val adapter: LiveThemeTabAdapter
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (binding.root.tag is Int) {
            // Captured before selectedIndex is overwritten, so the previously selected row can
            // still be refreshed at the end.
            val oldSelectedIndex: Int = adapter.selectedIndex
            val clickIndex = (binding.root.tag as? Int) ?: return

            val tabs = adapter.tabs
            // Positions at or past tabs.size are ignored, so no state changes and nothing is
            // reported.
            if (clickIndex < tabs.size) {
                adapter.selectedIndex = clickIndex
                // Built from transParams before they are replaced, so this key identifies the tab
                // being left.
                val oldTabKey = adapter.buildKey(adapter.transParams)
                val clickedTab: LiveThemeSubTab = tabs[clickIndex].also {
                    adapter.transParams = it.transParams
                }
                val newTabKey = adapter.buildKey(adapter.transParams)
                // Missing map entries fall back to tab index 1 and tag index 0.
                val tabIndex = adapter.tabIndexMap[newTabKey] ?: 1
                val tagIndex = adapter.tagIndexMap[newTabKey] ?: 0
                // The third argument is true when itemsByTab has no entry for the new key, so the
                // callback knows the items argument holds nothing cached.
                adapter.selectionCallback.invoke(
                    clickedTab,
                    adapter.itemsByTab[newTabKey],
                    !adapter.itemsByTab.containsKey(newTabKey),
                    tabIndex,
                    oldTabKey,
                    tagIndex
                )
                val paramValue = ReviewConfig.decodeString("gpmgo")
                // Uses the decoded fallback literal when transParams or its tag is null.
                val tagValue = adapter.transParams?.tag ?: ReviewConfig.decodeString("")
                val tracker = AnalyticsTracker(ReviewConfig.decodeString("i|tpsvicxef"))
                TrackerParams.addParams("izirxcegxmsr", tracker, paramValue, "xefcx}ti", tagValue)
                EventReporter.report(tracker, false, 3)
                binding.imageView.alpha = 1.0f
                // Both rows are notified; clicking the already selected tab notifies the same
                // position twice.
                adapter.notifyItemChanged(oldSelectedIndex)
                adapter.notifyItemChanged(adapter.selectedIndex)
            }
        }
    }

}
