/*
 * Static accessors for the current stream id and page id held by StatsReporter. Each returns its
 * value only while the tracker's first activity is a BaseLiveRoomActivity. In every other case,
 * and whenever the stored value is null, it returns an empty string, so neither method returns
 * null.
 */
package app.live.action;

import app.activity.ActivityTracker2;

import app.flags2.StatsReporter;

import app.live.model2.SmallWindowConfig;

public final class LiveRoomNames {


    public static SmallWindowConfig holder;

    public static String getRoomId() {
        ActivityTracker2 tracker = ActivityTracker2.INSTANCE;
        tracker.getClass();
        // If the first activity is null or of another type, instanceof is false and the empty
        // string is returned.
        if (ActivityTracker2.getFirstActivity() instanceof BaseLiveRoomActivity) {
            StatsReporter reporter = StatsReporter.INSTANCE;
            reporter.getClass();
            String result = StatsReporter.streamId;
            if (result == null) {
                int n = 0;
                // A zero-length char array produces an empty string.
                char[] emptyChars = new char[n];
                result = new String(emptyChars);
            }
            return result;
        }
        int n = 0;
        char[] emptyChars = new char[n];
        return new String(emptyChars);
    }

    public static String getRoomName() {
        ActivityTracker2 tracker = ActivityTracker2.INSTANCE;
        tracker.getClass();
        if (ActivityTracker2.getFirstActivity() instanceof BaseLiveRoomActivity) {
            StatsReporter reporter = StatsReporter.INSTANCE;
            reporter.getClass();
            // Same rule as getRoomId, applied to the page id.
            String result = StatsReporter.pageId;
            if (result == null) {
                int n = 0;
                char[] emptyChars = new char[n];
                result = new String(emptyChars);
            }
            return result;
        }
        // Outside a live room activity the page id is not read at all.
        int n = 0;
        char[] emptyChars = new char[n];
        return new String(emptyChars);
    }
}
