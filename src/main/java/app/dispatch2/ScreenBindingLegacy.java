package app.dispatch2;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Below API 26 only the status bar icons can turn dark, so the navigation bar keeps its dark
 * scrim.
 */
public class ScreenBindingLegacy implements ScreenBinding {

    @Override
    public void applyStyle(RoomConfig statusBarStyle, RoomConfig navigationBarStyle, Window window,
            View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getDarkScrim());
        new WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(!statusBarIsDark);
    }

    @Override
    public void fg(Window window) {
    }
}
