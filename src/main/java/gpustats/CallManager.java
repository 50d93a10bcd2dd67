package gpustats;

import android.os.Build;
import android.view.FrameMetrics;

import androidx.annotation.RequiresApi;

/** The GPU part of a frame's metrics, which FrameMetrics reports from API 31. */
public final class CallManager {
    private CallManager() {
    }

    @RequiresApi(Build.VERSION_CODES.S)
    public static long gpuDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.GPU_DURATION);
    }
}
