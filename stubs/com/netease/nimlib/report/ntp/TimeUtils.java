// Stand-in for the IM SDK's report clock (the SDK is not served in a usable version): the time that
// the SDK's reports and APM events carry. The SDK corrects it by the IM server's time (its time
// sync); there is no IM server here, so the server time is never known and every time is the
// device clock, with the flag that says so (useNtpTime false).
package com.netease.nimlib.report.ntp;

import android.os.SystemClock;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Whether server-corrected time is available: never, without the IM server's time sync. */
    public static boolean useNtpTime() {
        return false;
    }

    /** Now, on the server's clock if ntp and it is known, else on the device clock. */
    public static long currentTime(boolean ntp) {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return currentTime(useNtpTime());
    }

    /** A device wall-clock time taken on the clock that ntp names. */
    public static long convertTime(boolean ntp, long localTime) {
        return localTime;
    }

    /** A SystemClock.elapsedRealtime stamp as a report time on the clock that ntp names. */
    public static long getReportTime(boolean ntp, long elapsedRealtime) {
        return currentTime(ntp) - (SystemClock.elapsedRealtime() - elapsedRealtime);
    }
}
