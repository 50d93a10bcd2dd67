/*
 * Handles taps on the avatar edit screen's upload button: it disables the button, then either
 * starts an upload or opens the picker, and makes the button clickable again 600 ms later. When
 * updateUploadButton() returns true, it records an analytics event describing the selected media,
 * shows the activity's dialog and launches an AvatarUploadJob on the main dispatcher; otherwise it
 * calls openAvatarPicker().
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import app.core.feature.profile.avatar.ui.AvatarEditActivity;

import com.luck.picture.lib.entity.LocalMedia;

import app.utils.CoroutineLauncher;
import app.utils.MainDispatcher;

import app.di.FlagHelpers;

import strings.StringTable;

import app.avatar2.AvatarUploadJob;
import app.avatar2.MediaUploadViewModel;

import app.ui5.FullBleedDialog;

public final class CallStartClickListener implements View.OnClickListener {
    public final View view;
    public final AvatarEditActivity activity;

    public CallStartClickListener(TextView textView, AvatarEditActivity avatarEditActivity) {
        this.view = textView;
        this.activity = avatarEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View targetView) {
        View clickedView = this.view;
        // Disabling the button first means a second tap within the 600 ms window is ignored,
        // whichever branch runs.
        clickedView.setClickable(false);
        int defaultValue = AvatarEditActivity.DEFAULT_VALUE;
        AvatarEditActivity avatarActivity = this.activity;
        if (avatarActivity.updateUploadButton()) {
            String str = StringTable.decodeString("mrjscezexevcgsrjmvq");
            AnalyticsTracker eventTracker = new AnalyticsTracker(str);
            String mediaKey = StringTable.decodeString("mrjscezexevcpsgep");
            LocalMedia localMedia = avatarActivity.selectedMedia;
            String mediaText = localMedia == null ? null : localMedia.toString();
            if (mediaText == null) {
                mediaText = StringTable.decodeString("");
            }
            eventTracker.putParam(mediaKey, mediaText);
            FlagHelpers.DefaultFlags.applyFlag(eventTracker, false, 3);
            FullBleedDialog fullBleedDialog = avatarActivity.dialog;
            // The dialog is optional; when it is null nothing is shown, but the upload still
            // starts.
            if (fullBleedDialog != null) {
                fullBleedDialog.show();
            }
            MediaUploadViewModel mediaUploadViewModel = avatarActivity.avatarViewModel;
            if (mediaUploadViewModel == null) {
                mediaUploadViewModel = null;
            }
            LocalMedia uploadMedia = avatarActivity.selectedMedia;
            char[] emptyChars = new char[0];
            String emptyText = new String(emptyChars);
            // authToken is reset to null on the view model before each upload job is launched.
            mediaUploadViewModel.authToken = null;
            // The job receives the view model, the selected media, which may be null, and an empty
            // string.
            CoroutineLauncher.launch$default(MainDispatcher.INSTANCE, null, null, new AvatarUploadJob(mediaUploadViewModel, uploadMedia, emptyText, null), 3);
        } else {
            avatarActivity.openAvatarPicker();
        }
        // Re-enable the button after a short delay to block double clicks
        clickedView.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                View view2 = view;
                view2.setClickable(true);
            }
        }, 600L);
    }
}
