package app.screen;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Cached sizes of the screen and its bars, in pixels. They are read from the system display
 * metrics when the class loads; callers refresh them from their own context as they see fit.
 */
public final class ScreenMetrics {
    public static int screenWidth;
    public static int screenHeight;
    public static int smallestWidth;
    public static float density;
    public static int statusBarHeight;
    public static int navBarHeight;

    static {
        Resources system = Resources.getSystem();
        DisplayMetrics metrics = system.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        smallestWidth = Math.min(screenWidth, screenHeight);
        density = metrics.density;
        statusBarHeight = readDimen(system, "status_bar_height");
        navBarHeight = readDimen(system, "navigation_bar_height");
    }

    private ScreenMetrics() {
    }

    /** [dp] density-independent pixels in whole pixels, rounded half up. */
    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /** The navigation bar's height for [context], or 0 where the system names none. */
    public static int readDimenResource(Context context) {
        return readDimen(context.getResources(), "navigation_bar_height");
    }

    private static int readDimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
