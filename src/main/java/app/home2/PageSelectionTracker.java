/*
 * Sends an analytics event when the live room activity's ViewPager2 settles on the page at index
 * 1; other pages only reach the superclass. The event carries a value from StringTable, the
 * variant name from AppUtils and the role taken from the activity's userInfo.
 */
package app.home2;

import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import strings.StringTable;
import app.text.WindowInsetsHandler;
import app.live.room.ui.LiveRoomActivity;
import app.room.util.AppUtils;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class PageSelectionTracker extends ViewPager2.OnPageChangeCallback {

    public final LiveRoomActivity liveRoomActivity;

    public PageSelectionTracker(LiveRoomActivity liveRoomActivity) {
        this.liveRoomActivity = liveRoomActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        // The superclass runs first for every page, including those that send nothing.
        super.onPageSelected(i);
        if (i == 1) {
            String decodeString = StringTable.decodeString("gpmgo");
            String selectVariantName = AppUtils.selectVariantName();
            UserInfo userInfo = liveRoomActivity.userInfo;
            String statUserRole = userInfo != null ? userInfo.getStatUserRole() : null;
            // With no userInfo, or a userInfo without a role, a fallback from StringTable is used
            // for the role parameter.
            if (statUserRole == null) {
                statUserRole = StringTable.decodeString("");
            }
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.decodeString("tvsjmpictekiwcqsqirx"));
            WindowInsetsHandler.putTwoMappings("izirxcegxmsr", analyticsTracker, decodeString, "vspi", selectVariantName);
            analyticsTracker.putParam(StringTable.decodeString("xevkixcvspi"), statUserRole);
            // Every parameter is set before the tracker goes to applyFlag.
            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
        }
    }
}
