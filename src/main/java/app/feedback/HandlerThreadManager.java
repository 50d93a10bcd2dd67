package app.feedback;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The threads the performance monitor (trace, frame and traffic detectors) posts its work on: the
 * main-thread handler, one shared background handler, and the frame-stats thread started on first
 * use. Readers hold the INSTANCE monitor while they read the shared handler and the lazy thread.
 */
public final class HandlerThreadManager {
    public static final HandlerThreadManager INSTANCE = new HandlerThreadManager();

    /** Background handler shared by the detectors. */
    public static final Handler sharedHandler;

    /** The frame-stats thread, started on first access. */
    public static final Lazy<HandlerThread> videoProcessingThread = LazyKt.lazy(() -> startThread("HandlerThreadManager-frames"));

    static {
        sharedHandler = new Handler(startThread("HandlerThreadManager-shared").getLooper());
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HandlerThreadManager() {
    }

    private static HandlerThread startThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
