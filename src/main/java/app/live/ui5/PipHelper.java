/*
 * Static checks that decide whether the live small window can be offered, and whether a room is
 * now in picture-in-picture. isPipAllowed asks AppOpsManager for the app's own uid and package on
 * API 26 and above, and logs the result. canShowLiveFeature combines that check, a device feature
 * and a server config switch for modes 0 and 1. For mode 2 it combines a stored preference with
 * the same switch. The last two methods read static flags on LivePipController and tracked
 * activity state.
 */
package app.live.ui5;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.pm.PackageManager;
import android.os.Build;

import app.live.room.activity.LiveRoomActivity;
import app.activity.ActivityTracker2;
import logging.Logger;
import app.live.model2.SmallWindowConfig;
import logging.LogHelper;
import app.live.room4.LiveRoomManager;
import app.fragment.PrefsStore;
import app.live.action.LiveRoomNames;
import strings.StringTable;

public final class PipHelper {

    /**
     * Returns false below API 26. Otherwise it returns whether the app op check gives MODE_ALLOWED
     * (0) for this app.
     */
    public static final boolean isPipAllowed(Activity activity) {
        int sdk = Build.VERSION.SDK_INT;
        boolean allowed = false;
        if (sdk < 26) {
            return false;
        }
        if (((AppOpsManager) activity.getSystemService(StringTable.decodeString("ettstw")))
                .checkOpNoThrow(StringTable.decodeString("erhvsmh>tmgxyvicmrctmgxyvi"), activity.getApplicationInfo().uid,
                activity.getPackageName()) == 0) {
            allowed = true;
        }
        Logger logger = Logger.INSTANCE;
        String tag = StringTable.decodeString("|lw1TmTGsrxvsppiv");
        // The result is logged on every API 26+ call, whether or not the op is allowed.
        LogHelper.appendAndLog("tmt tivqmwwmsr ", new StringBuilder(), allowed, logger, tag);
        return allowed;
    }

    /**
     * The feature shows only when the config holder is non-null and its switch is on. Modes 0 and
     * 1 also need API 26+, the device feature and the op. Mode 2 also needs the preference.
     */
    public static final boolean canShowLiveFeature(Activity activity, int mode) {
        boolean allowed = true;
        // Any mode other than 0, 1 or 2 falls through to false.
        if (mode != 0 && mode != 1) {
            if (mode == 2) {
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
                Boolean defaultValue = Boolean.TRUE;
                // An unset key counts as true, so mode 2 stays on until PermissionClickListener
                // stores false.
                if (PrefsStore.getBooleanOrDefault(key, defaultValue)) {
                    // A null config holder or a switch that is off disables the feature in both
                    // branches.
                    SmallWindowConfig config = LiveRoomNames.holder;
                    if (config != null && config.getSmallWindowSwitch()) {
                        return allowed;
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            PackageManager packageManager = activity.getPackageManager();
            char[] chars = new char[35];
            for (int index = 0; index < 35; index++) {
                int charAt = "erhvsmh2wsjx{evi2tmgxyvicmrctmgxyvi".charAt(index);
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
            // The device feature and the app op check must both pass. The op check also logs.
            if (packageManager.hasSystemFeature(new String(chars)) && isPipAllowed(activity)) {
                SmallWindowConfig config = LiveRoomNames.holder;
                if (config != null && config.getSmallWindowSwitch()) {
                    return allowed;
                }
            }
        }
        return false;
    }

    public static final boolean isInPipMode(Activity activity) {
        // True on API 26+ when the activity is a LiveRoomActivity and is either in
        // picture-in-picture or marked active by RoomStateConsumer.
        return Build.VERSION.SDK_INT >= 26 && activity instanceof LiveRoomActivity
                && (((LiveRoomActivity) activity).isInPictureInPictureMode() || LivePipController.active);
    }

    public static final boolean hasActiveSession() {
        // True if any of these holds: a tracked activity is in picture-in-picture, an automatic
        // entry is pending, or the live room manager reports ready.
        return ActivityTracker2.INSTANCE.findPipActivity() != null || LivePipController.pendingAutoPip || LiveRoomManager.isLiveReady();
    }
}
