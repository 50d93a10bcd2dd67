/*
 * Builds one analytics event with four parameters, set two at a time through EventSender: entrance
 * and page first, then a fixed value from a zero-length char array and uid. It then reports the
 * event through EventReporter.
 */
package app.call.report;

import analytics.AnalyticsTracker;
import app.strings.StringTable;
import app.text.EventSender;
import app.di.EventReporter;

public final class CallStatReporter {
    public static void sendReport(String entrance, String page, String uid) {
        char[] chars = new char[0];
        String momoPayStatus = new String(chars);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.decodeString("xefcgpmgo"));
        EventSender.putTwoMappings("jmvwxcxef", analyticsTracker, entrance, "wigsrhcxef", page);
        EventSender.putTwoMappings("xlmvhcxef", analyticsTracker, momoPayStatus, "wipigxcxef", uid);
        EventReporter.INSTANCE.report(analyticsTracker, false, 3);
    }
}
