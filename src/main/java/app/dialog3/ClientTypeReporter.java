/*
 * Puts one parameter on an AnalyticsTracker; both key and value come from
 * ReviewConfig.decodeString, and the value depends on GarveFenHelper.isInterviewee().
 */
package app.dialog3;

import app.offline.GarveFenHelper;
import app.strings.ReviewConfig;
import analytics.AnalyticsTracker;

public final class ClientTypeReporter {
    public long lastReportTime;

    public static void reportClientType(AnalyticsTracker tracker) {
        String key = ReviewConfig.decodeString("ywivcx}ti");
        String value = ReviewConfig.decodeString(GarveFenHelper.isInterviewee()
                ? "erglsv" : "ywiv");
        tracker.putParam(key, value);
    }
}
