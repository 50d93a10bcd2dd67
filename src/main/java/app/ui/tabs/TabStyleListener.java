/*
 * Keeps a tab's title style in step with its selection: selecting a tab applies the selected style
 * to the title TextView in the tab's custom view, and unselecting it applies the unselected style.
 * Reselecting does nothing.
 */
package app.ui.tabs;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

import app.guide.ChatTextStyler;

public final class TabStyleListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Nothing needed here.
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab, or a tab with no custom view, leads to null being passed to applyTitleStyle.
        TextView main = tab != null && tab.getCustomView() != null ? tab.getCustomView().findViewById(R.id.i1o) : null;
        TextView unread = tab != null && tab.getCustomView() != null ? tab.getCustomView().findViewById(R.id.i1x) : null;
        ChatTextStyler.INSTANCE.applyTitleStyle(main, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView main = tab != null && tab.getCustomView() != null ? tab.getCustomView().findViewById(R.id.i1o) : null;
        TextView unread = tab != null && tab.getCustomView() != null ? tab.getCustomView().findViewById(R.id.i1x) : null;
        // The same lookup as in onTabSelected, with false passed so the title gets the unselected
        // style.
        ChatTextStyler.INSTANCE.applyTitleStyle(main, false);
    }
}
