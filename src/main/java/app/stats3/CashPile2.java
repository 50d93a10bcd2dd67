package app.stats3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.syradex.lite.vibe.app.DatingApplication;

/**
 * Keeps an {@link ActivityTracker} up to date from the application's activity lifecycle: whether
 * an activity is resumed, when the last one was resumed and paused, and whether any activity is
 * started (the app is in the foreground).
 */
public final class CashPile2 implements Application.ActivityLifecycleCallbacks {
    private final ActivityTracker tracker;
    private int startedCount;

    public CashPile2(ActivityTracker tracker, DatingApplication app) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        tracker.foreground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.visible = true;
        tracker.resumedAt = System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        tracker.visible = false;
        tracker.pausedAt = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        tracker.foreground = startedCount > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
