/*
 * Fragment hooks that drive image and view recycling for each fragment's view. On pause the view
 * group goes to ImageRecycler.trackGroup, and on resume to ImageRecycler.releaseGroup. Whole view
 * trees go to ViewRecycler.recycleViewTree either when the view is destroyed or when the fragment
 * is destroyed, chosen by MemoryMonitor.appState.marginBottom being 1 or 2. Each hook catches and
 * logs its own exceptions, and debug logging depends on MemoryMonitor.isReady().
 */
package app.lifecycle2;

import app.strings.StringCodec;

import app.imagerecycle.ImageRecycler;
import app.imagerecycle.ViewRecycler;

import layout.LayoutConfig;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Only reads the singleton; nothing is logged or recycled here.
        MemoryMonitor monitor = MemoryMonitor.INSTANCE;
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        try {
            MemoryMonitor monitor = MemoryMonitor.INSTANCE;
            if (monitor.isReady()) {
                String tag = StringCodec.decode("TekiVipiewiLerhpiv");
                Log.d(tag, StringCodec.decode("viwyqi>") + f);
            }
            // instanceof is false for a null view, so a fragment without a view is skipped.
            if (f.getView() instanceof ViewGroup) {
                View view = f.getView();
                ImageRecycler.releaseGroup((ViewGroup) view);
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed so the fragment manager's dispatch goes on.
            String tag2 = StringCodec.decode("TekiVipiewiLerhpiv");
            Log.e(tag2, StringCodec.decode("srViwyqi>") + f + StringCodec.decode("\uff0ci>") + e.getMessage(), e);
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        try {
            MemoryMonitor monitor = MemoryMonitor.INSTANCE;
            if (monitor.isReady()) {
                String tag = StringCodec.decode("TekiVipiewiLerhpiv");
                Log.d(tag, StringCodec.decode("teywi>") + f);
            }
            // Same null-tolerant check as on resume, so trackGroup here and releaseGroup there
            // receive the same view group across a pause and resume.
            if (f.getView() instanceof ViewGroup) {
                View view = f.getView();
                ImageRecycler.trackGroup((ViewGroup) view);
            }
        } catch (Exception e) {
            String tag2 = StringCodec.decode("TekiVipiewiLerhpiv");
            Log.e(tag2, StringCodec.decode("srTeywi>") + f + StringCodec.decode("\uff0ci>") + e.getMessage(), e);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        try {
            MemoryMonitor monitor = MemoryMonitor.INSTANCE;
            if (monitor.isReady()) {
                String tag = StringCodec.decode("TekiVipiewiLerhpiv");
                Log.d(tag, StringCodec.decode("Hiwxvs}Zmi{>") + f + StringCodec.decode("0 ") + f.getView());
            }
            LayoutConfig appState = MemoryMonitor.appState;
            // marginBottom 1 selects recycling here and 2 selects onFragmentDestroyed; any other
            // value, or a null appState, recycles in neither hook.
            if (appState != null && appState.marginBottom == 1) {
                // The view is passed on as a plain View, without the ViewGroup check used in the
                // resume and pause hooks.
                View view = f.getView();
                if (monitor.isReady()) {
                    String tag2 = StringCodec.decode("TekiVipiewiLerhpiv");
                    Log.i(tag2, StringCodec.decode("Hiwxvs}Zmi{>") + f + StringCodec.decode("0 ") + view);
                }
                // decodes the name handed to recycleViewTree
                char[] cs = new char[8];
                // Same character mapping as in ActivityLifecycleTracker: codes 33 to 127 are
                // lowered by 37, wrapped modulo 94 and raised by 33, and others stay as they are.
                for (int i = 0; i < 8; i++) {
                    int ch = "Jvekqirx".charAt(i);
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
                ViewRecycler.recycleViewTree(new String(cs), view);
            }
        } catch (Exception e) {
            String tag3 = StringCodec.decode("TekiVipiewiLerhpiv");
            Log.e(tag3, StringCodec.decode("srHiwxvs}Zmi{>") + f + StringCodec.decode("\uff0ci>") + e.getMessage(), e);
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        try {
            MemoryMonitor monitor = MemoryMonitor.INSTANCE;
            if (monitor.isReady()) {
                String tag = StringCodec.decode("TekiVipiewiLerhpiv");
                Log.d(tag, StringCodec.decode("hiwxvs}>") + f + StringCodec.decode("0 ") + f.getView());
            }
            LayoutConfig appState = MemoryMonitor.appState;
            // Only marginBottom 2 recycles here, so for a given value just one of this hook and
            // onFragmentViewDestroyed recycles the tree.
            if (appState != null && appState.marginBottom == 2) {
                View view = f.getView();
                if (monitor.isReady()) {
                    String tag2 = StringCodec.decode("TekiVipiewiLerhpiv");
                    Log.i(tag2, StringCodec.decode("hiwxvs}>") + f + StringCodec.decode("zmi{"));
                }
                // decodes the name handed to recycleViewTree
                char[] cs = new char[8];
                // Builds the same name as onFragmentViewDestroyed, using the same mapping.
                for (int i = 0; i < 8; i++) {
                    int ch = "Jvekqirx".charAt(i);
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
                ViewRecycler.recycleViewTree(new String(cs), view);
            }
        } catch (Exception e) {
            // Logged and swallowed like the other hooks, so a failure never escapes the callback.
            String tag3 = StringCodec.decode("TekiVipiewiLerhpiv");
            Log.e(tag3, StringCodec.decode("srHiwxvs}>") + f + StringCodec.decode("\uff0ci>") + e.getMessage(), e);
        }
    }
}
