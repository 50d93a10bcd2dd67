/*
 * Picture-selector listener for AvatarFragment. Cancel dismisses the fragment's loading dialog. A
 * non-empty result shows that dialog, and logs an analytics event whose parameter is the first
 * item's toString. It then launches AvatarUploadCoroutine on the IO dispatcher with the fragment's
 * profile model and the first picked LocalMedia.
 */
package app.profile;

import android.app.Dialog;

import analytics.AnalyticsTracker;
import app.avatar2.AvatarUploadCoroutine;
import app.avatar2.PublishViewModel;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;

import com.luck.picture.lib.entity.LocalMedia;

import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import java.util.List;

import picker.PictureListener;

public final class MediaPickCallback implements PictureListener {
    public final AvatarFragment fragment;

    public MediaPickCallback(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCancel() {
        // loadingDialog is a lazily held value that may be null, so dismiss is guarded.
        Dialog dialog = (Dialog) this.fragment.loadingDialog.getValue();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResult(List list) {
        // An empty list does nothing: the loading dialog is not shown and no upload starts.
        if (!list.isEmpty()) {
            Dialog dialog = (Dialog) this.fragment.loadingDialog.getValue();
            if (dialog != null) {
                dialog.show();
            }

            AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("qicjvqcezexevcgpmgo"));
            String decodeString = ReviewConfig.decodeString("mrjscezexevcpsgep");
            LocalMedia localMedia = (LocalMedia) list.get(0);
            String mediaText;
            // A null first item, or a null from its toString, takes the fixed fallback string
            // instead.
            if (localMedia == null || (mediaText = localMedia.toString()) == null) {
                mediaText = ReviewConfig.decodeString("");
            }
            analyticsTracker.putParam(decodeString, mediaText);
            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
            PublishViewModel avatarModel = this.fragment.profileModel;
            if (avatarModel == null) {
                avatarModel = null;
            }
            LocalMedia result = (LocalMedia) list.get(0);
            avatarModel.getClass();
            // The coroutine receives the model and the first picked item and runs on
            // Dispatchers.IO, so the dialog shown above stays up while the upload runs off the
            // main thread.
            CoroutineLauncher.launch(androidx.lifecycle.Qu_2.u(avatarModel), Dispatchers.IO, null, new AvatarUploadCoroutine(avatarModel, result, null), 2);
        }
    }
}
