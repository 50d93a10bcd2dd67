/*
 * Draws the window's content behind both system bars, colours each bar with its style's scrim for
 * dark or light content, and sets icon appearance to match; subclasses for later APIs build on
 * this.
 */
package app.dispatch2;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** From API 26 both bars take their style's scrim and icon colour. */
public class ScreenBindingApi26 implements ScreenBinding {

    @Override
    public void applyStyle(RoomConfig statusBarStyle, RoomConfig navigationBarStyle, Window window,
            View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // Without this, content would stop at the bars and the scrim colours would not sit over
        // it.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // A dark bar gets light icons, and a light bar gets dark ones.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }

    /**
     * Cutout handling starts only in the API 28 subclass.
     */
    @Override
    public void fg(Window window) {
    }
}
