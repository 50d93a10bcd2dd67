package app.dialog7;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Opens the picture picker (the served PictureSelector) for an activity, or for a fragment when
 * one is given so that the result comes back to it.
 */
public final class PictureSelectorFactory {
    private final com.luck.picture.lib.PictureSelector selector;

    public PictureSelectorFactory(Activity activity, Fragment fragment) {
        this.selector = fragment != null
                ? com.luck.picture.lib.PictureSelector.create(fragment)
                : com.luck.picture.lib.PictureSelector.create(activity);
    }

    public static PictureSelectorFactory create(Activity activity) {
        return new PictureSelectorFactory(activity, null);
    }

    /** The picker over the gallery, showing media of chooseMode (0 all, 1 images, 2 videos, 3 audio). */
    public PictureSelector openGallery(int chooseMode) {
        return new PictureSelector(selector.openGallery(chooseMode));
    }

    /** The picker that opens on the camera, for media of chooseMode. */
    public PictureSelector openCamera(int chooseMode) {
        return new PictureSelector(selector.openCamera(chooseMode));
    }
}
