/*
 * Measures per-frame rendering of each resumed Activity and passes the results to registered
 * FrameListener objects. When file upload is enabled on API 24+, onStart registers this object for
 * Activity lifecycle callbacks and adds a FrameStatsHub as a listener. Each resume then attaches
 * one frame-metrics listener per Activity, keyed by its hashCode, and destroy detaches it. Each
 * frame is checked, converted to a jank ratio against the display's vsync period, and handed to
 * every listener while the listeners lock is held. Pausing posts a flush to the hub's own thread.
 */
package app.framemetrics;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.FrameMetrics;
import android.view.Window;
import android.view.WindowManager;

import app.camera.layout.CameraHelper;
import app.coroutine.GazeInitializer;
import app.feedback.HandlerThreadManager;
import app.feedback.LoggerFacade;
import app.feedback4.TraceConfig;
import app.visibility.ForegroundTracker;

import framecompat.FetchTask;
import framecompat.ModelDescriber;


import perf.FrameListener;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Core tracker that listens to frame metrics per Activity, and delegates to listeners.
 */
public final class FrameMetricsCollector extends FrameMetricsTracker implements Application.ActivityLifecycleCallbacks {
    public final TraceConfig config;
    public final HashSet<FrameListener> listeners;
    public final ConcurrentHashMap<Integer, Window.OnFrameMetricsAvailableListener> activeListeners;
    /**
     * Starts at 60 Hz and is overwritten with the refresh rate of each Activity that is resumed,
     * which seeds the next listener created.
     */
    public float defaultRefreshRate = 60f;
    public FrameStatsHub statsHub;

    public FrameMetricsCollector(TraceConfig config) {
        this.config = config;
        this.listeners = new HashSet<>();
        this.activeListeners = new ConcurrentHashMap<>();
    }

    /**
     * Captures refresh rate of display for a window
     */
    public final float getRefreshRate2(Window window) {
        // On API 30+ the rate comes from the window context's display, falling back to
        // defaultRefreshRate when there is none. Older releases read the default display through
        // WindowManager.
        float refreshRate;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = window.getContext().getDisplay();
            refreshRate = display != null ? display.getRefreshRate() : defaultRefreshRate;
        } else {
            WindowManager windowManager = window.getWindowManager();
            refreshRate = windowManager.getDefaultDisplay().getRefreshRate();
        }
        return refreshRate;
    }

    @Override
    public final void onStart() {
        LoggerFacade logger = LoggerFacade.INSTANCE;
        logger.i("fb4cf60371", "f188e7ec");

        // Frame-metrics listeners need API 24 (N), so nothing is registered below it.
        if (config.fileUploadEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Register lifecycle to receive Activities
            GazeInitializer initializer = GazeInitializer.Companion.getInstance();
            if (initializer != null) {
                Application app = initializer.application;
                if (app != null)
                    app.registerActivityLifecycleCallbacks(this);
            }

            // Register stats hub as core listener for delegation
            FrameStatsHub hub = new FrameStatsHub();
            synchronized (listeners) {
                listeners.add(hub);
            }
            // The hub gets one FrameWindowStats bound to this CameraHelper, which then receives
            // every frame the hub is sent.
            hub.register(new CameraHelper(0));
            this.statsHub = hub;
        }

        logger.i("419e2c3de61", "96dcd" + config.fileUploadEnabled);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ConcurrentHashMap<Integer, Window.OnFrameMetricsAvailableListener> activeListeners = this.activeListeners;
        // A second resume of the same Activity keeps the listener already attached, so its frames
        // aren't reported twice.
        if (activeListeners.containsKey(activity.hashCode())) {
            return;
        }
        defaultRefreshRate = getRefreshRate2(activity.getWindow());
        LoggerFacade logger = LoggerFacade.INSTANCE;
        logger.i("419e2c3de61", "a8a25e" + defaultRefreshRate + "d1e2634c");

        Window.OnFrameMetricsAvailableListener listener = new Window.OnFrameMetricsAvailableListener() {
            private float threshold;
            private float refreshRate;
            private int lastDisplayModeId = -1;
            private int modeChecked = -1;
            private WindowManager.LayoutParams layoutParams;
            {
                int threshold = 0;
                this.refreshRate = defaultRefreshRate;
                this.threshold = (threshold / 60f) * this.refreshRate;
            }

            @Override
            public void onFrameMetricsAvailable(
                    Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
                if (ForegroundTracker.isScheduled) {
                    // Skip frames that report an invalid metric value
                    for (int i = AppState.UNKNOWN_DELAY.ordinal(); i <= AppState.TOTAL.ordinal(); i++) {
                        long metric = frameMetrics.getMetric(AppState.metricIds()[i]);
                        if (metric < 0 || metric >= 0x3fffffffffffffffL)
                            return;
                    }
                    // The snapshot is taken only after every checked metric passes, and listeners
                    // receive the snapshot rather than the original object.
                    FrameMetrics m = FetchTask.snapshot(frameMetrics);
                    {
                        if (layoutParams == null)
                            layoutParams = window.getAttributes();
                        // Re-read the refresh rate when the display mode changes
                        if (layoutParams == null || layoutParams.preferredDisplayModeId != lastDisplayModeId
                                || modeChecked != 0)
                        {
                            lastDisplayModeId = layoutParams != null ? layoutParams.preferredDisplayModeId : lastDisplayModeId;
                            // modeChecked starts at -1, which forces a read on the first frame.
                            // Once it is 0, only a changed preferredDisplayModeId or missing
                            // layout params trigger another read.
                            modeChecked = 0;
                            this.refreshRate = getRefreshRate2(window);
                            this.threshold = (0 / 60f) * this.refreshRate;
                        }
                        long frameDurationNs = ModelDescriber.frameDuration(m);
                        float vsyncNs = 1e9f / this.refreshRate;
                        // The jank ratio is the frame's overrun measured in vsync periods. At 60
                        // Hz the period is about 16.67 ms, so a 50 ms frame gives (50 - 16.67) /
                        // 16.67 = 2.0, and any frame within one period gives 0.
                        float jankRatio = Math.max(0, (frameDurationNs - vsyncNs) / vsyncNs);

                        // Listeners are iterated under the same lock onStart holds while adding to
                        // the set, so the set is not changed mid-loop.
                        synchronized (listeners) {
                            for (FrameListener frameListener : listeners)
                                frameListener.onFrameMetrics(
                                        ForegroundTracker.currentActivityName,
                                        m,
                                        jankRatio,
                                        this.refreshRate);
                        }
                    }
                }
            }
        };
        activeListeners.put(activity.hashCode(), listener);
        // Callbacks are delivered on the main handler from HandlerThreadManager.
        activity.getWindow().addOnFrameMetricsAvailableListener(listener, HandlerThreadManager.INSTANCE.getMainHandler());

        logger.i("419e2c3de61", "1d11ff1");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        try {
            // The map entry is removed and the listener detached in one step; any failure is
            // logged and not rethrown.
            activity.getWindow().removeOnFrameMetricsAvailableListener(activeListeners.remove(activity.hashCode()));
        } catch (Throwable e) {
            LoggerFacade.INSTANCE.e("419e2c3de61", "6153c9" + e.getMessage());
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        FrameStatsHub hub = this.statsHub;
        if (hub != null) {
            synchronized (hub) {
                // The flush runs on the hub's handler thread, the same thread that records frames,
                // so a flush and a recording never run at the same time.
                hub.handler.post(new StatsFlushTask(hub));
            }
        }
    }

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override public final void onActivityStarted(Activity activity) {}
    @Override public final void onActivityStopped(Activity activity) {}
    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
}
