package app.framemetrics;

import java.util.Locale;

/**
 * How badly a frame overran, by missed vsyncs (FrameWindowStats buckets each frame: 42 and up
 * frozen, 24-41 high, 9-23 middle, 3-8 normal, below 3 best). The ordinal indexes the per-window
 * count arrays.
 */
public enum JankCategory {
    DROPPED_FROZEN, DROPPED_HIGH, DROPPED_MIDDLE, DROPPED_NORMAL, DROPPED_BEST;

    /** The report key under which a category's frame count is sent: its name in lower case. */
    public static String keyFor(String name) {
        return name.toLowerCase(Locale.ROOT);
    }
}
