/*
 * Tab strategy for TabLayoutMediator. Each tab takes its text from the UserInfo4 title at the same
 * position in the titles list, then is styled through TabbedSheetFragment.applyTabFont with false.
 */
package app.live.ui3;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.live.model2.UserInfo4;

public final class RewardTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final List titles;
    public final TabbedSheetFragment styler;

    public RewardTabConfigurator(ArrayList titles, TabbedSheetFragment styler) {
        this.titles = titles;
        this.styler = styler;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int defaultIndex = TabbedSheetFragment.ZERO_INDEX;
        List list = titles;
        TabbedSheetFragment fragment = styler;
        // The list must hold UserInfo4 items and have an entry for every tab position, or get or
        // the cast throws.
        UserInfo4 item = (UserInfo4) list.get(position);
        String title = item.getTitle();
        tab.setText(title);
        fragment.getClass();
        TabbedSheetFragment.applyTabFont(tab, false);
    }
}
