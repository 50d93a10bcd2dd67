/*
 * Builds analytics events and sends them through EventReporter.Sender.report with the same two
 * trailing arguments each time. sendReport picks one of two event names from its boolean, decoding
 * it inline. It then adds the caller's values plus channelId, streamId, pageId and userLevel,
 * which are read from StatsReporter's static fields at the moment of the call. sendEvent uses one
 * fixed decoded event name with a similar set of parameters. sendReport$default and
 * sendEventWithDefaults fill in defaults before handing off to those two.
 */
package app.flags2;

import analytics.AnalyticsTracker;
import paramkeys.IntParamHelper;
import params.ParamPairs;
import app.di.EventReporter;
import app.strings.ReviewConfig;
import eventparams.TrackerParams;
import unnamed.ParamChain;
import report.ReportType;

public final class Reporter {
    public static void sendEventWithDefaults(String str, int i, String str2) {
        // Argument order is rearranged here: i becomes the first parameter of sendEvent, i2 is
        // fixed at 1 and str3 is empty.
        sendEvent(i, str, 1, str2, "");
    }

    // Bits of the mask select which arguments fall back to their defaults.
    public static void sendReport$default(boolean z, ReportType animationValue, int i, String str, String str2, String str3, int i2) {
        // Mask bits 1, 2, 4, 8, 16 and 32 reset z, animationValue, i, str, str2 and str3 in that
        // order; for example a mask of 5 forces z to true and i to 0 and keeps the other four
        // arguments as passed.
        if ((i2 & 1) != 0) {
            z = true;
        }
        if ((i2 & 2) != 0) {
            animationValue = null;
        }
        if ((i2 & 4) != 0) {
            i = 0;
        }
        if ((i2 & 8) != 0) {
            str = "";
        }
        if ((i2 & 16) != 0) {
            str2 = "";
        }
        if ((i2 & 32) != 0) {
            str3 = "";
        }
        sendReport(z, animationValue, i, str, str2, str3);
    }

    public static void sendReport(boolean z, ReportType animationValue, int i, String str, String str2, String str3) {
        String eventName;
        // The two branches differ only in their encoded literal, so z chooses which of two event
        // names is sent.
        if (z) {
            char[] chars = new char[12];
            for (int index = 0; index < 12; index++) {
                int c = "toctywlcvssq".charAt(index);
                // rotates printable characters back within the 33..126 range
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // Java's % keeps the sign of the dividend, so any code below 37 leaves a
                    // negative remainder that needs 94 added; code 33 gives -4, then 90, then 123,
                    // while code 40 gives 3 and then 36.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            eventName = new String(chars);
        } else {
            char[] chars = new char[12];
            for (int index = 0; index < 12; index++) {
                int c = "tocpmzicvssq".charAt(index);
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
            eventName = new String(chars);
        }
        String str4;
        // A null ReportType sends a null value under that parameter instead of failing.
        if (animationValue != null) {
            str4 = animationValue.getId();
        } else {
            str4 = null;
        }
        // The integer is sent as its decimal text, so 0 becomes "0".
        String valueText = String.valueOf(i);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(eventName);
        TrackerParams.putTwo("wxeki", analyticsTracker, str4, "gshi", str);
        String channelKey = ReviewConfig.decodeString("erglsvcymh");
        // These StatsReporter values are static and shared, so an event carries whatever was
        // stored there last, not values captured when the report was requested.
        analyticsTracker.putParam(channelKey, StatsReporter.channelId);
        analyticsTracker.putParam(ReviewConfig.decodeString("vssqcmh"), StatsReporter.streamId);
        ParamPairs.putTwo(analyticsTracker, ReviewConfig.decodeString("pmzicmh"), StatsReporter.pageId, "wxexyw", valueText);
        TrackerParams.putTwo("xek", analyticsTracker, str2, "ivvsvcqwk", str3);
        analyticsTracker.putParam(ReviewConfig.decodeString("qshicx}ti"), String.valueOf(StatsReporter.userLevel));
        EventReporter.Sender.report(analyticsTracker, false, 3);
    }

    public static void sendEvent(int i, String str, int i2, String str2, String str3) {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("tocficmrzmxih"));
        // String.valueOf on an Object turns a null str into the four-character text "null" instead
        // of leaving the value null.
        analyticsTracker.putParam(ReviewConfig.decodeString("wxeki"), String.valueOf(str));
        // IntParamHelper.putIntThenKey receives i and the tracker, and its return value is used as
        // the key under which i2 is stored.
        analyticsTracker.putParam(IntParamHelper.putIntThenKey(i, analyticsTracker, ReviewConfig.decodeString("wxexyw"), "viwypx"), String.valueOf(i2));
        analyticsTracker.putParam(ReviewConfig.decodeString("xevkixcerglsvcymh"), str2);
        // The key for channelId is whatever ParamChain.putThenKey returns after it is given str3
        // and the tracker.
        String channelKey = ParamChain.putThenKey("ivvsvcqwk", analyticsTracker, str3, "erglsvcymh");
        analyticsTracker.putParam(channelKey, StatsReporter.channelId);
        analyticsTracker.putParam(ReviewConfig.decodeString("vssqcmh"), StatsReporter.streamId);
        analyticsTracker.putParam(ReviewConfig.decodeString("pmzicmh"), StatsReporter.pageId);
        analyticsTracker.putParam(ReviewConfig.decodeString("qshicx}ti"), String.valueOf(StatsReporter.userLevel));
        EventReporter.Sender.report(analyticsTracker, false, 3);
    }
}
