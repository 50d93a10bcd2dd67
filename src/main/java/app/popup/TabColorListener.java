/*
 * Restyles the label inside a tab's custom view as selection changes, using the selected style and
 * colour for select and reselect and the unselected style and colour for unselect.
 */
package app.popup;

import android.view.View;
import android.widget.TextView;

import app.core2.TextStyler;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

/**
 * Tab selection listener — restyles the label inside each tab's custom view:
 *   - Selected and re-selected tabs: selected style with R.color.cxh
 *   - Unselected tabs:               unselected style with R.color.cqx
 */
public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
        // A null tab, a tab without a custom view, or a view without that id all leave label null,
        // and the styling call still runs with it.
        final View view = null == tab ? null : tab.getCustomView();
        TextView label = null;
        if (view != null) {
            label = (TextView)view.findViewById(R.id.igp);
        }
        TextStyler.applyStyledText(label, true, R.color.cxh, null);
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
        final View view = null == tab ? null : tab.getCustomView();
        TextView label = null;
        if (view != null) {
            label = (TextView)view.findViewById(R.id.igp);
        }
        TextStyler.applyStyledText(label, false, R.color.cqx, null);
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
        final View view = null == tab ? null : tab.getCustomView();
        TextView label = null;
        if (view != null) {
            label = (TextView)view.findViewById(R.id.igp);
        }
        // Reselect repeats the select styling exactly.
        TextStyler.applyStyledText(label, true, R.color.cxh, null);
    }
}
