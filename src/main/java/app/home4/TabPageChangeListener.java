package app.home4;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the home page's current tab in step with the pager. While the page is shown, the tab
 * change is posted and the tab's page is loaded, as onResume does for the current tab.
 */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public TabPageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        HomeFragment fragment = this.fragment;
        fragment.setLastTabIndex(fragment.getCurrentTabIndex());
        fragment.setCurrentTabIndex(position);
        if (fragment.getUserVisible()) {
            HomeFragment.sendTabChange(position, fragment.getEntrySource());
            fragment.loadTabFragment(position);
        }
    }
}
