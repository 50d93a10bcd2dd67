/*
 * Click handler for a live room action. Depending on the view model's showRank flag, it either
 * sends a report with the room title and anchor user id and then closes the room, or shows the
 * startup overlay. In both cases it then logs an analytics event carrying the anchor uid and the
 * current user's uid. The view is made unclickable while this runs, and
 * ShareLocationReenableRunnable makes it clickable again 600 ms later, so rapid repeat taps are
 * ignored.
 */
package app.live.action;

import android.view.View;

import analytics.AnalyticsTracker;

import app.bag3.LiveRoomViewModel;

import app.di.FlagHelpers;

import app.report2.ReportSender;

import app.strings.ReviewConfig;

import app.text.WindowInsetsHandler;

import app.user.UserRepository;

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

public final class ShareLocationClickListener implements View.OnClickListener {
    public final View view;
    public final BaseLiveRoomActivity owner;

    public ShareLocationClickListener(View v, BaseLiveRoomActivity owner) {
        this.view = v;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Disabled first, so a second tap before the delayed task runs has no effect.
        view.setClickable(false);
        LiveRoomViewModel vm = owner.roomViewModel;
        if (vm == null) vm = null;
        if (vm.showRank) {
            String action = ReviewConfig.decodeString("gpswi");
            LiveRoomViewModel vm2 = owner.roomViewModel;
            if (vm2 == null) vm2 = null;
            String title = vm2.getRoomTitle();
            LiveRoomViewModel vm3 = owner.roomViewModel;
            if (vm3 == null) vm3 = null;
            String anchorUid = vm3.userIdLiveData.getValue();
            // A null anchor uid is replaced with a decoded fallback, so the report never receives
            // null.
            ReportSender.sendFormedNote(action, title, anchorUid != null ? anchorUid : ReviewConfig.decodeString(""), 20);
            owner.closeRoom(false, false);
        } else {
            BaseLiveRoomActivity.showStartupOverlay(owner, false, 3);
        }
        // This event runs in both branches, after the room was either closed or overlaid.
        String action2 = ReviewConfig.decodeString("gpmgo");
        BaseRoomParams params = owner.roomParams;
        if (params == null) params = null;
        String anchorUid2 = params.getAnchorUid();
        // A null anchor uid gets the same fallback before it is logged.
        if (anchorUid2 == null) anchorUid2 = ReviewConfig.decodeString("");
        UserRepository repo = UserRepository.INSTANCE;
        repo.getClass();
        String currentUid = UserRepository.getUid();
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("pmzicgpswicpmzicvssq"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, action2, "erglsvcymh", anchorUid2);
        tracker.putParam(ReviewConfig.decodeString("ywivcymh"), currentUid);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        final View viewRef = view;
        // The delay is in milliseconds; the task is queued on the view's own handler.
        viewRef.postDelayed(new ShareLocationReenableRunnable(viewRef), 600L);
    }
}
