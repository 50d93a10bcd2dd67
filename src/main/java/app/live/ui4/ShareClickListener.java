package app.live.ui4;

import android.view.View;

import app.live.model2.LiveRoomConfig;
import app.strings.StringTable;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Click listener that launches the image picker for room types 0 and 2.
 * <p>
 * The view is disabled on click and re-enabled after 600 ms.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final View view;
    public final CoverImageHolder controller;

    public ShareClickListener(ShapeableImageView view, CoverImageHolder controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Clicks are blocked first, so repeat taps within 600 ms are ignored. The re-enable at the
        // end is posted on every path, even when nothing is launched.
        View v1 = this.view;
        v1.setClickable(false);
        CoverImageHolder controller = this.controller;
        // While isShowing is true, a tap only runs the debounce.
        if (!controller.isShowing) {
            LiveRoomConfig config = controller.roomConfig;
            // Room types 2 and 0 take identical actions. Any other type, or a null roomConfig,
            // does nothing.
            if (config != null && config.getRoomType() == 2) {
                LiveRoomConfig modeConfig = controller.roomConfig;
                // roomConfig is read again here. If it became null since the check, null is passed
                // as the room type.
                CoverImageHolder.launchImagePicker(controller, modeConfig != null ? modeConfig.getRoomType() : null);
                // The upload event is sent after the picker is launched, with the same two labels
                // for both room types.
                CoverImageHolder.sendUploadEvent(controller,
                        StringTable.ReviewConfig.decodeString("gsziv"),
                        StringTable.ReviewConfig.decodeString("gpmgo"));
            } else {
                config = controller.roomConfig;
                if (config != null && config.getRoomType() == 0) {
                    LiveRoomConfig modeConfig = controller.roomConfig;
                    CoverImageHolder.launchImagePicker(controller, modeConfig != null ? modeConfig.getRoomType() : null);
                    CoverImageHolder.sendUploadEvent(controller,
                            StringTable.ReviewConfig.decodeString("gsziv"),
                            StringTable.ReviewConfig.decodeString("gpmgo"));
                }
            }
        }

        v1.postDelayed(new ReenableClickRunnable(v1), 600L);
    }

    /** Posted to re-enable clicks after the debounce delay. */
    public static final class ReenableClickRunnable implements Runnable {
        public final View view;

        public ReenableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setClickable(true);
        }
    }
}
