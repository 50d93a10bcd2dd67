package app.framemetrics;

import android.view.FrameMetrics;

/**
 * The frame durations a window sums, in the order of their FrameMetrics ids: UNKNOWN_DELAY up
 * to TOTAL are read from every frame, GPU only on API 31 and newer.
 */
public enum AppState {
    UNKNOWN_DELAY, INPUT_HANDLING, ANIMATION, LAYOUT_MEASURE, DRAW, SYNC, COMMAND_ISSUE,
    SWAP_BUFFERS, TOTAL, GPU;

    private static final int[] METRIC_IDS = {
            FrameMetrics.UNKNOWN_DELAY_DURATION, FrameMetrics.INPUT_HANDLING_DURATION,
            FrameMetrics.ANIMATION_DURATION, FrameMetrics.LAYOUT_MEASURE_DURATION,
            FrameMetrics.DRAW_DURATION, FrameMetrics.SYNC_DURATION,
            FrameMetrics.COMMAND_ISSUE_DURATION, FrameMetrics.SWAP_BUFFERS_DURATION,
            FrameMetrics.TOTAL_DURATION, FrameMetrics.GPU_DURATION};

    /** The FrameMetrics id of each constant, indexed by ordinal. */
    public static int[] metricIds() {
        return METRIC_IDS;
    }
}
