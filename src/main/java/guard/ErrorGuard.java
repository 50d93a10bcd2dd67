package guard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash shield: a class or object whose code threw is recorded here, and the guarded code
 * checks the record and skips its work from then on. The error is logged through
 * android.util.Log.
 */
public final class ErrorGuard {

    private static final String TAG = "ErrorGuard";

    /** The classes and objects whose code threw. Every field below is this one record. */
    public static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static final Set<Object> crashedObjects = crashingObjects;
    public static final Set<Object> failedClasses = crashingObjects;
    public static final Set<Object> suppressedClasses = crashingObjects;
    public static final Set<Object> disabledClasses = crashingObjects;
    public static final Set<Object> ignoredClasses = crashingObjects;
    public static final Set<Object> guarded = crashingObjects;
    public static final Set<Object> ignored = crashingObjects;

    private ErrorGuard() {
    }

    /** Records that the code of {@code owner} threw {@code error}, and logs it. */
    public static void handleThrowable(Object owner, Throwable error) {
        if (owner == null) {
            return;
        }
        crashingObjects.add(owner);
        Log.w(TAG, "disabled after an error: " + owner, error);
    }

    public static void handle(Object owner, Throwable error) {
        handleThrowable(owner, error);
    }

    public static void report(Object owner, Throwable error) {
        handleThrowable(owner, error);
    }

    public static void recordFailure(Object owner, Throwable error) {
        handleThrowable(owner, error);
    }
}
