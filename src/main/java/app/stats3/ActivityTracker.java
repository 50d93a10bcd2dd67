/*
 * Stamps its creation time, then registers a CashPile2 lifecycle callback holding this tracker and
 * the app; its own code never sets the visibility or timing fields.
 */
package app.stats3;

import com.syradex.lite.vibe.app.DatingApplication;

/**
 * Tracks application activity state using lifecycle callbacks.
 */
public final class ActivityTracker {
    public final long createdAt;
    public boolean visible;
    public long resumedAt;
    public long pausedAt;
    public boolean foreground;

    public ActivityTracker(DatingApplication app) {
        this.createdAt = System.currentTimeMillis();
        app.registerActivityLifecycleCallbacks(new CashPile2(this, app));
    }
}
