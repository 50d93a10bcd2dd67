/*
 * Watches each activity it is registered for. It logs create, resume and stop while MemoryMonitor
 * is ready, and attaches a FragmentLifecycleTracker to each FragmentActivity, recording it in
 * MemoryMonitor.fragmentManagers. On destroy, if MemoryMonitor.appState has a positive marginTop,
 * it hands the window's decor view to ViewRecycler.recycleViewTree, then unregisters and forgets
 * the fragment tracker. The map entry written at creation is what lets the destroy step find that
 * same tracker instance.
 */
package app.lifecycle2;

import app.strings.StringCodec;

import app.imagerecycle.ViewRecycler;

import layout.LayoutConfig;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MemoryMonitor monitor = MemoryMonitor.INSTANCE;
        // Logging happens only while isReady() is true; the tracker setup below runs regardless.
        if (monitor.isReady()) {
            Log.d(StringCodec.decode("TekiVipiewiLerhpiv"), StringCodec.decode("srGviexi>") + activity);
        }
        if (activity instanceof FragmentActivity) {
            // Each activity gets its own tracker instance, so it can later be unregistered from
            // exactly that activity's fragment manager.
            FragmentLifecycleTracker fragmentTracker = new FragmentLifecycleTracker();
            // registers fragmentTracker with the activity's fragment manager
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentTracker, true);
            HashMap map = MemoryMonitor.fragmentManagers;
            map.put(activity, fragmentTracker);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MemoryMonitor monitor = MemoryMonitor.INSTANCE;
        if (monitor.isReady()) {
            Log.d(StringCodec.decode("TekiVipiewiLerhpiv"), StringCodec.decode("srViwyqi>") + activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MemoryMonitor monitor = MemoryMonitor.INSTANCE;
        if (monitor.isReady()) {
            Log.d(StringCodec.decode("TekiVipiewiLerhpiv"), StringCodec.decode("srWxst>") + activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            LayoutConfig appState = MemoryMonitor.appState;
            // Recycling is skipped when appState is null or marginTop is zero or negative; only
            // the unregister step then runs.
            if (appState != null && appState.marginTop > 0) {
                View rootView = activity.getWindow().getDecorView();
                MemoryMonitor monitor = MemoryMonitor.INSTANCE;
                if (monitor.isReady()) {
                    Log.d(StringCodec.decode("TekiVipiewiLerhpiv"), StringCodec.decode("srHiwxvs}>") + activity + StringCodec.decode("\uff0c") + rootView);
                }
                if (rootView != null) {
                    // decodes the name handed to recycleViewTree
                    char[] cs = new char[8];
                    // Codes 33 to 127 are lowered by 37, wrapped modulo 94 and raised by 33; other
                    // characters are copied. Code 100 gives 63, then 96; code 34 gives -3, and
                    // since Java's % keeps the sign, 94 is added for 91, then 124.
                    for (int i = 0; i < 8; i++) {
                        int ch = "Egxmzmx}".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        cs[i] = (char) ch;
                    }
                    ViewRecycler.recycleViewTree(new String(cs), rootView);
                }
            }
        } catch (Exception e) {
            // The failure is logged with its exception and not rethrown, so the unregister step
            // below still runs.
            String tag = StringCodec.decode("TekiVipiewiLerhpiv");
            Log.e(tag, StringCodec.decode("srHiwxvs}>") + activity + StringCodec.decode("\uff0ci>") + e.getMessage(), e);
        }
        // Outside the try, so fragment callbacks are unregistered even when recycling failed.
        if (activity instanceof FragmentActivity) {
            HashMap<FragmentActivity, FragmentManager.FragmentLifecycleCallbacks> map = MemoryMonitor.fragmentManagers;
            FragmentManager.FragmentLifecycleCallbacks callbacks = map.get(activity);
            if (callbacks != null) {
                ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(callbacks);
            }
            // The entry is removed even when no callback was found, so the map stops referencing
            // the destroyed activity.
            map.remove(activity);
        }
    }
}
