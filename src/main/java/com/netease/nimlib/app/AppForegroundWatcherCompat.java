package com.netease.nimlib.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.app.metric.SessionMetric;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the app is in the foreground, from the activities it starts and stops, with the recent
 * changes (timestamps from SystemClock.elapsedRealtime). It starts watching on first use; until an
 * activity starts or stops after that, the state is unknown (null).
 */
public final class AppForegroundWatcherCompat {
    private static final int MAX_HISTORY = 10;

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static final LinkedList<SessionMetric> history = new LinkedList<>();
    private static volatile Boolean foreground;
    private static int startedActivities;
    private static boolean watching;

    private AppForegroundWatcherCompat() {
    }

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    public static Boolean isForeground() {
        watch();
        return foreground;
    }

    public static void addListener(Listener listener) {
        watch();
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Copies of the recent changes, each with its report time on the clock that ntp names. */
    public static List<SessionMetric> getRecentHistory(boolean ntp) {
        List<SessionMetric> copies = new ArrayList<>();
        synchronized (history) {
            for (SessionMetric metric : history) {
                SessionMetric copy = new SessionMetric(metric);
                copy.updateChecksum(ntp);
                copies.add(copy);
            }
        }
        return copies;
    }

    private static synchronized void watch() {
        Context context = SdkContext.getContext();
        if (watching || !(context instanceof Application)) {
            return;
        }
        watching = true;
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                boolean first;
                synchronized (AppForegroundWatcherCompat.class) {
                    first = startedActivities++ == 0;
                }
                if (first) {
                    changeState(true);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                boolean last;
                synchronized (AppForegroundWatcherCompat.class) {
                    // An activity started before the watch began stops without a counted start.
                    startedActivities = Math.max(0, startedActivities - 1);
                    last = startedActivities == 0;
                }
                if (last) {
                    changeState(false);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
        });
    }

    private static void changeState(boolean isForeground) {
        if (Boolean.valueOf(isForeground).equals(foreground)) {
            return;
        }
        foreground = isForeground;
        synchronized (history) {
            history.add(new SessionMetric(SystemClock.elapsedRealtime(), isForeground));
            while (history.size() > MAX_HISTORY) {
                history.removeFirst();
            }
        }
        for (Listener listener : listeners) {
            if (isForeground) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }
}
