/*
 * Dialog result callback for ProfileEditFragment. Whatever the dialog returns, it opens a
 * single-image gallery picker set up for compressed, 3:4 cropped, non-GIF output. The picked item
 * goes to PickAvatarResultCallback. Cancellation does nothing.
 */
package app.profile;

import android.app.Dialog;

import app.dialog3.DialogResultCallback;
import app.dialog7.PictureSelector;
import app.dialog7.PictureSelectorFactory;
import app.offline.TabStyler;
import app.profile.avatar.WebActivity;

import com.luck.picture.lib.config.PictureSelectionConfig;

public final class PickAvatarDialogCallback implements DialogResultCallback {
    public final ProfileEditFragment fragment;

    public PickAvatarDialogCallback(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onResult(Dialog dialog, Integer num) {
        PictureSelectorFactory pictureSelectorFactory = new PictureSelectorFactory(this.fragment.getActivity(), this.fragment);
        PictureSelector selector = pictureSelectorFactory.openGallery(1);
        // applyDefaults runs before the config edits below, so those edits override the defaults.
        selector.applyDefaults();
        PictureSelectionConfig pictureSelectionConfig = selector.config;
        pictureSelectionConfig.selectionMode = 1;
        // Free-style crop is allowed only outside limited mode, and rotation is turned off.
        pictureSelectionConfig.freeStyleCropEnabled = !TabStyler.isLimitedMode();
        pictureSelectionConfig.isGif = false;
        pictureSelectionConfig.isCompress = true;
        pictureSelectionConfig.compressQuality = 30;
        selector.withAspectRatio(3, 4);
        pictureSelectionConfig.rotateEnabled = false;
        selector.setCropOption(true);
        pictureSelectionConfig.enableCrop = true;
        // The camera option is removed in limited mode or when the dialog's context is a
        // WebActivity; otherwise the value from applyDefaults stays.
        if (TabStyler.isLimitedMode() || (dialog.getContext() instanceof WebActivity)) {
            pictureSelectionConfig.isCamera = false;
        }
        selector.forResult(new PickAvatarResultCallback(this.fragment));
    }
}
