/*
 * Handles taps on the small-window switch in a dialog, either flipping a stored preference or
 * sending the user to system settings. If the feature is showing now, the click writes false to
 * the preference key that PipHelper.canShowLiveFeature reads in mode 2. If the feature is not
 * showing and the picture-in-picture app op is not allowed outside a PK room, the click opens a
 * settings screen, reports it and dismisses the dialog. Otherwise the click writes true. After
 * writing the preference it recomputes the state to set the icon and report the new value. On
 * every path the button is disabled, then re-enabled after 600 ms.
 */
package app.live.ui5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

import eventparams.TrackerParams;
import app.fragment.PrefsStore;
import app.di.EventReporter;
import app.live.room.LiveRoomBase;
import strings.StringTable;
import analytics.AnalyticsTracker;
import unnamed.RoomParamsFormatter;

public final class PermissionClickListener implements View.OnClickListener {

    public final View view;

    public final LivePipController controller;

    public final Dialog dialog;

    public final ImageView iconView;

    public PermissionClickListener(ImageView view, LivePipController controller, Dialog dialog, ImageView iconView) {
        this.view = view;
        this.controller = controller;
        this.dialog = dialog;
        this.iconView = iconView;
    }

    @Override
    public final void onClick(View view) {
        View button = this.view;
        // The button stays disabled until the delayed runnable at the end, whichever branch runs.
        button.setClickable(false);
        LiveRoomBase room = this.controller;
        // Leaving this block by break skips the icon update and the second report. It does not
        // skip the delayed re-enable.
        toggle: {
            // When the feature is showing now, control goes to the else branch, which turns the
            // preference off.
            if (!PipHelper.canShowLiveFeature(room.host, room.getRoomMode())) {
                // The settings path runs only when the app op is not allowed and the room is not a
                // PK room. A PK room without the op falls through and stores true.
                if (!PipHelper.isPipAllowed(room.host) && !room.isPkRoom()) {
                    Activity activity = room.host;
                    // The settings intent is started only on API 24 and above. Below that, the
                    // click still reports the event and dismisses the dialog.
                    if (Build.VERSION.SDK_INT >= 24) {
                        activity.getPackageManager().hasSystemFeature(StringTable.decodeString("erhvsmh2wsjx{evi2tmgxyvicmrctmgxyvi"));
                        // The intent data is a URI made from the decoded prefix plus this app's
                        // package name.
                        activity.startActivity(new Intent(StringTable.decodeString("erhvsmh2wixxmrkw2TMGXYVIcMRcTMGXYVIcWIXXMRKW"),
                                Uri.parse(StringTable.decodeString("tegoeki>") + activity.getPackageName())));
                    }
                    String action = StringTable.decodeString("wixxmrkcgpmgo");
                    BaseRoomParams params = room.roomParams;
                    String roomType = String.valueOf(params != null ? params.getRoomType() : -1);
                    String value = StringTable.decodeString("w}wxiq");
                    BaseRoomParams modeParams = room.roomParams;
                    String modeType;
                    if (modeParams != null) {
                        modeType = RoomParamsFormatter.format(modeParams);
                    } else {
                        modeType = null;
                    }
                    String modeValue = modeType == null ? StringTable.decodeString("") : modeType;
                    AnalyticsTracker event = new AnalyticsTracker(StringTable.decodeString("pmzicqsvicqmrmqm~i"));
                    TrackerParams.putTwo("izirxcegxmsr", event, action, "vssqcx}ti", roomType);
                    TrackerParams.putTwo("x}ti", event, value, "qshicx}ti", modeValue);
                    EventReporter.Companion.report(event, false, 3);
                    // Only this path dismisses the dialog. The toggle paths leave it open so the
                    // icon change can be seen.
                    dialog.dismiss();
                    break toggle;
                }
                // Decodes the preference key by rotating the printable ASCII range
                char[] chars = new char[14];
                for (int index = 0; index < 14; index++) {
                    int charAt = "oi}ctmtcirefpi".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                String key = new String(chars);
                // Stores true under the same key that canShowLiveFeature reads with a default of
                // true.
                PrefsStore.putBoolean2(key, true);
            } else {
                // The same key is decoded here and set to false, which turns the feature off for
                // mode 2.
                char[] chars = new char[14];
                for (int index = 0; index < 14; index++) {
                    int charAt = "oi}ctmtcirefpi".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                String key = new String(chars);
                PrefsStore.putBoolean2(key, false);
            }
            // The state is re-checked after the write. In modes 0 and 1 canShowLiveFeature does
            // not read this preference, so the icon there may stay the same.
            int icon = PipHelper.canShowLiveFeature(room.host, room.getRoomMode()) ? R.mipmap.miq : R.mipmap.mik;
            iconView.setImageResource(icon);
            String action = StringTable.decodeString("wixxmrkcgpmgo");
            BaseRoomParams params = room.roomParams;
            String roomType = String.valueOf(params != null ? params.getRoomType() : -1);
            // The reported value follows the state after the write, not the state before the
            // click.
            String value = StringTable.decodeString(PipHelper.canShowLiveFeature(room.host, room.getRoomMode()) ? "stir" : "gpswi");
            BaseRoomParams modeParams = room.roomParams;
            String modeType;
            if (modeParams != null) {
                modeType = RoomParamsFormatter.format(modeParams);
            } else {
                modeType = null;
            }
            String modeValue = modeType == null ? StringTable.decodeString("") : modeType;
            AnalyticsTracker event = new AnalyticsTracker(StringTable.decodeString("pmzicqsvicqmrmqm~i"));
            TrackerParams.putTwo("izirxcegxmsr", event, action, "vssqcx}ti", roomType);
            TrackerParams.putTwo("x}ti", event, value, "qshicx}ti", modeValue);
            EventReporter.Companion.report(event, false, 3);
        }
        // Restores clicks 600 ms later on every path, including the settings path.
        button.postDelayed(new Runnable() {
            @Override
            public final void run() {
                button.setClickable(true);
            }
        }, 600L);
    }
}
