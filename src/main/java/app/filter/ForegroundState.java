/*
 * Foreground status ActivityTracker maintains: started-activity count, current flag and listeners
 * told of each change.
 */
package app.filter;

import java.util.ArrayList;

public final class ForegroundState {
    public static boolean foreground = false;
    public static final ArrayList listeners = new ArrayList();
    public static int startedCount = 0;

    public interface ForegroundListener {
        void onForegroundChanged(boolean isForeground);
    }
}
