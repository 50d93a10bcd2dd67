/*
 * Lets a window lay out into short-edge display cutouts by setting that mode directly on the given
 * layout params.
 */
package app.text;

import android.view.WindowManager;

import androidx.annotation.NonNull;

public final class DisplayCutoutHelper {

    public static void enableCutoutLayout(@NonNull WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

}
