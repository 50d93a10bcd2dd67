/*
 * Restyles a tab's label as TabLayout selection changes. Both onTabSelected and onTabUnselected
 * find a TextView with id i1o inside the tab's custom view, give it a color through
 * AppResources.getDimensionById (cqv when selected, cnx when not), and then read
 * AppUtils.anchorConfig to decide whether to also apply text appearance t26. The two handlers
 * repeat the same lookup and config check and differ only in the color resource. Reselecting a tab
 * changes nothing.
 */
package app.coupon2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.syradex.lite.vibe.app.lib_commons.model.ShowUseConfig;

import app.activity.AppResources;
import app.util4.AppUtils;

public final class TabStyler implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView textView;
        // A null tab, a tab with no custom view, or a custom view without that id all leave
        // textView null, which skips every styling step below.
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                textView = (TextView) customView.findViewById(R.id.i1o);
            } else {
                textView = null;
            }
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setTextColor(AppResources.getDimensionById(R.color.cqv));
        }
        AnchorConfigData anchorConfigData = AppUtils.anchorConfig;
        boolean imListMerge = false;
        // The global config is read on each callback, so a change to it shows on the next
        // selection change. A missing config or ShowUseConfig leaves imListMerge false.
        if (anchorConfigData != null) {
            ShowUseConfig showUseConfig = anchorConfigData.getShowUseConfig();
            if (showUseConfig != null) {
                imListMerge = showUseConfig.getImListMerge();
            } else {
                imListMerge = false;
            }
        }
        if (imListMerge && textView != null) {
            textView.setTextAppearance(R.style.t26);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView textView;
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                textView = (TextView) customView.findViewById(R.id.i1o);
            } else {
                textView = null;
            }
        } else {
            textView = null;
        }
        // This is the same lookup as onTabSelected, but with the unselected color resource.
        if (textView != null) {
            textView.setTextColor(AppResources.getDimensionById(R.color.cnx));
        }
        AnchorConfigData anchorConfigData = AppUtils.anchorConfig;
        boolean imListMerge = false;
        if (anchorConfigData != null) {
            ShowUseConfig showUseConfig = anchorConfigData.getShowUseConfig();
            if (showUseConfig != null) {
                imListMerge = showUseConfig.getImListMerge();
            } else {
                imListMerge = false;
            }
        }
        if (imListMerge && textView != null) {
            textView.setTextAppearance(R.style.t26);
        }
    }
}
