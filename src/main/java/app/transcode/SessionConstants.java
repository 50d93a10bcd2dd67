/*
 * Holds a VERSION constant of zero, assigned in a static initializer.
 */
package app.transcode;

import android.util.ArrayMap;

public final class SessionConstants {
    public static final int VERSION;

    static {
        VERSION = 0;
        new ArrayMap<>();
    }
}
