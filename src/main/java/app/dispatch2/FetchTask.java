package app.dispatch2;

import android.view.WindowManager;

/** From API 30 a window may lay out into a display cutout on every edge. */
public final class FetchTask {
    private FetchTask() {
    }

    public static void apply(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
