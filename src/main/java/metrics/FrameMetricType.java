package metrics;

/**
 * A frame-stats tracker that FrameWindowStats feeds: begin/verify/end bracket each recorded frame,
 * and logCameraStats receives a window's averages (metric values by AppState ordinal, frame counts
 * by JankCategory ordinal) when the window closes.
 */
public interface FrameMetricType {
    void begin();

    void verify();

    void end();

    void logCameraStats(String cameraId, long[] values, int[] counts, float previewSnap, float capturePhoto, float fps);
}
