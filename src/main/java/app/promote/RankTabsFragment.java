/*
 * A full-width sheet anchored to the bottom, 428 dp high with no background dim, that shows rank
 * pages in a ViewPager2 linked to a TabLayout. Interviewees get one page and a plain title instead
 * of tabs, while everyone else gets two tabs. The tab title list and TabPagerAdapter.getItemCount
 * both branch on GarveFenHelper.isInterviewee, so they must stay in agreement. onViewReady records
 * an analytics event, and setupView fills the description from the stored rank update config.
 */
package app.promote;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syradex.lite.vibe.app.lib_commons.model.RankUpdateDateConfig;

import java.util.ArrayList;

import analytics.AnalyticsTracker;

import app.chat4.BaseFragment;
import app.config.RankConfigStore;
import app.di.DefaultFlags;
import app.fragment.AppUtils;
import app.guide.ResourceHolder;
import app.offline.GarveFenHelper;
import app.strings.ReviewConfig;
import app.tabs.TabTitleStrategy;
import app.ui5.BaseBottomDialog;
import app.ui6.ViewUtils;

public final class RankTabsFragment extends BaseBottomDialog {

    public static final int ZERO_VALUE = 0;

    @Override
    public final int getWindowHeight() {
        // The 428 dp height is converted to pixels, and the cast to int drops any fraction.
        return (int) AppUtils.dipToPxFloat(428);
    }

    @Override
    public final float getDimAmount() {
        // A dim amount of zero leaves the screen behind the sheet undimmed.
        return 0.0F;
    }

    @Override
    public final int getGravity() {
        // 80 is Gravity.BOTTOM, so the window sits at the bottom edge of the screen.
        return 80;
    }

    @Override
    public final void onViewReady() {
        // Decode the parameter value by rotating the printable characters
        char[] valueChars = new char[4];
        // Uses the same rotation as the dialogs' argument key: codes 33 to 127 move back 37 places
        // in a 94-character cycle starting at 33.
        for (int i = 0; i < 4; i++) {
            int c = "wls{".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            valueChars[i] = (char) c;
        }
        String value = new String(valueChars);
        // A single event is sent with one decoded parameter and applyFlag called with false and 3.
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("pmzicpygo}ckmjxcvero"));
        tracker.putParam(ReviewConfig.decodeString("izirxcegxmsr"), value);
        DefaultFlags.applyFlag(tracker, false, 3);
    }

    @Override
    public final int getWindowWidth() {
        // -1 is MATCH_PARENT, so the sheet spans the full screen width.
        return -1;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final int getLayoutRes() {
        return com.syradex.lite.vibe.app.R.layout.pdl;
    }

    @Override
    public final void setupView() {
        View view = this.rootView;
        // Nothing is set up when the root view is null.
        if (view != null) {
            TextView title = (TextView) view.findViewById(com.syradex.lite.vibe.app.R.id.ixs);
            ViewPager2 viewPager = (ViewPager2) view.findViewById(com.syradex.lite.vibe.app.R.id.i3r);
            TabLayout tabLayout = (TabLayout) view.findViewById(com.syradex.lite.vibe.app.R.id.i3u);
            TextView desc = (TextView) view.findViewById(com.syradex.lite.vibe.app.R.id.ixy);
            ArrayList tabTitles = new ArrayList<>();
            // The first title is always present; the second is added only for non-interviewees,
            // which matches the adapter's page count of 1 or 2.
            tabTitles.add(ResourceHolder.getStringById(com.syradex.lite.vibe.app.R.string.sqc));
            if (GarveFenHelper.isInterviewee()) {
                // Interviewees see the plain title in place of a one-tab bar; everyone else gets
                // the tab bar and no title.
                ViewUtils.setGone(tabLayout);
                ViewUtils.setVisible(title);
            } else {
                ViewUtils.setVisible(tabLayout);
                ViewUtils.setGone(title);
                tabTitles.add(ResourceHolder.getStringById(com.syradex.lite.vibe.app.R.string.sqe));
            }

            if (tabLayout != null) {
                // Makes the selected tab's text bold and resets the others.
                tabLayout.addOnTabSelectedListener(new TabSelectionListener());
            }

            viewPager.setAdapter(new RankTabsFragment.TabPagerAdapter(this.getChildFragmentManager(), this.getLifecycle()));
            viewPager.setUserInputEnabled(true);
            // The mediator names each tab from tabTitles through TabTitleStrategy. With
            // autoRefresh true, the tabs are rebuilt when the adapter's data changes, and with
            // smoothScroll false a tab click jumps straight to its page.
            new TabLayoutMediator(tabLayout, viewPager, true, false, new TabTitleStrategy(tabTitles, 2)).attach();
            viewPager.setCurrentItem(0);
            RankUpdateDateConfig updateDateConfig = RankConfigStore.rankUpdateConfig;
            String text = updateDateConfig != null ? updateDateConfig.getContentText() : null;
            // A missing config or text falls back to an empty string, so the description never
            // gets null.
            if (text == null) {
                char[] emptyChars = new char[0];
                text = new String(emptyChars);
            }

            desc.setText(text);
        }
    }

    /**
     * Pages are created and kept through the child fragment manager and this dialog's lifecycle,
     * which are passed to the constructor.
     */
    public final class TabPagerAdapter extends FragmentStateAdapter {

        @Override
        public final Fragment createFragment(int position) {
            BaseFragment fragment;
            // Position 0 is the list page; every other position, which can only be 1 given
            // getItemCount, is the grid page.
            if (position == 0) {
                int stable = PromoteListFragment.ZERO_VALUE;
                fragment = new PromoteListFragment();
            } else {
                int stable = PromoteGridFragment.ZERO_VALUE;
                fragment = new PromoteGridFragment();
            }

            return fragment;
        }

        @Override
        public final int getItemCount() {
            // This must match the titles built in setupView: 1 page for interviewees, 2 otherwise.
            return GarveFenHelper.isInterviewee() ? 1 : 2;
        }

        public TabPagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
            super(manager, lifecycle);
        }
    }
}
