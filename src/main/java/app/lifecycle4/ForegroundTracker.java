/*
 * Decides whether the app is in the foreground from activity lifecycle and memory-trim callbacks,
 * and posts listener notifications through the host TaskManager when that state flips. The
 * constructor seeds the first state from the running-process list. Starting or resuming an
 * activity marks foreground at once. Stopping the activity held in activityRef arms a delayed task
 * whose run() marks background, while TRIM_MEMORY_UI_HIDDEN marks background right away. Each flip
 * posts a ListenerNotifier of kind 0 carrying the new state, and the callbacks lock on the
 * tracker.
 */
package app.lifecycle4;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.dispatch3.AnimationUtils2;
import app.task2.ExecutionMode;
import app.task2.ScheduledTask;
import app.tasks.Marker;
import app.tasks.TaskManager;

import task.Action;
import task.ActionTask;

import unnamed.Logger2;

/**
 * Tracks whether the application is in the foreground and notifies {@link ForegroundListener}s
 * when that changes.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2, Action {

    /**
     * Wrapped by Collections.synchronizedList, so each single add, remove or read locks the list.
     * Notifications use the list returned by Logger2.copyListSafely rather than this field.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList());

    /**
     * Volatile so a thread reading it without the tracker's lock sees the latest value; every
     * write here happens inside a synchronized method or block.
     */
    public volatile boolean foreground = false;

    /**
     * Weakly holds the activity whose stop may arm the background check, so the tracker does not
     * keep that activity from being garbage collected.
     */
    public WeakReference activityRef = null;

    public final Marker host;
    public final ScheduledTask scheduler;

    public ForegroundTracker(Context context, Marker host) {
        this.host = host;
        // Wraps this tracker as the Action of a Worker-mode task. onActivityStopped arms it, and
        // resume, start and UI_HIDDEN trim call complete on it.
        this.scheduler = ((TaskManager) host).newTask(ExecutionMode.Worker, new ActionTask<>(this));

        // Callbacks are registered only when given the Application itself; with any other Context
        // only the constructor's first check ever sets the state.
        if (context instanceof Application) {
            final Application baseApp = (Application) context;
            baseApp.registerActivityLifecycleCallbacks(this);
            context.registerComponentCallbacks(this);
        }

        // Starts in the foreground unless a process list is available and none of its
        // foreground processes belongs to this package.
        try {
            final String packageName = context.getPackageName();

            // Decode the string by rotating its printable ASCII characters
            char[] chars = new char[8];
            for (int i = 0; i < 8; i++) {
                int c = "egxmzmx}".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            final String serviceName = new String(chars);

            // The name built above goes to getSystemService, and the result is cast to
            // ActivityManager.
            ActivityManager manager =
                    (ActivityManager) context.getSystemService(serviceName);

            if (manager != null && packageName != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                // A null or empty process list, like a null manager or package name, skips the
                // search and leaves the default of foreground.
                if (processes != null && processes.size() != 0) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                    search:
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Running out of processes without a decision returns from the
                            // constructor before the last assignment, so foreground stays false.
                            return;
                        }
                        ActivityManager.RunningAppProcessInfo process = iterator.next();

                        // Only processes of foreground importance are examined; the others are
                        // passed over and the loop continues.
                        if (process != null
                                && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            String[] pkgList = process.pkgList;
                            if (pkgList == null) {
                                // A foreground process with a null package list ends the search,
                                // and the tracker starts in the foreground.
                                break;
                            }
                            for (String proc : pkgList) {
                                if (packageName.equals(proc)) {
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        // Reached on a package match, a null pkgList, a skipped search or any Throwable.
        foreground = true;
    }

    @Override
    public final synchronized void onActivityCreated(Activity ctx, Bundle state) {}

    @Override
    public final synchronized void onActivityDestroyed(Activity ctx) {}

    @Override
    public final synchronized void onActivityPaused(Activity ctx) {
        // Pause and resume set activityRef only when it is empty, while onActivityStarted always
        // replaces it.
        if (activityRef == null) {
            activityRef = new WeakReference(ctx);
        }
    }

    @Override
    public final synchronized void onActivityResumed(Activity ctx) {
        if (activityRef == null) {
            activityRef = new WeakReference(ctx);
        }

        scheduler.complete();

        // Only the move from background to foreground notifies, with true. If foreground is
        // already true, nothing is posted here.
        if (!foreground) {
            foreground = true;
            final ArrayList list = Logger2.copyListSafely(listeners);
            if (!list.isEmpty()) {
                ((TaskManager) host).post(new ListenerNotifier(0, list, true));
            }
        }

        // Apart from any state change, every resume also posts AnimationUtils2 with kind 4, the
        // listeners and the resumed activity, as long as there are listeners.
        final ArrayList rest = Logger2.copyListSafely(listeners);
        if (!rest.isEmpty()) {
            ((TaskManager) host).post(new AnimationUtils2(4, rest, ctx));
        }
    }

    @Override
    public final synchronized void onActivitySaveInstanceState(Activity ctx, Bundle outState) {}

    @Override
    public final synchronized void onActivityStarted(Activity ctx) {
        activityRef = new WeakReference(ctx);

        scheduler.complete();

        if (!foreground) {
            foreground = true;
            final ArrayList list = Logger2.copyListSafely(listeners);
            if (!list.isEmpty()) {
                ((TaskManager) host).post(new ListenerNotifier(0, list, true));
            }
        }
    }

    @Override
    public final synchronized void onActivityStopped(Activity ctx) {
        // The delayed check starts only when in the foreground and the stopped activity equals the
        // one held. For example, A started sets ref A and B started sets ref B; A stopping then
        // matches nothing, and no check is armed.
        if (foreground && activityRef != null) {
            final Activity actualActivity = (Activity) activityRef.get();
            if (actualActivity != null && actualActivity.equals(ctx)) {
                scheduler.complete();
                // Arms the task with 3000L. When it fires, run() switches foreground to false.
                scheduler.schedule(3000L);
            }
        }
        // Cleared on every stop, matched or not, so the next pause, resume or start records a
        // fresh activity.
        activityRef = null;
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public final synchronized void onLowMemory() {}

    @Override
    public final void onTrimMemory(int level) {
        synchronized (this) {
            if (foreground) {
                // UI_HIDDEN while in the foreground switches to background at once instead of
                // waiting for the delayed check.
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    scheduler.complete();
                    if (foreground) {
                        foreground = false;
                        final ArrayList list = Logger2.copyListSafely(listeners);
                        if (!list.isEmpty()) {
                            ((TaskManager) host).post(new ListenerNotifier(0, list, false));
                        }
                    }
                }
            }
        }
    }

    // Runs when the scheduled background check fires
    @Override
    public final synchronized void run() {
        // Does nothing if a trim or an earlier run already marked background, so listeners get
        // false once per transition.
        if (foreground) {
            foreground = false;
            final ArrayList list = Logger2.copyListSafely(listeners);
            if (!list.isEmpty()) {
                ((TaskManager) host).post(new ListenerNotifier(0, list, false));
            }
        }
    }
}
