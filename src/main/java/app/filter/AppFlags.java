/*
 * Static flags: debugEnabled starts false, and NO_VALUE is set to -1 when the class loads.
 */
package app.filter;

import app.strings.ReviewConfig;

public final class AppFlags {
    public static boolean debugEnabled = false;
    public static final int NO_VALUE;

    static {
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("");
        NO_VALUE = -1;
    }
}
