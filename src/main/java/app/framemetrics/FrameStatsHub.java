/*
 * Receives frames from FrameMetricsCollector and records them into FrameWindowStats objects on a
 * dedicated background thread. Each callback is posted to that thread's handler. There, while
 * holding the hub's lock, it is recorded into the stats found by name and into every stats
 * registered by type. register and StatsFlushTask work on the same maps.
 */
package app.framemetrics;

import app.camera.layout.CameraHelper;

import app.feedback.HandlerThreadManager;

import perf.FrameListener;
import metrics.FrameMetricType;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.FrameMetrics;

import java.util.HashMap;

/**
 * Thread-safe hub that manages listener-specific frame stats registry.
 */
public final class FrameStatsHub implements FrameListener {
    public final Handler handler;
    public final HashMap<String, FrameWindowStats> statsByName;
    public final HashMap<FrameMetricType, FrameWindowStats> statsByType;

    public FrameStatsHub() {
        HandlerThread thread;
        // The HandlerThread comes from HandlerThreadManager.videoProcessingThread, read while
        // holding the manager's lock. Its looper backs the handler that all recording runs on.
        synchronized (HandlerThreadManager.INSTANCE) {
            thread = (HandlerThread) HandlerThreadManager.videoProcessingThread.getValue();
        }
        Looper looper = thread.getLooper();
        handler = new Handler(looper);
        statsByName = new HashMap<>();
        statsByType = new HashMap<>();
    }

    public final synchronized void register(CameraHelper tracker) {
        // Registering the same tracker again replaces its stats and drops anything it had
        // accumulated.
        statsByType.put(tracker, new FrameWindowStats(tracker));
    }

    @Override
    public final void onFrameMetrics(
            String activityName, FrameMetrics frameMetrics,
            float frameTimeMillis, float refreshRate) {
        handler.post(new Runnable() {
            @Override public final void run() {
                final String className = activityName.getClass().getName();
                synchronized (FrameStatsHub.this) {
                    FrameWindowStats nameStats = statsByName.get(className);
                    if (nameStats != null)
                        nameStats.record(activityName, frameMetrics, frameTimeMillis, refreshRate);

                    for (FrameWindowStats typeStats : statsByType.values())
                        typeStats.record(activityName, frameMetrics, frameTimeMillis, refreshRate);
                }
            }
        });
    }
}
