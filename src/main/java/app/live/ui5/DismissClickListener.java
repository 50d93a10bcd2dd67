/*
 * Closes the dialog when its view is clicked and reports an analytics event built from the
 * controller's room params. The button is disabled for 600 ms so that repeated taps are ignored.
 */
package app.live.ui5;

import android.app.Dialog;
import android.view.View;

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

import eventparams.TrackerParams;
import app.di.EventReporter;
import app.live.room.LiveRoomBase;
import strings.StringTable;
import analytics.AnalyticsTracker;
import unnamed.RoomParamsFormatter;

public final class DismissClickListener implements View.OnClickListener {

    public final View view;

    public final Dialog dialog;

    public final LivePipController controller;

    public DismissClickListener(View view, Dialog dialog, LivePipController controller) {
        this.view = view;
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // Uses the view stored at construction, not the clicked view passed in.
        View button = this.view;
        // Disabling first ignores taps that arrive before the delayed runnable below turns the
        // button back on.
        button.setClickable(false);
        dialog.dismiss();
        String action = StringTable.decodeString("wixxmrk");
        LiveRoomBase room = this.controller;
        BaseRoomParams params = room.roomParams;
        // The room type is sent as -1 when the controller has no room params.
        String roomType = String.valueOf(params != null ? params.getRoomType() : -1);
        String value = StringTable.decodeString("gpswi");
        BaseRoomParams modeParams = room.roomParams;
        String modeType;
        if (modeParams != null) {
            modeType = RoomParamsFormatter.format(modeParams);
        } else {
            modeType = null;
        }
        // The decoded empty literal is used when there are no params or when the formatter returns
        // null.
        String modeValue = modeType == null ? StringTable.decodeString("") : modeType;
        AnalyticsTracker event = new AnalyticsTracker(StringTable.decodeString("pmzicqsvicqmrmqm~i"));
        // Each putTwo call adds two key/value pairs to the event, for four pairs in all.
        TrackerParams.putTwo("izirxcegxmsr", event, action, "vssqcx}ti", roomType);
        TrackerParams.putTwo("x}ti", event, value, "qshicx}ti", modeValue);
        EventReporter.Companion.report(event, false, 3);
        // Re-enables the stored button 600 ms after the click.
        button.postDelayed(new Runnable() {
            @Override
            public final void run() {
                button.setClickable(true);
            }
        }, 600L);
    }
}
