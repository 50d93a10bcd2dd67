package app.system;

import android.app.Activity;
import android.view.View;

/**
 * Sets the status bar's system UI flags: the layout flags asked for, and dark status icons for a
 * dark-styled screen (never over a black bar, where they would not show).
 */
public final class EventChannelHolder {

    private EventChannelHolder() {
    }

    private static int layoutFlags(boolean fullscreen, boolean hideNavigation) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fullscreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (hideNavigation) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        return flags;
    }

    public static void applyBarStyle(Activity activity, boolean fullscreen, boolean hideNavigation, boolean isBlackColor, boolean isDark) {
        int flags = layoutFlags(fullscreen, hideNavigation);
        if (isDark && !isBlackColor) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** The layout flags only, so the status icons go back to light. */
    public static void resetBarStyle(Activity activity, boolean fullscreen, boolean hideNavigation) {
        activity.getWindow().getDecorView().setSystemUiVisibility(layoutFlags(fullscreen, hideNavigation));
    }
}
