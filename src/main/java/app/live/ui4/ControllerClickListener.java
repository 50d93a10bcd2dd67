package app.live.ui4;

import android.view.View;
import android.widget.TextView;

import app.live.model2.LiveRoomConfig;
import app.strings.StringTable;

/**
 * Click listener that launches the image picker when the room type is 2.
 * <p>
 * The view is disabled on click and re-enabled after 600 ms.
 */
public final class ControllerClickListener implements View.OnClickListener {
    public final View view;
    public final CoverImageHolder controller;

    public ControllerClickListener(TextView view, CoverImageHolder controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Same 600 ms debounce as the other listeners. The re-enable is posted even when no picker
        // opens.
        View v1 = this.view;
        v1.setClickable(false);
        CoverImageHolder controller = this.controller;
        if (!controller.isShowing) {
            LiveRoomConfig config = controller.roomConfig;
            // Only room type 2 launches here. Unlike ShareClickListener, type 0 does nothing.
            if (config != null && config.getRoomType() == 2) {
                LiveRoomConfig modeConfig = controller.roomConfig;
                // roomConfig is read again here. If it became null since the check, null is
                // passed.
                CoverImageHolder.launchImagePicker(controller, modeConfig != null ? modeConfig.getRoomType() : null);
                CoverImageHolder.sendUploadEvent(controller,
                        StringTable.ReviewConfig.decodeString("gsziv"),
                        StringTable.ReviewConfig.decodeString("gpmgo"));
            }
        }

        v1.postDelayed(new ReenableClickRunnable(v1), 600L);
    }

    /** Posted to re-enable clicks after the debounce delay. */
    public static final class ReenableClickRunnable implements Runnable
    {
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
