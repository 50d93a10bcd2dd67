/*
 * Stand-in for androidx.appcompat.app.zM, a helper class that the shrinker placed in the appcompat
 * package and that no appcompat artifact holds. Only the static members that the project's code calls:
 * the repeated-click guard, the follow-status steps ("->" I follow, "<-" follows me, "<>" both,
 * "" neither) and quiet closing.
 */
package androidx.appcompat.app;

import android.os.SystemClock;

import java.io.Closeable;
import java.io.IOException;

public class zM {
    /** Clicks closer together than this count as repeats. */
    private static final long REPEAT_CLICK_MS = 500L;
    private static long lastClickAt = Long.MIN_VALUE / 2;

    /** Whether this click follows the last accepted one too closely; an accepted click is recorded. */
    public static synchronized boolean hv() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickAt < REPEAT_CLICK_MS) {
            return true;
        }
        lastClickAt = now;
        return false;
    }

    /** The follow status after following the user. */
    public static String jY(String status) {
        return "<-".equals(status) || "<>".equals(status) ? "<>" : "->";
    }

    /** The follow status after unfollowing the user. */
    public static String al(String status) {
        return "<-".equals(status) || "<>".equals(status) ? "<-" : "";
    }

    /** Closes the stream, ignoring a failure to close. */
    public static void cN(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
