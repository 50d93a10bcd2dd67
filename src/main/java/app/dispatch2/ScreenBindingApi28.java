package app.dispatch2;

import android.view.Window;
import android.view.WindowManager;

/** From API 28 the content also reaches into a display cutout on the short edges. */
public class ScreenBindingApi28 extends ScreenBindingApi26 {

    @Override
    public void fg(Window window) {
        applyAttributes(window);
    }

    public void applyAttributes(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
