package framecompat;

import android.view.FrameMetrics;

/** Frame metrics reads for the frame statistics. */
public final class ModelDescriber {
    private ModelDescriber() {
    }

    /** The frame's total duration in nanoseconds. */
    public static long frameDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
