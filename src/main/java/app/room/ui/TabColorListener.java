/*
 * Tab listener that restyles each tab's custom text view through TextStyler. Selected and
 * reselected tabs get color cql with the selected flag set, and unselected tabs get crf with it
 * cleared.
 */
package app.room.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

import app.core2.TextStyler;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {

    private static void styleTab(TabLayout.Tab tab, boolean selected, int colorRes) {
        // Stays null when the tab or its custom view is missing; TextStyler is still called with
        // null, but requestLayout is skipped.
        TextView text = null;
        View custom = tab != null ? tab.getCustomView() : null;
        if (custom != null) {
            text = (TextView) custom.findViewById(R.id.i18);
        }
        TextStyler.applyStyledText(text, selected, colorRes, null);
        if (text != null) {
            text.requestLayout();
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        styleTab(tab, true, R.color.cql);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        styleTab(tab, false, R.color.crf);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        styleTab(tab, true, R.color.cql);
    }
}
