/*
 * Handles a click on an avatar dialog button. It disables the view, and sends an analytics event
 * from AvatarFragment.buildAvatarClickEvent with one added parameter. It then dismisses the
 * AlertDialog and re-enables the view 600 ms later through DismissDialogReenabler.
 */
package app.profile;

import android.app.AlertDialog;
import android.view.View;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;

public final class DismissDialogClick implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AvatarFragment fragment;
    public final View view;

    public DismissDialogClick(View view, AvatarFragment avatarFragment, AlertDialog alertDialog) {
        this.view = view;
        this.fragment = avatarFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        AnalyticsTracker buildAvatarClickEvent = AvatarFragment.buildAvatarClickEvent(this.fragment);
        // buildAvatarClickEvent can return null; then no event is sent, but the dialog is still
        // dismissed and the re-enable is still scheduled.
        if (buildAvatarClickEvent != null) {
            buildAvatarClickEvent.putParam(ReviewConfig.decodeString("ywivcegxmsr"), ReviewConfig.decodeString("ezexevcverochmepskcgergip"));
            FlagHelpers.DefaultFlags.applyFlag(buildAvatarClickEvent, false, 3);
        }
        this.dialog.dismiss();
        this.view.postDelayed(new DismissDialogReenabler(this.view), 600);
    }
}
