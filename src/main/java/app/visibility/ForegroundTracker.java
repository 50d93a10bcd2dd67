package app.visibility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

import gartatia.lifecycle.VisibilityListener;

/**
 * Whether the app is in the foreground (an activity of it is started) and which activity was
 * resumed last, kept from the activity lifecycle once register has been called with the
 * application.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final ForegroundTracker instance = new ForegroundTracker();

    /** True while at least one activity of the app is started. */
    public static volatile boolean isScheduled;

    /** The class name of the activity resumed last; "" before any. */
    public static volatile String currentActivityName = "";

    /**
     * Told when the app comes to the foreground (its first activity starts) and leaves it (its last
     * started activity stops). A plain set: hold its lock to change it.
     */
    public static final HashSet<VisibilityListener> listeners = new HashSet<>();

    private int startedCount;

    private ForegroundTracker() {
    }

    /** Starts tracking the application's activities. */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    /** Whether the app is in the foreground. */
    public boolean getScheduled() {
        return isScheduled;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean cameForward;
        synchronized (this) {
            startedCount++;
            cameForward = !isScheduled;
            isScheduled = true;
        }
        if (cameForward) {
            notifyListeners(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityName = activity.getClass().getName();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean wentBack;
        synchronized (this) {
            if (startedCount > 0) {
                startedCount--;
            }
            wentBack = isScheduled && startedCount == 0;
            isScheduled = startedCount > 0;
        }
        if (wentBack) {
            notifyListeners(false);
        }
    }

    private static void notifyListeners(boolean visible) {
        ArrayList<VisibilityListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (VisibilityListener listener : copy) {
            listener.onVisibilityChanged(visible);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
