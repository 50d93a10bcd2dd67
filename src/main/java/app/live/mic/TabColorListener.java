/*
 * Colors the label in a tab's custom view by selection state. Selected and reselected tabs get
 * color cjs with the flag true, and unselected tabs get cqx with false, all through
 * TextStyler.applyStyledText.
 */
package app.live.mic;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

import app.core2.TextStyler;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView;
        // A null tab, or a tab without a custom view, passes null instead of a TextView to
        // applyStyledText.
        TextStyler.applyStyledText((tab == null || (customView = tab.getCustomView()) == null) ? null : (TextView) customView.findViewById(R.id.i18), true, R.color.cjs, null);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView;
        // Unselecting uses the other color and the false flag, reversing what onTabSelected
        // applied.
        TextStyler.applyStyledText((tab == null || (customView = tab.getCustomView()) == null) ? null : (TextView) customView.findViewById(R.id.i18), false, R.color.cqx, null);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        View customView;
        TextStyler.applyStyledText((tab == null || (customView = tab.getCustomView()) == null) ? null : (TextView) customView.findViewById(R.id.i18), true, R.color.cjs, null);
    }
}
