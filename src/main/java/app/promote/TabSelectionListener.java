/*
 * Makes a tab's text bold when the tab is selected and regular when it is unselected, through the
 * resource helper. Reselecting the tab that is already selected changes nothing.
 */
package app.promote;

import com.google.android.material.tabs.TabLayout;

import app.guide.ResourceHolder;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ResourceHolder.applyTabBold(tab, true);
        CharSequence title = tab.getText();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        ResourceHolder.applyTabBold(tab, false);
    }
}
