/*
 * Writes to the Android log only while the static enabled flag is set, and that flag starts false.
 * Levels 1 to 5 map onto verbose, debug, info, warn and error.
 */
package app.log3;

import android.util.Log;

public final class DebugLog {
    public static boolean enabled;

    public static void log(int level, String tag, String message) {
        if (!enabled) return;
        switch (level) {
            case 1:
                Log.v(tag, message);
                break;
            case 2:
                Log.d(tag, message);
                break;
            case 3:
                Log.i(tag, message);
                break;
            case 4:
                Log.w(tag, message);
                break;
            case 5:
                Log.e(tag, message);
                break;
            // Any other level number, such as 0 or 9, is written at debug.
            default:
                Log.d(tag, message);
                break;
        }
    }
}
