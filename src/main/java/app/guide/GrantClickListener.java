/*
 * Handles a tap on the dialog's create button. It reports an analytics event, marks the button
 * through its tag, and then either starts a live session through a LiveRoomController resolved by
 * RalraTia or requests the two permissions it needs. In both cases it then dismisses the dialog.
 * The button stays unclickable for 600 ms, until GrantEnableRunnable restores it.
 */
package app.guide;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.R;

import analytics.AnalyticsTracker;
import app.activity.AppResources;
import app.audit.LiveRoomController;
import app.strings.ReviewConfig;
import app.ui5.FullBleedDialog;
import formatutil.MessageBuilder2;
import permission.PermissionChecker;
import app.di.EventReporter;

public final class GrantClickListener implements View.OnClickListener {
    public final View view;
    public final TextView textView;
    public final Activity activity;
    public final FullBleedDialog dialog;

    public GrantClickListener(TextView view, TextView textView, Activity activity, FullBleedDialog dialog) {
        this.view = view;
        this.textView = textView;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // Clicks stay disabled until GrantEnableRunnable runs, which blocks a second start or
        // permission request from fast repeated taps.
        view.setClickable(false);
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int c = "gpmgocfyxxsr".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String elementName = new String(chars);
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("ehzsgexicpmzictstcyt"));
        tracker.put(ReviewConfig.decodeString("izirxcegxmsr"), elementName);
        EventReporter.Companion.report(tracker, false, 3);
        // ShowDialogTask passes the same TextView here and to ReleaseDialogOnDismiss, so the TRUE
        // tag records on that shared view that the button was used.
        this.textView.setTag(Boolean.TRUE);
        String[] permissions = new String[]{ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"), ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")};
        Activity activity = this.activity;
        // When hasPermissions reports the pair as granted, the live session starts at once;
        // otherwise the permissions are requested below.
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            Object service = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
            // Without a registered LiveRoomController implementation the click fails with
            // IllegalStateException instead of silently doing nothing.
            if (service == null) {
                String message = MessageBuilder2.concat("Riih mqtp ", new StringBuilder(), LiveRoomController.class, " mrxivjegi");
                throw new IllegalStateException(message.toString());
            }

            LiveRoomController.LiveRoomDefaults.startLiveWithDefaults((LiveRoomController) service, activity, ReviewConfig.decodeString("jvsqclsqi"), (String) null, 0, 0, 28);
        } else {
            // Requests the same two permissions with a rationale from R.string.nir and request
            // code 5001; the result goes back to the activity, and no live session starts here.
            PermissionChecker.request(activity, AppResources.getStringById(R.string.nir), 5001, ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"), ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"));
        }

        // The dialog is dismissed on both paths, after the start or the permission request has
        // been issued.
        this.dialog.dismiss();
        view.postDelayed(new GrantEnableRunnable(view), 600L);
    }
}
