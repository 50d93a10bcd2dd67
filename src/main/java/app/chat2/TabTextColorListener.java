package app.chat2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.syradex.lite.vibe.app.lib_commons.model.ShowUseConfig;

import app.guide.ChatTextStyler;
import app.util4.AppUtils;

/**
 * Recolors a tab's custom text view on selection changes; the t26 appearance is applied only when
 * imListMerge is on in the anchor config.
 */
public final class TabTextColorListener implements TabLayout.OnTabSelectedListener {
    public final int selectedColor = R.color.cwc;
    public final int unselectedColor = R.color.cwq;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view or without an i1o child get no coloring.
        TextView receiver = null;
        if (tab != null) {
            View it = tab.getCustomView();
            if (it != null) {
                receiver = (TextView) it.findViewById(R.id.i1o);
            }
        }
        if (receiver != null) {
            receiver.setTextColor(ChatTextStyler.getColorById(selectedColor));
        }
        AnchorConfigData config = AppUtils.anchorConfig;
        boolean imListMerge = false;
        if (config != null) {
            ShowUseConfig useConfig = config.getShowUseConfig();
            if (useConfig != null && useConfig.getImListMerge()) {
                imListMerge = true;
            }
        }
        // Applied after the color, so with imListMerge on, a text color in the style replaces the
        // one just set.
        if (imListMerge && receiver != null) {
            receiver.setTextAppearance(R.style.t26);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView receiver = null;
        if (tab != null) {
            View it = tab.getCustomView();
            if (it != null) {
                receiver = (TextView) it.findViewById(R.id.i1o);
            }
        }
        if (receiver != null) {
            receiver.setTextColor(ChatTextStyler.getColorById(unselectedColor));
        }

        AnchorConfigData config = AppUtils.anchorConfig;
        boolean imListMerge = false;
        if (config != null) {
            ShowUseConfig useConfig = config.getShowUseConfig();
            if (useConfig != null && useConfig.getImListMerge()) {
                imListMerge = true;
            }
        }
        if (imListMerge && receiver != null) {
            receiver.setTextAppearance(R.style.t26);
        }
    }

    /**
     * Reselecting keeps the current colors.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
