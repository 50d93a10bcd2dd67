/*
 * Handles a click on an avatar dialog button. It logs an analytics event, dismisses the dialog,
 * and opens a single-image gallery picker set up for compressed, 3:4 cropped, non-GIF output.
 * MediaPickCallback receives the chosen media, shows loading and starts the upload.
 */
package app.profile;

import android.app.AlertDialog;
import android.view.View;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.dialog7.PictureSelector;
import app.dialog7.PictureSelectorFactory;
import app.offline.TabStyler;
import app.strings.ReviewConfig;

import com.luck.picture.lib.config.PictureSelectionConfig;

public final class PickPhotoClickAction implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AvatarFragment fragment;
    public final View view;

    public PickPhotoClickAction(View view, AvatarFragment avatarFragment, AlertDialog alertDialog) {
        this.view = view;
        this.fragment = avatarFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Clicks stay blocked until PickPhotoClickReenabler runs 600 ms later, so a second tap in
        // that window cannot open another picker.
        this.view.setClickable(false);
        AvatarFragment avatarFragment = this.fragment;
        AnalyticsTracker analyticsTracker = AvatarFragment.buildAvatarClickEvent(avatarFragment);
        if (analyticsTracker != null) {
            analyticsTracker.putParam(ReviewConfig.decodeString("ywivcegxmsr"), ReviewConfig.decodeString("ezexevcwip"));
            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
        }
        // The dialog is dismissed before the picker opens, whether or not the analytics event was
        // built.
        this.dialog.dismiss();
        PictureSelectorFactory pictureSelectorFactory = new PictureSelectorFactory(avatarFragment.getActivity(), avatarFragment);
        PictureSelector selector = pictureSelectorFactory.openGallery(1);
        selector.applyDefaults();
        PictureSelectionConfig pictureSelectionConfig = selector.config;
        pictureSelectionConfig.isCompress = true;
        pictureSelectionConfig.compressQuality = 30;
        // Unlike PickAvatarDialogCallback, this caps selection through maxSelectNum and drops the
        // camera only in limited mode.
        pictureSelectionConfig.maxSelectNum = 1;
        pictureSelectionConfig.isGif = false;
        pictureSelectionConfig.enableCrop = true;
        selector.withAspectRatio(3, 4);

        if (TabStyler.isLimitedMode()) {
            pictureSelectionConfig.isCamera = false;
        }

        selector.forResult(new MediaPickCallback(avatarFragment));
        this.view.postDelayed(new PickPhotoClickReenabler(this.view), 600);
    }
}
