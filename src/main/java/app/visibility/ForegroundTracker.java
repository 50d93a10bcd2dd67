package app.visibility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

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
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
        isScheduled = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityName = activity.getClass().getName();
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        isScheduled = startedCount > 0;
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
