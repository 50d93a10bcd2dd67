package app.dispatch2;

import android.view.View;
import android.view.Window;

/**
 * Edge-to-edge styling of a window, one implementation per API level: applyStyle colours the
 * system bars and sets their icons, fg lays the window out around a display cutout.
 */
public interface ScreenBinding {

    default void applyStyle(RoomConfig statusBarStyle, RoomConfig navigationBarStyle, Window window,
            View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    void fg(Window window);

    /** Runs after applyStyle. */
    default void applyWindow(Window window) {
        fg(window);
    }
}
