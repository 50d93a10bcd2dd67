/*
 * Stops a TabLayout tab from reacting to long presses and, on API levels above 26, clears its
 * tooltip text.
 */
package app.ui6;

import android.os.Build;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Helper for tab tooltip and long click handling.
 */
public final class TabTooltipHelper {

    public static final void suppressTabLongPress(TabLayout.Tab tab) {

        LinearLayout tabView = tab.view;
        tabView.setLongClickable(false);

        if (Build.VERSION.SDK_INT > 26) {

            tab.view.setTooltipText("");
        }
    }
}
