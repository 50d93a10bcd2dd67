/*
 * Listens to a PartyTabFragment's theme tabs. Selection recolors the tab's label, swaps the inner
 * layout's background and sends an analytics event. Unselection hands the same two views to
 * PartyTabFragment.applyTabStyle. The event carries a tab key resolved from the fragment's lazy
 * argument, the intimate list key, the selected theme name and a combined string of the list key
 * and theme name. Reselection does nothing.
 */
package app.banner2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

import analytics.AnalyticsTracker;

import app.di.FlagHelpers.DefaultFlags;

import app.guide.ResourceHolder.ChatTextStyler;

import app.strings.StringTable.ReviewConfig;

import app.text.EventSender.WindowInsetsHandler;

import app.collections.CollectionUtil;

import tabs.ListType;
import tabs.TabType;

import java.util.List;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final PartyTabFragment owner;

    public TabSelectionListener(PartyTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }

        View tabView = tab.getCustomView();
        ConstraintLayout innerLayout;
        // The custom view may be absent; both lookups then give null, and each styling step below
        // skips itself.
        if (tabView == null) {
            innerLayout = null;
        } else {
            innerLayout = tabView.findViewById(R.id.ib6);
        }

        View innerView = tab.getCustomView();
        TextView label = innerView != null ? innerView.findViewById(R.id.lg2) : null;
        if (label != null) {
            label.setTextColor(ChatTextStyler.getColorById(R.color.cwc));
        }

        if (innerLayout != null) {
            innerLayout.setBackgroundResource(R.drawable.dyk);
        }

        int savedTab = PartyTabFragment.INITIAL_TAB_INDEX;
        PartyTabFragment owner = this.owner;
        // Styling has already run by this point, so a null theme list, or a position with no
        // theme, only suppresses the event.
        List<PrivateRoomThemeInfo> themes = owner.getViewModel().tabRepository.getThemes();
        if (themes == null) return;
        PrivateRoomThemeInfo theme = (PrivateRoomThemeInfo) CollectionUtil.getOrNull(tab.getPosition(), themes);
        if (theme == null) {
            return;
        }

        String source = (String) owner.lazyArguments.getValue();
        // A missing argument becomes an empty string before it is resolved to a TabType.
        if (source == null) {
            char[] chars = new char[0];
            source = new String(chars);
        }
        TabType tabType = PartyTabFragment.TabResolver.resolve(source);
        String tabKey;
        // The key falls back to an empty string when resolve returns null or the type has no key.
        if (tabType == null || (tabKey = tabType.getKey()) == null) {
            char[] chars = new char[0];
            tabKey = new String(chars);
        }
        ListType listType = ListType.INTIMATE_LIST;
        String listKey = listType.getKey();
        String themeName = theme.getThemeName();
        // For example, list key "a" and theme "b" give "a-b".
        String selection = listType.getKey() + "-" + theme.getThemeName();

        AnalyticsTracker event = new AnalyticsTracker(ReviewConfig.decodeString("xefcgpmgo"));
        WindowInsetsHandler.putTwoMappings("jmvwxcxef", event, tabKey, "wigsrhcxef", listKey);
        WindowInsetsHandler.putTwoMappings("xlmvhcxef", event, themeName, "wipigxcxef", selection);
        DefaultFlags.applyFlag(event, false, 3);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // A null tab leaves both views null, and applyTabStyle receives nulls.
        ConstraintLayout constraint = null;
        TextView title = null;
        if (tab != null) {
            View view = tab.getCustomView();
            ConstraintLayout innerLayout = view == null ? null : view.findViewById(R.id.ib6);
            constraint = innerLayout;
        }
        if (tab != null) {
            View view = tab.getCustomView();
            title = view != null ? view.findViewById(R.id.lg2) : null;
        }
        int savedTab = PartyTabFragment.INITIAL_TAB_INDEX;
        PartyTabFragment.applyTabStyle(constraint, title);
    }
}
