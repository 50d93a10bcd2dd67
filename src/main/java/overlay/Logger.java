/*
 * Forwards verbose and debug messages to android.util.Log under a per-instance tag, but only while
 * enabled is true. The constructor always sets enabled to false, so both methods return without
 * logging. TAG is built once at class load with the same character shift used in the other classes
 * and is independent of the instance tag.
 */
package overlay;

import android.util.Log;

public final class Logger {

    public static final String TAG;
    public final boolean enabled;
    public final String tag;

    static {
        // Shift each printable character back within the 33..126 range.
        char[] chars = new char[2];
        for (int index = 0; index < 2; index++) {
            int c = "J|".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        TAG = new String(chars);
    }

    public Logger(String tag2) {
        this.enabled = false;
        this.tag = tag2;
    }

    public final void verbose(String msg) {
        if (!this.enabled) {
            return;
        }
        Log.v(this.tag, msg);
    }

    public final void debug(String msg) {
        if (!this.enabled) {
            return;
        }
        Log.d(this.tag, msg);
    }

}
