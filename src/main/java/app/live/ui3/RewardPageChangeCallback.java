/*
 * Page-change listener for the reward dialog's pager. On each selection it logs the position. For
 * page 0 or 1 it also sets the dialog's rewardType from an encoded literal, sends a report with
 * the room type and mode, and sets the selected state of the tab binding's centerIcon. Any other
 * position is only logged.
 */
package app.live.ui3;

import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

import logging.Logger;
import app.databinding2.TabsPagerBinding;
import app.report2.ReportSender;
import app.strings.ReviewConfig;
import unnamed.GlideOptionsFactory;

public final class RewardPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final PlayGameRewardDialog fragment;
    public final TabsPagerBinding tabBinding;

    public RewardPageChangeCallback(PlayGameRewardDialog fragment, TabsPagerBinding tabBinding) {
        this.fragment = fragment;
        this.tabBinding = tabBinding;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        Logger logger = Logger.INSTANCE;
        PlayGameRewardDialog dialog = fragment;
        int defaultFlag = PlayGameRewardDialog.DEFAULT_FLAG;
        // The log line is assembled by GlideOptionsFactory.appendAndSendIndexed from the prefix
        // literal, a fresh StringBuilder and the position, under tag "KN".
        GlideOptionsFactory.appendAndSendIndexed("gpmgo tswmxmsr A ", new StringBuilder(), position, logger, "KN");
        TabsPagerBinding tabs = tabBinding;
        if (position != 0) {
            if (position == 1) {
                // rewardType is set before the report is sent, so other dialog code sees the new
                // page's type as soon as this callback returns.
                dialog.rewardType = ReviewConfig.decodeString("{iiop}");
                String category = ReviewConfig.decodeString("wls{");
                String action = ReviewConfig.decodeString("{iioctegoeki");
                BaseRoomParams params = dialog.getRoomParams();
                // Without room params, the report carries "-1" as the room type and
                // RoomModeType.MODE_NONE as the mode.
                String type = String.valueOf(params != null ? params.getRoomType() : -1);
                BaseRoomParams params2 = dialog.getRoomParams();
                Object mode = params2 != null ? Integer.valueOf(params2.getModeType()) : RoomModeType.MODE_NONE;
                ReportSender.sendOptionalDetails(category, action, null, type, null, mode.toString(), 20);
                // centerIcon is selected on page 1 and cleared on page 0, so swiping back and
                // forth toggles it.
                tabs.centerIcon.setSelected(true);
            }
        } else {
            dialog.rewardType = ReviewConfig.decodeString("hemp}");
            String category = ReviewConfig.decodeString("wls{");
            String action = ReviewConfig.decodeString("he}ctegoeki");
            BaseRoomParams params = dialog.getRoomParams();
            String type = String.valueOf(params != null ? params.getRoomType() : -1);
            BaseRoomParams params2 = dialog.getRoomParams();
            Object mode = params2 != null ? Integer.valueOf(params2.getModeType()) : RoomModeType.MODE_NONE;
            ReportSender.sendOptionalDetails(category, action, null, type, null, mode.toString(), 20);
            tabs.centerIcon.setSelected(false);
        }
    }
}
