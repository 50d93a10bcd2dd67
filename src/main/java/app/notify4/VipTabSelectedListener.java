/*
 * Tab listener for the VIP card screen. It forwards selections to VipCardActivity.onTabSelected
 * with false. On unselection it hides the tab's custom indicator view and resets the title colour
 * from R.color.gqt. Reselection does nothing.
 */
package app.notify4;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity;

import utils.ResUtils;

public final class VipTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final VipCardActivity activity;

    public VipTabSelectedListener(VipCardActivity vipCardActivity) {
        this.activity = vipCardActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            this.activity.onTabSelected(tab, false);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView;
        View indicator;
        // A null tab, or a tab without a custom view, leaves indicator null, so nothing is hidden.
        if (tab != null && (customView = tab.getCustomView()) != null) {
            indicator = customView.findViewById(R.id.o5i);
        } else {
            indicator = null;
        }
        if (indicator != null) {
            // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
            indicator.setVisibility(View.INVISIBLE);
        }
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                // A missing title view is skipped, so tabs without R.id.i1o keep their colour.
                TextView title = (TextView) tabView.findViewById(R.id.i1o);
                if (title != null) {
                    title.setTextColor(ResUtils.getColor(R.color.gqt));
                }
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
