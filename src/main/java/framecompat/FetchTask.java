package framecompat;

import android.view.FrameMetrics;

/** Frame metrics reads for the frame statistics. */
public final class FetchTask {
    private FetchTask() {
    }

    /** A copy of the metrics, which the framework reuses for later frames. */
    public static FrameMetrics snapshot(FrameMetrics metrics) {
        return new FrameMetrics(metrics);
    }
}
