package thread;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main (UI) thread, shared by the callers that post work to it. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static Handler handler() {
        return handler;
    }
}
