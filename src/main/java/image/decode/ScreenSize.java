/*
 * Reads the system display's pixel width and height once at class load; BitmapDecoder limits
 * sampled sizes to them.
 */
package image.decode;

import android.content.res.Resources;

public final class ScreenSize {

    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
