/*
 * Receives picture picker results for the profile edit screen. On a non-empty result it shows the
 * loading dialog, reports an analytics event describing the first picked item, and starts
 * AvatarUploadCoroutine for that item on the io dispatcher. The start and cancel callbacks do
 * nothing, so a cancelled pick leaves the screen unchanged.
 */
package app.account;

import app.account.view.ProfileEditActivity;

import analytics.AnalyticsTracker;

import app.avatar2.AvatarUploadCoroutine;
import app.avatar2.PublishViewModel;

import app.fragment.ActivityChecker;

import picker.PictureListener;

import app.strings.StringTable;

import app.di.EventReporter;

import app.utils.CoroutineDispatchers;
import app.utils.Coroutines;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class MediaSelectCallback implements PictureListener {
    public final ProfileEditActivity owner;

    public MediaSelectCallback(ProfileEditActivity profileEditActivity) {
        this.owner = profileEditActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(List list) {
        // An empty result returns before any dialog, event or upload.
        if (list.isEmpty()) {
            return;
        }
        ProfileEditActivity activity = this.owner;
        // The dialog is shown only when ActivityChecker does not report the activity as invalid;
        // the event and the upload still run either way.
        if (!ActivityChecker.isInvalid(activity)) {
            activity.getLoadingDialog().show();
        }
        AnalyticsTracker event = new AnalyticsTracker(StringTable.decode("qicjvqcezexevcgpmgo"));
        String key = StringTable.decode("mrjscezexevcpsgep");
        LocalMedia media = (LocalMedia) list.get(0);
        String mediaInfo;
        // A null item or a null toString result both fall back to the decoded default.
        if (media == null || (mediaInfo = media.toString()) == null) {
            mediaInfo = StringTable.decode("");
        }
        event.put(key, mediaInfo);
        EventReporter.report(event, false, 3);
        PublishViewModel viewModel = activity.profileViewModel;
        // Only the first picked item is uploaded; any further items are ignored.
        LocalMedia selected = (LocalMedia) list.get(0);
        Coroutines.launch(androidx.lifecycle.Qu_2.u(viewModel), CoroutineDispatchers.io, null, new AvatarUploadCoroutine(viewModel, selected, null), 2);
    }
}
