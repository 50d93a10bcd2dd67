/*
 * Reports the visible bounds rectangle for a given activity.
 */
package app.platform.view;

import android.app.Activity;
import android.graphics.Rect;

public interface BoundsProvider {
    Rect getVisibleBounds(Activity activity);
}
