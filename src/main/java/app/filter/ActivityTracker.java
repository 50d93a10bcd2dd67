/*
 * Keeps ForegroundState in step with the activity lifecycle: each start raises startedCount and
 * each stop lowers it, and listeners hear when the app enters the foreground on a start while not
 * foreground, or leaves it when the count returns to zero. The other callbacks do nothing.
 */
package app.filter;

import app.strings.ReviewConfig;
import logging.Logger;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Logger.debug(ReviewConfig.decodeString("ettcpmjig}gpi"), ReviewConfig.decodeString("srEgxmzmx}Wxevxih> ") + activity);
        ForegroundState.startedCount++;
        // Fires only on the transition: a count going 0 to 1 notifies with true, 1 to 2 notifies
        // nobody.
        if (!ForegroundState.foreground && ForegroundState.startedCount > 0) {
            ForegroundState.foreground = true;
            for (ForegroundState.ForegroundListener listener : (ArrayList<ForegroundState.ForegroundListener>) ForegroundState.listeners) {
                listener.onForegroundChanged(ForegroundState.foreground);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Logger.debug(ReviewConfig.decodeString("ettcpmjig}gpi"), ReviewConfig.decodeString("srEgxmzmx}Wxsttih> ") + activity);
        // Listeners hear false only when the last started activity stops; the list must not change
        // during this loop, since an ArrayList iterator fails on concurrent modification.
        if (--ForegroundState.startedCount == 0) {
            ForegroundState.foreground = false;
            for (ForegroundState.ForegroundListener listener : (ArrayList<ForegroundState.ForegroundListener>) ForegroundState.listeners) {
                listener.onForegroundChanged(ForegroundState.foreground);
            }
        }
    }
}
