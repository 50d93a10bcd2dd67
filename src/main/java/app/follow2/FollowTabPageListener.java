/*
 * Sends a follow-tab report through CallStatReporter each time the pager selects a page while the
 * FollowFragment is resumed.
 */
package app.follow2;

import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.R;

import app.collections.ListJoiner;

import app.call.report.CallStatReporter;
import app.call.report.ReportTab;

public final class FollowTabPageListener extends ViewPager2.OnPageChangeCallback {
    public final FollowFragment owner;

    public FollowTabPageListener(FollowFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        FollowFragment fa = this.owner;
        // Selections that arrive while the fragment is not resumed send nothing.
        if (fa.isResumed()) {
            // A null title for the position means no report is sent.
            Integer tabTitleRes = (Integer) ListJoiner.getOrNull(position, fa.tabTitles);
            if (tabTitleRes != null) {
                int resId = tabTitleRes.intValue();
                // R.string.nh0 maps to FOLLOW_GIRL and any other title to FOLLOW_ROOM; the chosen
                // key fills both the second and third arguments.
                String source = (resId == R.string.nh0 ? ReportTab.FOLLOW_GIRL : ReportTab.FOLLOW_ROOM).key();
                CallStatReporter.sendReport(ReportTab.FOLLOW_TAB.key(), source, source);
            }
        }
    }
}
