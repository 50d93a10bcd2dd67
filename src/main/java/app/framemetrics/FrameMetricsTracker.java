/*
 * Base for trackers whose onStart must run at most once per instance. ensureStarted checks and
 * sets started under the instance lock before calling it, and visibility changes are ignored.
 */
package app.framemetrics;

import gartatia.lifecycle.VisibilityListener;

/**
 * Base tracker whose start logic runs only once.
 */
public abstract class FrameMetricsTracker implements VisibilityListener {
    public volatile boolean started;

    @Override
    public final void onVisibilityChanged(boolean visible) {}

    public final synchronized void ensureStarted() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    public abstract void onStart();
}
