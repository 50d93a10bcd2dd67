// Stand-in for the IM UI kit's TimeUtil (com.netease.nim.uikit.common.util), which no registry
// serves: the clock and the duration texts of call messages.
package com.netease.nim.uikit.common.util;

import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour up; a negative value counts as 0. */
    public static String secToTime(int seconds) {
        int total = Math.max(seconds, 0);
        int hours = total / 3600;
        int minutes = (total % 3600) / 60;
        int secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /** A duration in milliseconds as the same text as secToTime. */
    public static String getAlarmTxt(long millis) {
        return secToTime((int) (Math.max(millis, 0L) / 1000L));
    }
}
