/*
 * Page-change callback for the home tabs pager. It records the selected index on HomeTabsFragment
 * and forwards the selection when the fragment is user-visible. It then rechecks tab permission
 * and, only while the fragment is resumed, sends a tab statistics report.
 */
package app.banner2;

import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.R;

import app.collections.CollectionUtil;
import app.call.report.CallStatReporter;
import app.call.report.ReportTab;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeTabsFragment fragment;

    public TabPageChangeListener(HomeTabsFragment homeTabsFragment) {
        this.fragment = homeTabsFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        HomeTabsFragment fragment = this.fragment;
        // The index is recorded on every selection, even when the fragment is neither visible nor
        // resumed.
        fragment.selectedTabIndex = i;
        if (fragment.userVisible) {
            fragment.notifyTabSelected(i);
        }
        fragment.checkTabPermission();
        if (fragment.isResumed()) {
            // Looks up the tab type for this page. A null type skips the report.
            Integer num = (Integer) CollectionUtil.getItem(
                    i, fragment.tabTypes);
            if (num != null) {
                // Tab type R.string.nd_ reports PARTY_WALL and every other type reports LIVE_WALL.
                // The same value fills both trailing arguments of sendReport.
                String wallType =
                        (num.intValue() == R.string.nd_
                                ? ReportTab.PARTY_WALL
                                : ReportTab.LIVE_WALL).getValue();
                CallStatReporter.sendReport(
                        ReportTab.ANCHOR_LIVE_TAB.getValue(),
                        wallType,
                        wallType);
            }
        }
    }
}
