package app.dispatch2;

import android.view.View;
import android.view.Window;

/**
 * From API 29 the system adds no contrast scrim of its own to the status bar, nor to the
 * navigation bar unless the style follows the night mode (nightMode 0).
 */
public class ModelDescriber extends ScreenBindingApi28 {

    @Override
    public void applyStyle(RoomConfig statusBarStyle, RoomConfig navigationBarStyle, Window window,
            View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.applyStyle(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.getNightMode() == 0);
    }
}
