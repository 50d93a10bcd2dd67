package perf;

import android.view.FrameMetrics;

/** Receives each frame's metrics from FrameMetricsCollector, with its jank ratio and refresh rate. */
public interface FrameListener {
    void onFrameMetrics(String activityName, FrameMetrics frameMetrics, float frameTimeMillis, float refreshRate);
}
